/*
 * Captures the generic type List<Product> for Gson deserialization at runtime.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Product

class AssetProductSuggestionsTypeToken: TypeToken<List<Product>>()

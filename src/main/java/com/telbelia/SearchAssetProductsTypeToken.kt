/*
 * Gives Gson the Product type used when a single product is parsed.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Product

class SearchAssetProductsTypeToken: TypeToken<Product>()

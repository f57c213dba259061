/*
 * Captures ProductSuggestionsPA's type so Gson can deserialize suggestions responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ProductSuggestionsPA

class ProductSuggestionsTypeToken : TypeToken<ProductSuggestionsPA>() {
}

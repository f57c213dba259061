/*
 * Keeps List<ProductRelationshipResponse> intact despite erasure, for Gson list parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse

class ProductRelationshipOneTypeToken : TypeToken<List<ProductRelationshipResponse>>() {
}

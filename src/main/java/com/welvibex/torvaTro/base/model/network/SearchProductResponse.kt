/*
 * One search hit with a nullable type and ids; the companion holds two type values.
 */
package com.welvibex.torvaTro.base.model.network

data class SearchProductResponse(
    val type: String?,
    val id: String?,
    val productId: String?
) {
    companion object {
        const val SEARCH_RESULT_PRODUCT = "product"
        const val SEARCH_RESULT_RANGE = "range"
    }
}

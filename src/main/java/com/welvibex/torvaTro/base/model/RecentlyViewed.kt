/*
 * Records one recently viewed product or range, and the type string decides which of the two it
 * is.
 */
package com.welvibex.torvaTro.base.model

data class RecentlyViewed(
    var id: Int = 0,
    val type: String,
    val query: String,
    val description: String?,
    val pictureUrl: String?,
    val rangeName: String?,
    val productId: String?,
    val updatedAt: String
) {

    fun isProduct(): Boolean {
        // The match is exact and case-sensitive, so RANGE or any other type string gives false.
        return type == PRODUCT
    }

    companion object {
        const val PRODUCT = "product"
        const val RANGE = "range"
    }

}

/*
 * Holds the display data of one product in a comparison.
 */
package com.welvibex.torvaTro.product.comparison

import com.welvibex.torvaTro.base.model.Product

data class ComparedProductInfo(
    val id: String,
    val description: String,
    val prices: String,
    var isFavorite: Boolean,
    val imageUrl: String,
    val greenPremium: Boolean,
    val publicPrice: Product.PublicPrice?,
    val commercialReference: String = ""
)

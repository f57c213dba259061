/*
 * Groups the compared products with the characteristic categories shown for them.
 */
package com.welvibex.torvaTro.product.comparison

data class ComparedProduct(
    val products: List<ComparedProductInfo>,
    val categories: List<ComparedProductCategories>,
)

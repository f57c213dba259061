/*
 * Names one characteristic category and holds the characteristics listed under it.
 */
package com.welvibex.torvaTro.product.comparison

data class ComparedProductCategories(
    val title: String,
    val items: List<ComparedCharacteristics>,
)

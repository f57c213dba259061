/*
 * Pairs a characteristic title with its list of values for comparison.
 */
package com.welvibex.torvaTro.product.comparison

import java.util.ArrayList

data class ComparedCharacteristics(
    val title: String,
    val values: ArrayList<CharacteristicCategoriesValue>,
)

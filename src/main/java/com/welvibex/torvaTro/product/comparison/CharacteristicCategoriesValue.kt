/*
 * Turns a nullable characteristic value into a value made only of non-null strings.
 */
package com.welvibex.torvaTro.product.comparison

import com.welvibex.torvaTro.base.model.CharacteristicCategories

data class CharacteristicCategoriesValue(
    val value: String,
    val url: String,
    val labelUrl: String,
    val textBefore : String,
    val textAfter : String,
) {
    /**
     * A null value, or any null field in it, becomes an empty string.
     */
    constructor(value: CharacteristicCategories.Value?) : this(
        value = value?.value.orEmpty(),
        url = value?.url.orEmpty(),
        labelUrl = value?.labelUrl.orEmpty(),
        textBefore = value?.textBefore.orEmpty(),
        textAfter = value?.textAfter.orEmpty()
    )
}

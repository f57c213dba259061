/*
 * Pairs a nullable date string with a mutable, nullable selection flag that starts false.
 */
package com.se.module.sedeliverynote.model.exportDocument

data class DateItem(
    val date: String?,
    var isSelected: Boolean? = false
) {
}

/*
 * Common type for selectable filter entries, each carrying a string resource label.
 */
package com.se.module.senotificationcenter.categories

internal interface Category {
    val labelId: Int
}

/*
 * Describes one radar entry. Every field is nullable, including the segments list, so each
 * consumer must handle missing values.
 */
package com.welvibex.torvaTro.base.model.onYourRadar

data class RadarItem(
    val title: String?,
    val text: String?,
    val detailPageId: String?,
    val linkLabel: String?,
    val activityDate: String?,
    val displayOrder: Int?,
    val category: String?,
    val subCategory: String?,
    val url: String?,
    val imagePath: String?,
    val segments: List<String>?
)

/*
 * Holds one product's descriptive texts, identifiers and nested range, document, picture and
 * characteristic category objects.
 */
package com.se.module.seinstalledbase.models

/**
 * Those four nested objects have no defaults, so every construction must supply them;
 * parentRangeId is nullable but defaults to empty.
 */
data class ProductBean(
        val commercialReference: String = "",
        val shortDescription: String = "",
        val longDescription: String = "",
        val parentRangeId: String? = "",
        val productId: String = "",
        val ranges: Ranges,
        val documentOids: DocumentOids,
        val oid: Long = 0,
    val pictures: Pictures,
    val characteristicCategories: CharacteristicCategories
)

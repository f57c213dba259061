/*
 * Holds one item's descriptive fields with empty or zero defaults; only reference can be
 * reassigned after construction.
 */
package com.se.module.seinstalledbase.models

data class ReturnItem(
    var reference: String = "",
    val productTypeLabel: String = "",
    val productSubTypeCode: String = "",
    val label: String = "",
    val oid: Long = 0,
    val shortDescription: String = "",
    val type: String = "",
    val productTypeCode: String = ""
)

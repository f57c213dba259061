package com.welvibex.torvaTro.base.model

/**
 * A tap on an external link inside a content section: the URL and where it sat, for tracking.
 */
data class ExternalClickData(
    val url: String,
    val itemPosition: String,
    val totalItemsSize: String,
    val sectionName: String?
)

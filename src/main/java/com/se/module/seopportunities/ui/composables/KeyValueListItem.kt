package com.se.module.seopportunities.ui.composables

/**
 * Data class that represent key value list item.
 */
data class KeyValueListItem(
    val key: String,
    val value: String,
    val alwaysVisible: Boolean = true,
    /** false keeps the value on one line, cut with an ellipsis. */
    val allowMultipleLines: Boolean = true,
)

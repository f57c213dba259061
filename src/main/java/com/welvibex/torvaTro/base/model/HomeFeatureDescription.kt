/*
 * Pairs a feature name with a category that may be null.
 */
package com.welvibex.torvaTro.base.model

data class HomeFeatureDescription(
        val name: String,
        val category: String?
)

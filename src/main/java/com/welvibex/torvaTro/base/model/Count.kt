package com.welvibex.torvaTro.base.model

/**
 * Data class for Count
 */
data class Count(
    val count: String? = null,
    val value: String? = null,
    val valueId: String? = null
)

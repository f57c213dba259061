package com.se.module.seopportunities.utils

/**
 * Data class for Year Month
 */
data class YearMonth(
    val year: Int,
    val month: Int,
    val monthName: String,
)

package com.se.module.seopportunities.viewmodel

/**
 * Data class for error state
 */
data class ErrorState(
    val isError: Boolean = false,
    val message: String = "",
)

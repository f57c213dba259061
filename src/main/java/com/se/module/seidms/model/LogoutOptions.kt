package com.se.module.seidms.model

/**
 * Customize the behaviour of the start logout process
 *
 * Provide custom chrome tab color
 *
 */
data class LogoutOptions(
    var customTabColor: Int = -1
)

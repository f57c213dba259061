package com.se.module.seidms.model

/**
 * Customize the behaviour of the start login process
 *
 * Provide additionalParameters and customTabColor
 *
 */
data class LoginOptions(
    var additionalParameters: MutableMap<String, String>? = null,
    var customTabColor: Int = -1
)

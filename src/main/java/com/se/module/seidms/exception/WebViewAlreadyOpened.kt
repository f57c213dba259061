/*
 * An authentication-module error with its own type, passing its message and optional cause to the
 * base.
 */
package com.se.module.seidms.exception

class WebViewAlreadyOpened(
    message: String,
    cause: Throwable? = null,
) : SEAuthentModuleException(message, cause)

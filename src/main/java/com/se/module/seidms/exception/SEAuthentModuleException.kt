/*
 * The base error for this module. It passes "seidms" to SEModuleException along with the message
 * and the cause.
 */
package com.se.module.seidms.exception

import com.se.module.exception.SEModuleException

open class SEAuthentModuleException(
    message: String,
    cause: Throwable? = null,
) : SEModuleException(message, "seidms", cause)

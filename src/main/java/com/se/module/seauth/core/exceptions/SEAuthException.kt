package com.se.module.seauth.core.exceptions

import com.se.module.exception.SEModuleException

/**
 * @see SEModuleException
 */
open class SEAuthException(message: String, cause: Throwable? = null)
    : SEModuleException(message = message, cause = cause,
    moduleName = "seauth"
)

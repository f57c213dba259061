/*
 * Wraps an internal failure with a caller-supplied message and optional cause, tagged
 * setermsofuse.
 */
package com.se.module.setermsofuse.exceptions

import com.se.module.exception.SEModuleException

internal class SETermsOfUseInternalError(message: String, cause: Throwable? = null) :
    SEModuleException(message, "setermsofuse", cause)

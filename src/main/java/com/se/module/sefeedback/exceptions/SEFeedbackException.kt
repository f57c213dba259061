/*
 * Base exception for feedback errors; it forwards the message, codes and cause to
 * SEModuleException with fixed "sefeedback" identifiers.
 */
package com.se.module.sefeedback.exceptions

import com.se.module.exception.SEModuleException

open class SEFeedbackException(
    message:String,
    uniqueErrorCode:Int,
    additionalErrorCode:String? = null,
    cause: Throwable? = null,
) : SEModuleException(message, uniqueErrorCode, additionalErrorCode, "sefeedback", "4.4.1", cause)

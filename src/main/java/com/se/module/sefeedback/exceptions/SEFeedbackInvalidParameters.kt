/*
 * Feedback exception for invalid parameters; its unique error code is 9 unless the caller gives
 * another.
 */
package com.se.module.sefeedback.exceptions

class SEFeedbackInvalidParameters(
    message: String,
    uniqueErrorCode:Int = 9,
    additionalErrorCode: String? = null,
    cause: Throwable? = null,
): SEFeedbackException(message, uniqueErrorCode, additionalErrorCode, cause)

/*
 * Technical error keyed by an error code, with the same text for its title and its message.
 */
package com.se.module.sedeliverynote.exeptions

import android.content.Context

/**
 * A null code becomes an empty message, while code still returns the original null.
 */
open class TechnicalErrorException(private val errorCode: String?, cause: Throwable? = null) :
    SEDeliveryNoteModuleException(errorCode ?: "", cause) {
    open fun getErrorTitle(context: Context): String {
        return String.format("sedeliverynote_case_technical_error", errorCode)
    }
    open fun getErrorMessage(context: Context): String {
        return String.format("sedeliverynote_case_technical_error", errorCode)
    }
    val code: String?
        get() = errorCode
}

/*
 * Exception that carries an error code and turns it into localized title and message strings from
 * app resources, so callers can show a technical error with its code.
 */
package com.se.module.sesupport.exceptions

import android.content.Context
import com.se.module.sesupport.R

public open class TechnicalErrorException(
    private val errorCode: String,
    cause: Throwable? = null
) : SESupportModuleException(errorCode, cause) {
    public open fun getErrorTitle(
        context: Context
    ): String = context.resources.getString(R.string.sesupportcenter_error)

    public open fun getErrorMessage(
        context: Context
    ): String = context.resources.run {
        // Inserts the error code into the resource string's format placeholder.
        getString(R.string.sesupport_case_technical_error).format(errorCode)
    }

    public val code: String get() = errorCode
}

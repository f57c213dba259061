package com.se.module.sesupport.exceptions

import android.content.Context
import com.se.module.exception.SEModuleException
import com.se.module.sesupport.R

/**
 * Exception class used by the services of the SESupport module. Throw an exception of this type so
 * when the consumer app consumes it we can provide them with a display title and message.
 */
open class SESupportModuleException : SEModuleException {

    /**
     * Only the message and cause are passed on; no unique error code is set.
     */
    @Deprecated("Use the other constructor with unique error code instead")
    constructor(
        message: String,
        cause: Throwable? = null
    ) : super(message, "sesupport", cause)

    /**
     * Every instance is tagged with the "sesupport" module name and a fixed version string.
     */
    constructor(
        message: String,
        uniqueErrorCode: Int,
        additionalError:String? = null,
        cause: Throwable? = null
    ) : super(
        message,
        uniqueErrorCode,
        additionalError,
        "sesupport",
        "9.0.4",
        cause
    )

    open fun getDisplayTitle(context: Context): String {
        return context.resources.getString(R.string.sesupportcenter_error)
    }

    /**
     * A message to be displayed in the UI when this error happens; it contains the display code
     * to help support diagnose it faster
     */
    open fun getDisplayMessage(context: Context): String {
        // The technical error string must contain a format placeholder for displayCode.
        return String.format(
            context.resources.getString(R.string.sesupport_case_technical_error),
            displayCode
        )
    }

    companion object {
        /**
         * An existing SESupportModuleException is returned unchanged; others are wrapped with
         * toString() as message and no cause.
         */
        fun fromThrowable(e: Throwable, fallbackUniqueErrorCode: Int, additionalError: String? = null): SESupportModuleException =
            (e as? SESupportModuleException) ?:
            SESupportModuleException(e.toString(), fallbackUniqueErrorCode, additionalError)
    }
}

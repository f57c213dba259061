/*
 * Base exception for the delivery-note module: it tags each instance with the module name
 * "sedeliverynote" and logs an error to SEBusLog as soon as it is constructed.
 */
package com.se.module.sedeliverynote.exeptions

import com.se.module.exception.SEModuleException
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

open class SEDeliveryNoteModuleException : SEModuleException {
    constructor(
        message: String,
        cause: Throwable? = null
    ) : super(message, "sedeliverynote", cause) {
        // Logs under the concrete subclass's simple name; TAG is used only when that name is null,
        // as for anonymous classes.
        SEBusLog.logError(this::class.simpleName ?: TAG, message, SEDeliveryNoteModule.getInstance())
    }

    constructor(cause: Throwable) : super(cause.toString(), "sedeliverynote", cause) {
        SEBusLog.logError(this::class.simpleName ?: TAG, cause.toString(), SEDeliveryNoteModule.getInstance())
    }

    companion object {
        const val TAG = "SEDeliveryNoteModuleException"
    }
}

/*
 * Opens the digital delivery view through the module's service when the module instance exists and
 * is activated; otherwise it logs a deactivation warning.
 */
package com.se.module.sedeliverynote

import android.content.Context

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState

object SEDeliveryNote {
    fun showDigitalDelivery(context: Context) {
        // A missing instance also fails this check and takes the warning branch.
        if(SEDeliveryNoteModule.getInstance()?.activationState == ActivationState.ACTIVATED){
            SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.showDigitalDelivery(context)
        } else SEBusLog.logWarn("SEDeliveryNote", "DEACTIVATED", SEDeliveryNoteModule.getInstance())
    }
}

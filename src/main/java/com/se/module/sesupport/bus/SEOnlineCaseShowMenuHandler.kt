/*
 * Opens the online case menu for the Activity in the bus message data, giving the callback an
 * empty map on success or an seError map.
 */
package com.se.module.sesupport.bus

import android.app.Activity
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.exceptions.ERROR_CODE_SEBUS_OCM_SHOW_MENU_FAILED
import com.se.module.sesupport.exceptions.ERROR_CODE_SEBUS_OCM_SHOW_MENU_MISSING_ACTIVITY

internal class SEOnlineCaseShowMenuHandler : AbstractSupportRequestHandler() {

    /**
     * The unchecked cast makes any non-SEBusMessage input throw before the callback runs.
     */
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        ((message as SEBusMessage).data["activity"] as? Activity
        ?: run {
            callback(
                handleError("Activity param is null", ERROR_CODE_SEBUS_OCM_SHOW_MENU_MISSING_ACTIVITY)
            )
            // Returning here skips the apply block, so the callback fires once.
            return

        }).apply {
            val result = try {
                SEOnlineCaseSupport.showMenu(this)
                mutableMapOf<String,Any>()
            } catch (ex : Exception) {
                 handleError(ex, ERROR_CODE_SEBUS_OCM_SHOW_MENU_FAILED)
            }

            callback(result)
        }
    }
}

package com.se.module.sesupport

import android.app.Activity
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.NetworkHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.chat.RoutingRule
import java.util.ArrayList

object SEChatSupport {

    /**
     * show default menu with chat options
     * @param activity activity
     */
    fun showMenu(activity: Activity) {
        // Connectivity is checked only once the service is active; when offline, the no-network
        // dialog replaces the menu.
        if (hasChatServiceActivated()) {
            if (!NetworkHelper.isNetworkAvailable(activity)) {
                NetworkHelper.openNoNetworkDialog(activity)
                return
            }
            SESupportModule.getInstance()?.seChatService?.showMenu(activity)
        } else {
            // The deactivated case is only logged; the caller gets no signal.
            SESupportLog.warn("DEACTIVATED")
        }
    }

    /**
     * check if chat is available
     * @param onSuccessCallback called when isAvailable request success
     * @param onFailureCallback called when isAvailable request fails
     */
    @Deprecated("Use isAvailable(callback: (Result<Boolean>) -> Unit) or the suspend isAvailable() instead")
    fun isAvailable(onSuccessCallback: (Boolean) -> Unit, onFailureCallback: (SESupportModuleException) -> Unit) {
        // Adapts the Result-based overload; any failure is wrapped as SESupportModuleException
        // with code 1100.
        isAvailable {
            it.onSuccess { success ->
                onSuccessCallback(success)
            }.onFailure { throwable ->
                onFailureCallback(SESupportModuleException.fromThrowable(
                    throwable,
                    1100
                ))
            }
        }
    }

    /**
     * check if chat is available
     * @param callback called with the availability, or with a failure when the chat service is deactivated
     */
    fun isAvailable(callback: (Result<Boolean>) -> Unit) {
        if (hasChatServiceActivated()) {
            // If the instance or chat service is null, the callback is never invoked.
            SESupportModule.getInstance()?.seChatService?.isAvailable(callback)
        } else {
            // Each entry point reports deactivation with its own code: 1101 here, 1102 in the
            // suspend overload.
            callback(Result.failure(SESupportModuleException(
                "DEACTIVATED",
                1101)
            ))
        }
    }

    /**
     * check if chat is available
     * @return true if chat is available else false
     * @throws SESupportModuleException when the chat service is deactivated
     */
    @Throws(SESupportModuleException::class)
    suspend fun isAvailable(): Boolean {
        if (!hasChatServiceActivated()) {
            throw SESupportModuleException("DEACTIVATED", 1102)
        }
        // A null instance or service gives false instead of an exception.
        return SESupportModule.getInstance()?.seChatService?.isAvailable() ?: false
    }

    internal fun startChatForCategory(activity: Activity, routingRule: RoutingRule, categoryTreePath: ArrayList<RoutingRule>) {
        if (hasChatServiceActivated()) {
            SESupportModule.getInstance()?.seChatService?.startChatForCategory(activity, routingRule, categoryTreePath)
        } else {
            SESupportLog.warn("DEACTIVATED")
        }
    }

    /**
     * Same gate as the other support objects, keyed on the chat readiness flag.
     */
    internal fun hasChatServiceActivated() =
        SESupportModule.getInstance()?.seChatServiceReady == true &&
                SESupportModule.getInstance()?.activationState == ActivationState.ACTIVATED

}

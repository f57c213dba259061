package com.se.module.sesupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.sesupport.exceptions.SEMissingDataForCountryException

object SECallSupport {
    /**
     * Returns if the Call module is available
     * @param context context of the caller app
     * @return True in case the Call module is available
     */
    fun isAvailable(context: Context): Boolean {
        // Activation is checked first; a null module instance or service gives false rather than
        // throwing.
        return hasPhoneCallServiceActivated() && SESupportModule.getInstance()?.sePhoneCallService
            ?.isAvailable(context) == true
    }

    /**
     * Launches a customer care center menu.
     * @param activity The activity launching the Customer Care Center menu.
     */
    @Throws(SEMissingDataForCountryException::class)
    fun showMenu(activity: Activity) {
        // When not activated, this returns without launching anything or throwing.
        if (hasPhoneCallServiceActivated())
            SESupportModule.getInstance()?.sePhoneCallService?.launchCustomerCareCenter(activity)
    }

    internal fun startCallActivity(phoneNumber: String, phoneExtension: String?, context: Context) {
        // The extension is appended with no separator, e.g. "0123" and "45" give "tel:012345"; a
        // null extension leaves the number unchanged.
        val fullPhoneNumber = phoneExtension?.let { "$phoneNumber$it" } ?: phoneNumber
        context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$fullPhoneNumber")))
    }

    /**
     * Needs both the readiness flag and ACTIVATED state; a null instance counts as not activated.
     */
    internal fun hasPhoneCallServiceActivated() =
        SESupportModule.getInstance()?.sePhoneCallServiceReady == true &&
                SESupportModule.getInstance()?.activationState == ActivationState.ACTIVATED
    }

package com.se.module.selicensesviewer

import android.app.Activity
import com.se.module.selicensesviewer.models.ThirdParty
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState

/**
 * This module is used to show third party licenses
 */
object SELicensesViewer {
    /**
     * List of licenses
     * List licenses getter used for more customized usage
     */
    var licenses: List<ThirdParty>?
        get() {
            // Both a missing module and one that is not ACTIVATED give null, with a warning
            // logged. The second getInstance() call assumes the instance is not cleared between
            // the two reads.
            return if (SELicensesViewerModule.getInstance()?.activationState == ActivationState.ACTIVATED) {
                SELicensesViewerModule.getInstance()!!.seLicensesViewerService.licenses
            } else {
                SEBusLog.logWarn(
                    "selicensesviewer",
                    "DEACTIVATED",
                    SELicensesViewerModule.getInstance()
                )
                null
            }
        }
        set(value) {
            // When the module is not ACTIVATED the value is dropped and only a warning is logged,
            // so a later read still returns the previous list or null.
            if (SELicensesViewerModule.getInstance()?.activationState == ActivationState.ACTIVATED) {
                SELicensesViewerModule.getInstance()
                    ?.seLicensesViewerService?.licenses = value
            } else {
                SEBusLog.logWarn(
                    "selicensesviewer",
                    "DEACTIVATED",
                    SELicensesViewerModule.getInstance()
                )
            }
        }

    /**
     * Loads licenses from some json string, maybe content of json file from assets
     * or from some server backend call.
     * @param jsonString Content of JSON with third party licenses.
     */
    fun loadLicenses(jsonString: String) {
        // The JSON is ignored unless the module is ACTIVATED, so activate before loading or the
        // licenses stay unset.
        if (SELicensesViewerModule.getInstance()?.activationState == ActivationState.ACTIVATED) {
            SELicensesViewerModule.getInstance()!!.seLicensesViewerService.loadLicenses(jsonString)
        } else {
            SEBusLog.logWarn(
                "selicensesviewer",
                "DEACTIVATED",
                SELicensesViewerModule.getInstance()
            )
        }
    }

    /**
     * Show licenses
     * Hands the activity to the licenses viewer service to show the licenses
     * @param activity Activity from which the licenses are shown
     */
    fun showLicenses(activity: Activity) {
        // Nothing opens when the module is missing or not ACTIVATED; the caller only gets a logged
        // warning.
        if (SELicensesViewerModule.getInstance()?.activationState == ActivationState.ACTIVATED) {
            SELicensesViewerModule.getInstance()!!.seLicensesViewerService.showLicenses(activity)
        } else {
            SEBusLog.logWarn(
                "selicensesviewer",
                "DEACTIVATED",
                SELicensesViewerModule.getInstance()
            )
        }
    }
}

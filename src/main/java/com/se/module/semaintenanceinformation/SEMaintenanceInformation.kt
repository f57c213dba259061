/*
 * Exposes the maintenance-information features as plain calls that first check the module's
 * activation state and then forward to the service held by the SEMaintenanceInformationModule
 * singleton. Every call reads that singleton through getInstance, so createInstance and activate
 * must run before any screen can be shown; otherwise the call only logs a DEACTIVATED warning and
 * does nothing else.
 */
package com.se.module.semaintenanceinformation

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState

object SEMaintenanceInformation {

    /**
     * Returns the service's answer only when the module is activated; a deactivated or
     * never-created module yields false, so callers cannot tell that case apart from "no forced
     * update needed".
     */
    fun checkForceUpdate(
        activity: Activity,
        minVersionCode: Int,
        isBackEnabled: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) : Boolean {
        return if (isModuleActivated()) {
            SEMaintenanceInformationModule.getInstance()?.seMaintenanceInformationService?.checkForceUpdate(
                activity,
                minVersionCode,
                isBackEnabled,
                resultLauncher
            ) ?: false
        } else {
            // getInstance may return null here when the module was never created or was destroyed,
            // and that null is what the logger receives.
            SEBusLog.logWarn("semaintenanceinformation", "DEACTIVATED", SEMaintenanceInformationModule.getInstance())
            false
        }
    }

    fun showPlannedDecommission(activity: Activity, newAppStoreLink: String?, resultLauncher: ActivityResultLauncher<Intent>?) {
        if (isModuleActivated()) {
            SEMaintenanceInformationModule.getInstance()?.seMaintenanceInformationService?.showPlannedDecommission(
                activity,
                newAppStoreLink,
                resultLauncher
            )
        } else {
            SEBusLog.logWarn("semaintenanceinformation", "DEACTIVATED", SEMaintenanceInformationModule.getInstance())
        }
    }

    fun showEffectiveDecommission(activity: Activity, newAppStoreLink: String) {
        if (isModuleActivated()) {
            SEMaintenanceInformationModule.getInstance()?.seMaintenanceInformationService?.showEffectiveDecommission(
                activity,
                newAppStoreLink
            )
        } else {
            SEBusLog.logWarn("semaintenanceinformation", "DEACTIVATED", SEMaintenanceInformationModule.getInstance())
        }
    }

    fun showUnderMaintenance(
        activity: Activity,
        isBackEnabled: Boolean,
        allowToProceed: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        if (isModuleActivated()) {
            SEMaintenanceInformationModule.getInstance()?.seMaintenanceInformationService?.showUnderMaintenance(
                activity,
                isBackEnabled,
                allowToProceed,
                resultLauncher
            )
        } else {
            SEBusLog.logWarn("semaintenanceinformation", "DEACTIVATED", SEMaintenanceInformationModule.getInstance())
        }
    }

    /**
     * A null instance gives a null state, which is not equal to ACTIVATED, so a missing module
     * counts as not activated instead of throwing.
     */
    internal fun isModuleActivated() : Boolean {
        return SEMaintenanceInformationModule.getInstance()?.activationState == ActivationState.ACTIVATED
    }

}

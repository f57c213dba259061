package com.se.module.seinstalledbase

import android.app.Activity

import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.semodulemanager.model.ActivationState

object SEInstalledBase {

    /**
     * Use this method to show the Installed Base main screen
     *
     * @param activity activity used to start Installed Base
     */
    fun startInstalledBase(activity: Activity) {
        // A missing module instance (never created, or destroyed) is handled like DEACTIVATED:
        // nothing starts and only a warning is logged.
        when (SEInstalledBaseModule.getInstance()?.activationState) {
            ActivationState.ACTIVATED -> {
                SEInstalledBaseModule.getInstance()!!.seInstalledBaseService.startInstalledBase(
                    activity
                )
            }
            ActivationState.DEACTIVATED, null -> {
                SEInstalledBaseLog.warn("DEACTIVATED")
            }
        }
    }
}

package com.se.module.semaintenanceinformation.services

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Routes each maintenance request of SEMaintenanceInformation to its screen. */
interface SEMaintenanceInformationService {
    /** Opens the update screen when the app is older than [minVersionCode]; true when it did. */
    fun checkForceUpdate(activity: Activity, minVersionCode: Int, isBackEnabled: Boolean, resultLauncher: ActivityResultLauncher<Intent>?): Boolean
    fun showPlannedDecommission(activity: Activity, newAppStoreLink: String?, resultLauncher: ActivityResultLauncher<Intent>?)
    fun showEffectiveDecommission(activity: Activity, newAppStoreLink: String)
    fun showUnderMaintenance(activity: Activity, isBackEnabled: Boolean, allowToProceed: Boolean, resultLauncher: ActivityResultLauncher<Intent>?)
}

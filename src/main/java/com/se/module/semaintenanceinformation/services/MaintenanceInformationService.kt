/*
 * Routes each maintenance request to its screen by building that screen's intent from the caller's
 * flags and starting it. When a result launcher is passed, the screen is launched through it so
 * the caller can get a result back; otherwise the given activity starts it directly. The
 * force-update path first compares the installed version code from the module's config with the
 * backend minimum. It opens the screen only when the installed code is lower, and reports whether
 * it did.
 */
package com.se.module.semaintenanceinformation.services

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.semaintenanceinformation.activities.EffectiveDecommissionActivity
import com.se.module.semaintenanceinformation.activities.ForceUpdateActivity
import com.se.module.semaintenanceinformation.activities.PlannedDecommissionActivity
import com.se.module.semaintenanceinformation.activities.UnderMaintenanceActivity

/**
 * Service implementation.
 * It is responsible to route each request to the corresponding module component.
 */
class MaintenanceInformationService : SEMaintenanceInformationService {

    /**
     * See [SEMaintenanceInformationService.checkForceUpdate]
     */
    override fun checkForceUpdate(
        activity: Activity,
        minVersionCode: Int,
        isBackEnabled: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // Returns true only when the update screen was started. A missing module instance or
        // config makes the check false, so nothing is shown.
        return if (isCurrentVersionLower(minVersionCode)) {
            val intent = ForceUpdateActivity.createIntent(activity, isBackEnabled)
            // launch returns Unit, which is non-null, so the elvis branch runs only when
            // resultLauncher is null. The screen is therefore started once, not twice.
            resultLauncher?.launch(intent) ?: activity.startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * See [SEMaintenanceInformationService.showPlannedDecommission]
     */
    override fun showPlannedDecommission(
        activity: Activity,
        newAppStoreLink: String?,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // A null newAppStoreLink is passed on unchanged to the intent builder.
        val intent = PlannedDecommissionActivity.createIntent(activity, newAppStoreLink)
        resultLauncher?.launch(intent) ?: activity.startActivity(intent)
    }

    /**
     * See [SEMaintenanceInformationService.showEffectiveDecommission]
     */
    override fun showEffectiveDecommission(
        activity: Activity,
        newAppStoreLink: String
    ) {
        val intent = EffectiveDecommissionActivity.createIntent(activity, newAppStoreLink)
        // This screen takes no launcher, so the caller gets no activity result from it.
        activity.startActivity(intent)
    }

    /**
     * See [SEMaintenanceInformationService.showUnderMaintenance]
     */
    override fun showUnderMaintenance(
        activity: Activity,
        isBackEnabled: Boolean,
        allowToProceed: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        val intent = UnderMaintenanceActivity.createIntent(activity, isBackEnabled, allowToProceed)
        resultLauncher?.launch(intent) ?: activity.startActivity(intent)
    }

    /**
     * Checks whether the current app version is lower than the minimum one
     *
     * @param minVersionCode the min app version required by backends.
     */
    internal fun isCurrentVersionLower(minVersionCode: Int): Boolean {
        // The comparison is strict: installed 40 with minimum 42 gives true, while installed 42
        // with minimum 42 gives false.
        return SEMaintenanceInformationModule.getInstance()?.config?.let {
            it.currentAppVersionCode < minVersionCode
        } ?: false
    }
}

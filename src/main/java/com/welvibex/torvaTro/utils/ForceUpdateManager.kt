/*
 * Holds the remote force-update configuration for a logged-in user and uses it to decide whether
 * this build must update. Construction activates the maintenance-information module with a store
 * link, and setupModel or retrySilentlyIfNeeded then fetch the config through userManager and pass
 * its eShop secrets to EShopSecretsManager. Until a fetch succeeds the model is null, so
 * isAppNeedToUpdate compares against an empty version string, getMfaEnabledCountries returns an
 * empty list and openForceUpdate enables the back button.
 */
package com.welvibex.torvaTro.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResultLauncher

import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.ForceUpdateConfigModel
import com.welvibex.torvaTro.genericSearch.EShopSecretsManager
import com.se.module.semaintenanceinformation.SEMaintenanceInformation
import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationConfiguration
import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationKeys
import com.se.module.semaintenanceinformation.services.MaintenanceInformationService

class ForceUpdateManager(val userManager: UserManager) {
    var forceUpdateIsDone = false
    var checkUpdateIsInProgress = false
    private var forceUpdateConfigModel: ForceUpdateConfigModel? = null

    init {
        val url = "market://details?id=com.welvibex.qrcode.tocase"
        val config = SEMaintenanceInformationConfiguration(url, 300, SEMaintenanceInformationKeys())
        SEMaintenanceInformationModule.createInstance(
            TorvaTroApplication.instance,
            MaintenanceInformationService(), config
        ).activate()
    }


    suspend fun setupModel() {
        // Fetch the config only once, and only for a logged-in user
        if (forceUpdateConfigModel == null && userManager.isUserLoggedIn) {
            fetchAndInitializeEShopSecrets()
        }
    }

    // Fetches the config again if the eShop secrets haven't been initialized yet
    suspend fun retrySilentlyIfNeeded() {
        // Unlike setupModel, this fetches whatever the login state and even when a model already
        // exists.
        if (!EShopSecretsManager.isInitialized()) {
            Log.d("ForceUpdateManager", "Silently retrying force-update-config fetch for eShop secrets")
            fetchAndInitializeEShopSecrets()
        }
    }

    private suspend fun fetchAndInitializeEShopSecrets() {
        // Failures are only logged; if checkForceUpdate throws, the previous model stays in place,
        // so a later setupModel or retry can fetch again.
        runCatching {
            forceUpdateConfigModel = userManager.checkForceUpdate()
            EShopSecretsManager.initialize(forceUpdateConfigModel?.eshopSecrets)
        }.onFailure { error ->
            Log.e("ForceUpdateManager", "Failed to fetch force-update-config", error)
        }
    }

    fun isAppNeedToUpdate(): Boolean {
        // The hard-coded "17.3" is compared with the configured androidForceUpdateVersion, and an
        // update is required only when the result is LOWER.
        return versionCompare("17.3", forceUpdateConfigModel?.config?.androidForceUpdateVersion ?: "") == CompereResult.LOWER
    }

    fun getMfaEnabledCountries(): List<String> {
        return forceUpdateConfigModel?.config?.mfaEnabledCountries?:emptyList()
    }

    fun openForceUpdate(activity: Activity,resultLauncher: ActivityResultLauncher<Intent>?){
        SEMaintenanceInformation.checkForceUpdate(activity,301,forceUpdateConfigModel?.config?.backButtonEnabled?:true,resultLauncher)
    }
}

/*
 * Builds the panel digitizer module's Apigee settings from the configuration of the environment
 * the user selected, then creates and activates the installed-base module. The configuration may
 * be stored as a Bundle or an Intent, and the serialized NotificationsApigeeConfig is read from
 * whichever it is.
 */
package com.welvibex.torvaTro

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.models.apigee.ApigeeConfig
import com.se.module.seinstalledbase.services.SEIB360Service

@Suppress("DEPRECATION") // Required for supporting older devices.
internal fun TorvaTroApplication.initPanelDigitizerModuleOnMain() {
    // The selected environment must have an entry, or `!!` throws here.
    val configuration: Any = Environments.configurations[PreferenceHelpers.getSelectedEnv(this)]!!
    // Any other configuration type gives null, and the final cast then throws, so a missing or
    // wrong config stops startup.
    val notificationsApigeeConfig = when (configuration) {
        is Bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // On API 33 and later the typed lookup is used; older versions use the untyped
                // call with a safe cast.
                configuration.getSerializable("notifications_apigee_config", NotificationsApigeeConfig::class.java)
            else configuration.getSerializable("notifications_apigee_config") as? NotificationsApigeeConfig
        is Intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                configuration.getSerializableExtra("notifications_apigee_config", NotificationsApigeeConfig::class.java)
            else configuration.getSerializableExtra("notifications_apigee_config") as? NotificationsApigeeConfig
        else -> null
    } as NotificationsApigeeConfig

    // The config's client, secret and url become the key, secret and base URL.
    val iBConfigObject = ApigeeConfig(
        apiKey = notificationsApigeeConfig.client,
        apiSecret = notificationsApigeeConfig.secret,
        baseApiUrl = notificationsApigeeConfig.url,
    )

    // The module is created with this service and activated at once.
    val iBService = SEIB360Service(iBConfigObject)
    val sEInstalledBaseModule = SEInstalledBaseModule.createInstance(this, iBService)
    sEInstalledBaseModule.activate()
}

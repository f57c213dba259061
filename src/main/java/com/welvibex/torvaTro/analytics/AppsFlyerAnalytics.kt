package com.welvibex.torvaTro.analytics

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.welvibex.torvaTro.base.model.network.AppsFlyerConversionData
import com.welvibex.qrcode.tocase.R

/**
 * Install attribution and sign-in events through AppsFlyer. The SDK starts only when the app has
 * a dev key (string appsflyer_dev_key); without one nothing is sent and no attribution arrives.
 */
class AppsFlyerAnalytics(private val application: Application) {

    private val devKey: String = application.getString(R.string.appsflyer_dev_key)

    /** Media source and campaign of a non-organic install, once AppsFlyer reported them. */
    var appsFlyerCustomDimensions: AppsFlyerConversionData? = null
        private set

    /** The deep link the install came with, if any. */
    var deepLink: String? = null
        private set

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            data ?: return
            fun value(key: String) = data[key]?.toString() ?: ""
            if (value("af_status") == "Non-organic") {
                deepLink = value("af_dp").takeIf { it.isNotBlank() }
                appsFlyerCustomDimensions = AppsFlyerConversionData(
                    value("af_status"), value("af_message"), value("af_dp"), value("media_source"),
                    value("campaign"), value("clickid"), value("af_siteid"), value("af_keywords"),
                    value("click_time"), value("install_time"), value("agency"),
                    data["is_first_launch"] == true, data["is_fb"] == true, value("campaign_id")
                )
            }
        }

        override fun onConversionDataFail(error: String?) {}
        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}
        override fun onAttributionFailure(error: String?) {}
    }

    private val enabled get() = devKey.isNotBlank()

    fun startTrackingAppsFlyerNonOrganicInstalls() {
        if (!enabled) return
        AppsFlyerLib.getInstance().init(devKey, conversionListener, application)
        AppsFlyerLib.getInstance().start(application)
    }

    fun clearAppsFlyerCustomDimensions() {
        appsFlyerCustomDimensions = null
        deepLink = null
    }

    fun trackEventByName(context: Context, event: AppsFlyerEvent) {
        if (enabled) AppsFlyerLib.getInstance().logEvent(context, event.eventName, emptyMap())
    }

    /** The profile the user chose, on first profiling (isReopenEvent false) or on a later start. */
    fun trackLoggedProfileEvent(context: Context, isReopenEvent: Boolean, profileTitle: String) {
        if (enabled) AppsFlyerLib.getInstance().logEvent(
            context, if (isReopenEvent) "af_logged_profile_reopen" else "af_logged_profile", mapOf("profile" to profileTitle)
        )
    }
}

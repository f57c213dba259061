/*
 * Adds loc, country, device and client headers to every request before it proceeds. When the
 * module locale is set, loc is that string and country comes from its last dash-separated part.
 * Otherwise country comes from stored "country", or from the module if that is empty. loc then
 * comes from Helpers.getLocale, using stored "loc" or a fallback language.
 */
package com.se.module.seelectricianrewards.network

import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.semodulemanager.storage.SEPersistentData
import okhttp3.Interceptor
import okhttp3.Response

internal class SEElectricianRewardsNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest = chain.request().newBuilder()
        if (SEElectricianRewardsModule.locale.isNotEmpty()) {
            // "en-IN" gives "IN", and "fr" with no dash gives "fr"; split always returns at least
            // one element, so lastOrNull is never null here.
            val country = SEElectricianRewardsModule.locale.split("-").lastOrNull().toString()
            newRequest.addHeader("loc", SEElectricianRewardsModule.locale)
            newRequest.addHeader("country", Helpers.getCountryIsoCode(country))
        } else {
            val country = Helpers.getPersistentData("country").let { if (it == "") SEElectricianRewardsModule.getInstance()?.country else it }
            // Before the language dialog on first launch, the fallback is the module's language;
            // otherwise it is derived from the app-wide "key_locale" preference.
            if (SEElectricianRewardsModule.firstLaunch && !SEElectricianRewardsModule.isLangaugeDialogVisited) {
                val defaultLoc = Helpers.getPersistentData("loc").let { if (it == "") SEElectricianRewardsModule.getInstance().let { module -> module?.language ?: "" } else it }
                if (defaultLoc.isNotEmpty()) {
                    newRequest.addHeader("loc", Helpers.getLocale(country, defaultLoc))
                } else {
                    // The header is still sent with an empty value, so loc is always present.
                    newRequest.addHeader("loc", "")
                }
            } else {
                val currentLoc = Helpers.getPersistentData("loc").let { it.ifEmpty { SEElectricianRewardsModule.getInstance()?.appContext?.let { context -> Helpers.getLanguage(SEPersistentData.getString(context, "LOCALE_SHARED_PREF", "key_locale", "")) ?: "" } ?: "" } }
                if (currentLoc.isNotEmpty()) {
                    newRequest.addHeader("loc", Helpers.getLocale(country, currentLoc))
                } else {
                    newRequest.addHeader("loc", "")
                }
            }
            newRequest.addHeader("country", Helpers.getCountryIsoCode(country))
        }
        newRequest.addHeader("device", "android")
        newRequest.addHeader("client", "electrician")
        return chain.proceed(newRequest.build())
    }
}

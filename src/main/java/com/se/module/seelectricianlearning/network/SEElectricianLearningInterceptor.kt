/*
 * Adds locale, country, client and device headers to every outgoing request before passing it down
 * the chain. When the module has an explicit locale, the locale and country come from it.
 * Otherwise they come from persisted values, with fallbacks to the module instance or shared
 * preferences.
 */
package com.se.module.seelectricianlearning.network

import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.utils.SEUtils
import com.se.module.semodulemanager.storage.SEPersistentData
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request

class SEElectricianLearningInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest = chain.request()
        val requestBuilder: Request.Builder = originalRequest.newBuilder()

        var country = ""
        var region = ""
        var locale : String

        if (SEElectricianLearningModule.locale.isNotEmpty()){
            locale = SEElectricianLearningModule.locale
            // The country is the text after the last hyphen, for example "en-US" gives "US"; with
            // no hyphen the whole locale string is used.
            country = SEElectricianLearningModule.locale.split("-").lastOrNull().toString()
        }else{
            country = SEUtils.getPersistentData("country")

            if (country.equals("")){
                country = SEElectricianLearningModule.getInstance()?.country ?: ""
            }

            // Before the language dialog on first launch, the region falls back to the module's
            // language. Otherwise it falls back to the language taken from the saved locale
            // preference, which requires the module instance and its appContext to be non-null.
            if (SEElectricianLearningModule.firstLaunch && !SEElectricianLearningModule.isLanguageDialogVisited) {
                region = SEUtils.getPersistentData("loc")
                if (region.equals("")){
                    region = SEElectricianLearningModule.getInstance()?.language ?: ""
                }
                // An empty region yields an empty locale header.
                locale = if (region.isNotEmpty()){
                    SEUtils.getLocale(country, region)
                }else {
                    ""
                }
            } else {


                region = SEUtils.getPersistentData("loc")
                if (region.equals("")){
                    region = SEUtils.getLanguage(SEPersistentData.getString(
                        SEElectricianLearningModule.getInstance()?.appContext!!,
                        "LOCALE_SHARED_PREF", "key_locale", ""))
                }
                locale = if (region.isNotEmpty()) {
                    SEUtils.getLocale(country, region)
                } else {
                    ""
                }
            }
        }

        // addHeader appends, so any header of the same name already on the request is kept
        // alongside these.
        requestBuilder.addHeader("loc", locale)
        requestBuilder.addHeader("country", SEUtils.getCountryIsoCode(country))
        requestBuilder.addHeader("client", "electrician")
        requestBuilder.addHeader("device", "android")

        return chain.proceed(requestBuilder.build())
    }
}

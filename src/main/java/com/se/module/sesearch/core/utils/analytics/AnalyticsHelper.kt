/*
 * Implements AnalyticsUtil by forwarding events and screen views to SEBusAnalytics, tagged
 * "sesearch" with the current SESearchModule instance as source. Event parameters are first copied
 * into a Bundle.
 */
package com.se.module.sesearch.core.utils.analytics

import android.app.Activity
import android.os.Bundle

import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import com.se.module.sesearch.SESearchModule

import kotlin.Pair

object AnalyticsHelper: AnalyticsUtil {
    /**
     * The vararg reaches the private helper as an array.
     */
    override fun trackEvent(eventName: String, vararg eventParameters: Pair<String, String>) = trackAnalyticsEvent(eventName,eventParameters, SESearchModule.getInstance())


    private fun trackAnalyticsEvent(eventName: String, eventParameters: Array<out Pair<String, String>>, from: SEModule?) {
        val params = Bundle()
        eventParameters.forEach {
            // Pairs with an empty value are dropped, so ("query", "") adds no key. For duplicate
            // keys, the later putString overwrites the earlier one.
            if(it.second.isNotEmpty()) {
                params.putString(it.first, it.second)
            }
        }

        SEBusAnalytics.logEvent("sesearch", eventName,params, from)
    }

    override fun trackScreenView(activity: Activity, screenName: String) {
        SEBusAnalytics.logScreenChangeEvent(activity,screenName, SESearchModule.getInstance())
    }
}

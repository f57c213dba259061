/*
 * Forwards screen views and custom events to SEBusAnalytics on behalf of the module.
 */
package com.se.module.seopportunities.helpers

import android.app.Activity
import android.os.Bundle
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.seopportunities.SEOpportunitiesModule

object AnalyticsHelper {

    const val TAG = "AnalyticsHelper"

    private const val AGENT_NAME = "seopportunities"
    /**
     * Prepended to every screen name, so "Home" is logged as "Opportunities Home"; the trailing
     * space supplies the separator.
     */
    private const val PREFIX = "Opportunities "
    fun screenView(activity: Activity, screenName: String) {
        SEBusAnalytics.logScreenChangeEvent(
            activity,
            "$PREFIX$screenName",
            SEOpportunitiesModule.instance
        )
    }

    /**
     * Sends the event under AGENT_NAME with the caller's bundle passed through as given.
     */
    fun onTrackEvent(eventName: String, bundle: Bundle) {

        SEBusAnalytics.logEvent(
            agentName = AGENT_NAME,
            eventName = eventName,
            bundle,
            SEOpportunitiesModule.instance
        )
    }
}

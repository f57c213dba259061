/*
 * Reports screen views to the shared analytics bus, tagging each event with this module's instance
 * and a prefixed screen name.
 */
package com.se.module.seinstalledbase.helpers

import android.app.Activity
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics

object AnalyticsHelper {
    private const val PREFIX = "SEInstalledBaseModule"
    private const val AGENT_NAME = "seinstalledbase"

    fun screenView(activity: Activity,screenName: ScreenName) {
        SEBusAnalytics.logScreenChangeEvent(activity,screenName.value,SEInstalledBaseModule.getInstance())
    }
    enum class ScreenName(val value: String) {
        /**
         * This is the only screen; PREFIX makes its value "SEInstalledBaseModule Dummy".
         */
        Dummy("$PREFIX Dummy")
    }
}

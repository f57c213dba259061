/*
 * Each call opens a Dynatrace action and closes it at once, so it records an event rather than
 * timing any work.
 */
package com.welvibex.torvaTro.analytics

import com.dynatrace.android.agent.Dynatrace

/** Screen views and event taps as Dynatrace user actions. */
object DynatraceUtils {

    fun trackScreenName(screenName: String) {
        Dynatrace.enterAction("Screen: $screenName").leaveAction()
    }

    fun trackCustomAction(actionName: String, category: String, label: String?, pageName: String, deeplink: String? = null) {
        // The action is named "category - actionName". The page is always reported, but the label
        // and deeplink are reported only when non-null, and all values are added before
        // leaveAction closes the action.
        Dynatrace.enterAction("$category - $actionName").apply {
            reportValue("page", pageName)
            label?.let { reportValue("label", it) }
            deeplink?.let { reportValue("deeplink", it) }
            leaveAction()
        }
    }
}

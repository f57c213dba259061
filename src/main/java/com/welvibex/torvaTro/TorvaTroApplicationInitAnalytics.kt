/*
 * Starts two analytics trackers, passing the user's stored analytics choice only to the Google
 * tracker.
 */
package com.welvibex.torvaTro

import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.utils.PreferenceHelpers

internal fun TorvaTroApplication.initAnalyticsOnMain() {
    // No stored answer counts as refused.
    val analyticsAccepted = PreferenceHelpers.getUserAcceptedAnalyticsValue(this) ?: false
    GoogleAnalyticsTracker.init(this, analyticsAccepted)
    Analytics55.init(this)
}

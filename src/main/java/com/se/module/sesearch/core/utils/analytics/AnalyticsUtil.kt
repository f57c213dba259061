/*
 * Declares the analytics contract: events with string key/value pairs, and screen views tied to an
 * Activity.
 */
package com.se.module.sesearch.core.utils.analytics

import android.app.Activity

import kotlin.Pair

interface AnalyticsUtil {
    fun trackEvent(eventName: String, vararg eventParameters: Pair<String, String>)
    fun trackScreenView(activity: Activity, screenName: String)
}

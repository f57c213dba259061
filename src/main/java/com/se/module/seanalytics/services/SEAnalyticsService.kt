/*
 * Declares what an analytics backend must offer: switching on for a mode and off with a reason,
 * logging events and screen changes, setting the user id and properties, and recording exceptions.
 */
package com.se.module.seanalytics.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.se.module.semodulemanager.model.mode.SEMode

/** The analytics backend that SEAnalyticsModule forwards to. */
interface SEAnalyticsService {
    fun activate(mode: SEMode, context: Context)
    fun deactivate(reason: String)
    fun logEvent(name: String, bundle: Bundle)
    fun logScreenChangeEvent(activity: Activity?, screenName: String, screenClass: String?)
    fun setUserID(userID: String?)
    fun setUserProperty(propertyName: String, propertyValue: String?)
    fun recordException(e: Exception)
}

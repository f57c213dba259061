/*
 * Connects the SEAnalyticsService contract to Firebase, with Analytics for events, user data and
 * the collection switch, and Crashlytics for exceptions. Each constructor runs initialize(), which
 * binds firebaseAnalytics, so each override forwards its call to that instance.
 * logScreenChangeEvent builds the screen_view bundle itself.
 */
package com.se.module.seanalytics.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.initialize
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.mode.SEMode

class SEFirebaseService : SEAnalyticsService {

    @Deprecated("Constructor with only context is deprecated", ReplaceWith("SEFirebaseService()"))
    constructor(context: Context) {
        initialize()
    }

    internal lateinit var firebaseAnalytics: FirebaseAnalytics

    constructor() {
        initialize()
    }

    private fun initialize() {
        firebaseAnalytics = Firebase.analytics
    }

    /**
     * Also calls Firebase.initialize with the given context and options.
     */
    constructor(context: Context, options: FirebaseOptions) {
        initialize()
        Firebase.initialize(context, options)
    }

    /**
     * Only turns analytics collection on; mode and context are not read.
     */
    override fun activate(mode: SEMode, context: Context) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Only turns collection off; reason is not passed to Firebase.
     */
    override fun deactivate(reason: String) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }

    override fun logEvent(name: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(name, bundle);
    }

    override fun logScreenChangeEvent(activity:Activity?,screenName: String, screenClass: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The screen class is chosen in this order: a non-empty screenClass, then the activity's
        // class name, then screenName. For example, screenClass "" with an activity logs the
        // activity's full class name, and null with no activity logs screenName.
        var newScreenClass = screenName
        if (screenClass !== null && screenClass.isNotEmpty()) {
            newScreenClass = screenClass
        } else activity?.let {
            newScreenClass = activity.javaClass.name
        }
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, newScreenClass)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun setUserID(userID: String?) {
        firebaseAnalytics.setUserId(userID)
    }

    override fun setUserProperty(propertyName: String, propertyValue: String?) {
        SEBusLog.logDebug("seanalytics", "setUserProperty: name=$propertyName value=$propertyValue", SEAnalyticsModule.instance)
        firebaseAnalytics.setUserProperty(propertyName,propertyValue);
    }

    //Crashlytics
    override fun recordException(e: Exception) {
        // The Crashlytics instance is looked up on each call and is not kept in a field.
        val crashlytics = Firebase.crashlytics
        crashlytics.recordException(e)
    }
}

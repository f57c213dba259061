/*
 * Runs the feedback flow and sends the results to Bugfender. activate starts the Bugfender SDK
 * with the stored token. runFeedbackFlow keeps the caller's callback and opens
 * AskForFeedbackActivity. The activity's outcome later comes back through handleActivityResult,
 * which passes it to that callback, so runFeedbackFlow must run first. sendFeedback posts a rated
 * comment to Bugfender unless the module runs in DEMO mode.
 */
package com.se.module.sefeedback.service

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.bugfender.sdk.Bugfender
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.activities.AskForFeedbackActivity
import com.se.module.sefeedback.configuration.SEFeedbackOrigin
import com.se.module.sefeedback.model.SEFeedbackItem
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.sefeedback.status.SEFeedbackStatus
import com.se.module.sefeedback.status.SEStoreReviewStatus
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * The private primary constructor is only reached through the token constructor, so every instance
 * gets its applicationToken set.
 */
internal class SEBugFenderFeedbackService private constructor() : SEFeedbackService {

    /**
     * Read by activate, which passes it to Bugfender.init.
     */
    internal lateinit var applicationToken: String

    /**
     * Each runFeedbackFlow call replaces this callback, so only the most recent caller receives
     * the next activity result.
     */
    private lateinit var callback: (SEFeedbackItem, SEFeedbackStatus, SEStoreReviewStatus) -> Unit

    constructor(token: String) : this() {
        applicationToken = token
    }

    private fun init(application: Application, applicationToken: String) {
        // The SDK is skipped only in DEMO mode; if SEFeedbackModule.instance is null, null != DEMO
        // holds and Bugfender.init still runs.
        if (SEFeedbackModule.instance?.mode != SEModuleMode.DEMO)
            Bugfender.init(application, applicationToken, false)
    }

    override fun activate(application: Application, context: Context) {
        init(application, applicationToken)
    }

    override fun runFeedbackFlow(context: Context,
                                 origin : SEFeedbackOrigin,
                                 storeFlowEnabled : Boolean,
                                 callback: (SEFeedbackItem, SEFeedbackStatus, SEStoreReviewStatus) -> Unit) {
        // Delegates with an empty topic, so the activity gets a "topic" extra in every case.
        runFeedbackFlow(context, origin, storeFlowEnabled, "", callback)
    }

    override fun runFeedbackFlow(context: Context,
                                 origin : SEFeedbackOrigin,
                                 storeFlowEnabled : Boolean,
                                 topic: String,
                                 callback: (SEFeedbackItem, SEFeedbackStatus, SEStoreReviewStatus) -> Unit) {
        // Stored before the activity starts, because handleActivityResult reads it once the
        // activity reports back.
        this.callback = callback
        val intent = Intent(context, AskForFeedbackActivity::class.java)
        intent.putExtra("topic", topic)
        // Sends the enum name, for example "EVENT" or "USER", rather than a display string.
        intent.putExtra("button_text", origin.name)
        // Sent as the text "true" or "false", not as a boolean extra, so the receiver must read it
        // as a string.
        intent.putExtra("store_enabled", storeFlowEnabled.toString())
        ContextCompat.startActivity(context, intent, null)
    }

    override fun deactivate(application: Application, context: Context) {
        // Uses the same DEMO-guarded init path as activate, with an empty token instead of
        // applicationToken.
        init(application, "")
    }

    override fun sendFeedback(feedbackItem: SEFeedbackItem) {
        if (SEFeedbackModule.instance?.mode != SEModuleMode.DEMO)
            Bugfender.sendUserFeedback(buildTitleFromScore(feedbackItem.rating, feedbackItem.topic), feedbackItem.comment)
    }

    override fun handleActivityResult(result: SEFeedbackResult) {
        // Throws UninitializedPropertyAccessException if no runFeedbackFlow call has set the
        // callback yet.
        callback.invoke(result.feedbackItem, result.feedbackStatus, result.storeReviewStatus)
    }

    /**
     * Construct the feedback title from given {@code rating} and {@code topic}.
     */
    private fun buildTitleFromScore(rating: Int, topic: String): String {
        // For example, rating 4 and topic "Login" give "[4] Login", and an empty topic gives "[4]
        // ".
        return String.format("[%s] %s", rating.toString(), topic)
    }

}

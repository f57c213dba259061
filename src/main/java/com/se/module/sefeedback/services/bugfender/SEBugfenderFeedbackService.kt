/*
 * Runs the Bugfender feedback flow and switches the Bugfender SDK on and off. runFeedbackFlow
 * checks the form type, stores the callback and opens the feedback activity. handleActivityResult
 * later passes the outcome to that stored callback, so it must come after a runFeedbackFlow call.
 * activate and deactivate both go through init. init skips the SDK in demo mode, and so does
 * sendFeedback.
 */
package com.se.module.sefeedback.services.bugfender

import android.content.Context

import androidx.core.content.ContextCompat

import com.bugfender.sdk.Bugfender
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.activities.AskForFeedbackActivity
import com.se.module.sefeedback.exceptions.SEFeedbackInvalidParameters
import com.se.module.sefeedback.model.SEFeedbackFormData
import com.se.module.sefeedback.model.SEFeedbackItem
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.sefeedback.model.bugfender.SEBugfenderFormData
import com.se.module.sefeedback.services.SEFeedbackActivation
import com.se.module.sefeedback.services.SEFeedbackService
import com.se.module.semodulemanager.model.mode.SEModuleMode

class SEBugfenderFeedbackService(
    var applicationToken: String,
    val autoFetchAndroidId: Boolean = false
) : SEFeedbackService, SEFeedbackActivation {

    /**
     * Because this is lateinit, invoking it before runFeedbackFlow has stored it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: (Result<SEFeedbackResult>) -> Unit

    override fun runFeedbackFlow(
        context: Context,
        data: SEFeedbackFormData,
        callback: (Result<SEFeedbackResult>) -> Unit
    ) {
        if (data is SEBugfenderFormData) {
            // Each run overwrites the callback, so only the caller of the latest flow receives a
            // result.
            this.callback = callback
            val intent = AskForFeedbackActivity.createIntent(context, data)
            ContextCompat.startActivity(context, intent, null)
        } else {
            // A wrong form type fails at once, without launching anything or storing the callback.
            callback(Result.failure(SEFeedbackInvalidParameters("form data is not Bugfender type")))
        }
    }

    override fun handleActivityResult(result: Result<SEFeedbackResult>) {
        callback(result)
    }

    override fun activate(context: Context) {
        init(context, applicationToken)
    }

    // An empty token is used to turn Bugfender off
    override fun deactivate(context: Context) {
        init(context, "")
    }

    internal fun init(context: Context, applicationToken: String) {
        // A null module instance also compares unequal to DEMO, so the SDK is still initialised.
        if (SEFeedbackModule.instance?.mode != SEModuleMode.DEMO) {
            Bugfender.init(
                context,
                applicationToken,
                false,
                autoFetchAndroidId
            )
        }
    }

    fun sendFeedback(feedbackItem: SEFeedbackItem) {
        if (SEFeedbackModule.instance?.mode != SEModuleMode.DEMO) {
            Bugfender.sendUserFeedback(
                buildTitleFromScore(feedbackItem.rating, feedbackItem.topic),
                feedbackItem.comment
            )
        }
    }

    companion object {
        internal fun buildTitleFromScore(rating: Int, topic: String): String {
            // For rating 4 and topic Login, this gives "[4] Login".
            return String.format("[%s] %s", rating.toString(), topic)
        }
    }
}

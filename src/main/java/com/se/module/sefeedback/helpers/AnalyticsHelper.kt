/*
 * Sends feedback-flow analytics events to the bus under "sefeedback", tagged with the module
 * instance. Start events differ by origin, event or user. End events report either an abort, or a
 * completion with the rating, and always say whether a comment exists.
 */
package com.se.module.sefeedback.helpers

import android.os.Bundle

import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

object AnalyticsHelper {

    /**
     * Triggers the feedback flow start analytics event
     * @param origin Origin of the feedback flow
     */
    internal fun triggerAnalyticsEventStartFeedbackFlow(origin: SEFeedbackOrigin){
        val bundle = Bundle()

        // Any origin other than EVENT is logged as a user-started flow.
        if(origin == SEFeedbackOrigin.EVENT)
            SEBusAnalytics.logEvent("sefeedback","FEEDBACK_START_EVENT", bundle, SEFeedbackModule.instance as SEModule?)
        else
            SEBusAnalytics.logEvent("sefeedback","FEEDBACK_START_USER", bundle, SEFeedbackModule.instance as SEModule?)
    }

    /**
     * Triggers the feedback flow end analytics event
     * @param result Result and feedback provided by the feedback flow
     */
    internal fun triggerAnalyticsEventEndFeedbackFlow(result: Result<SEFeedbackResult?>){
        val bundle = Bundle()
        // A failure becomes null, so the checks below treat it as having no result.
        val feedbackResult = if (result.isFailure) null else result.getOrNull()
        val appaction = if(result.isFailure || feedbackResult?.feedbackStatus == SEFeedbackStatus.ABORTED)
            "FEEDBACK_ABORTED"
        else{
            // Added only on completion; a missing item or rating is sent as 0.
            bundle.putInt("feedback_rating", feedbackResult?.feedbackItem?.rating ?: 0)
            "FEEDBACK_COMPLETED"
        }
        // Added for both outcomes; it is false when the result failed or the comment is null or
        // empty.
        bundle.putBoolean("feedback_hasComment", !feedbackResult?.feedbackItem?.comment.isNullOrEmpty())

        SEBusAnalytics.logEvent("sefeedback",appaction, bundle, SEFeedbackModule.instance as SEModule?)
    }
}

/*
 * Defines the contract a feedback back end must meet. An implementation gets lifecycle calls,
 * starts the user-facing flow and forwards results to the caller's callback. Callers must activate
 * the service before use.
 */
package com.se.module.sefeedback.service

import android.app.Application
import android.content.Context

import com.se.module.sefeedback.configuration.SEFeedbackOrigin
import com.se.module.sefeedback.model.SEFeedbackItem
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.sefeedback.status.SEFeedbackStatus
import com.se.module.sefeedback.status.SEStoreReviewStatus

interface SEFeedbackService {

    fun activate(application: Application, context: Context)

    /**
     * Same as the topic overload, without a topic.
     */
    fun runFeedbackFlow(context: Context,
                        origin: SEFeedbackOrigin,
                        storeFlowEnabled : Boolean,
                        callback: (SEFeedbackItem, SEFeedbackStatus, SEStoreReviewStatus) -> Unit)

    /**
     * The callback gets the feedback item together with both the feedback status and the
     * store-review status.
     */
    fun runFeedbackFlow(context: Context,
                        origin : SEFeedbackOrigin,
                        storeFlowEnabled : Boolean,
                        topic: String,
                        callback: (SEFeedbackItem, SEFeedbackStatus, SEStoreReviewStatus) -> Unit)

    fun deactivate(application: Application, context: Context)

    /**
     * Delivers one finished feedback item to the back end.
     */
    fun sendFeedback(feedbackItem: SEFeedbackItem)

    /**
     * Called with the flow's outcome, so the implementation can reach the callback given to
     * runFeedbackFlow.
     */
    fun handleActivityResult(result : SEFeedbackResult)

}

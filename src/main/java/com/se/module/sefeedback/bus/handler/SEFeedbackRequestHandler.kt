/*
 * Answers feedback requests arriving on the module bus by checking the message, asking the
 * module's bus delegate for form data, and running the feedback flow with the application context.
 * Every outcome reaches the caller only through the callback, as a map: errors under the "seError"
 * key, results as status, store review, rating, comment and topic entries. Checks run in order
 * (message type, module context, feedbackId, featureName, origin), and the first failure calls
 * back once and returns early.
 */
package com.se.module.sefeedback.bus.handler

import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.seconstants.feedback.SEStoreReviewStatus
import com.se.module.sefeedback.SEFeedback
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.exceptions.SEFeedbackException
import com.se.module.sefeedback.exceptions.SEFeedbackInvalidParameters
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

internal class SEFeedbackRequestHandler: SEBusRequestHandler {

    /**
     * Each early return calls the callback exactly once; when the flow runs, the callback is
     * called from the flow's result lambda instead.
     */
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        if (message == null || message !is SEBusMessage) {
            callback(
                genericError(
                    "Invalid message type. Expected non-null SEBusMessage",
                    3))
            return
        }
        val seFeedbackModule = SEFeedbackModule.getInstance()
        val appContext = seFeedbackModule?.appContext

        // The context is required as well as the module because it is what gets passed to the
        // feedback flow.
        if (seFeedbackModule == null || appContext == null) {
            callback(
                genericError(
                    errorMessage = "Module context not found",
                    uniqueErrorCode = 4))
            return
        }

        val feedbackId = message.data["feedbackId"] as? String
        val featureName = message.data["featureName"] as? String
        val origin = message.data["origin"] as? SEFeedbackOrigin

        // isNullOrEmpty rejects a missing key, a non-String value (the safe cast gives null) and
        // an empty string alike.
        if (feedbackId.isNullOrEmpty()) {
            callback(invalidParamsError("feedbackId parameter is missing"))
            return
        }
        if (featureName.isNullOrEmpty()) {
            callback(invalidParamsError("featureName parameter is missing"))
            return
        }
        // origin must already be an SEFeedbackOrigin object; a string value fails the safe cast
        // and is reported as missing.
        if (origin == null) {
            callback(invalidParamsError("origin parameter is missing"))
            return
        }

        // Exceptions thrown synchronously by the delegate or while starting the flow are reported
        // with code 5, the same code used for a failed flow result.
        try {
            val formData = seFeedbackModule.busDelegate.provideFormData(message.data)
            if (formData == null) {
                // No form data from the delegate: the feedback is reported as postponed
                val storeReviewFlowEnabled = (message.data["storeFlowEnabled"] as? Boolean) ?: false
                // Example: storeFlowEnabled true gives POSTPONED with NOT_REACHED; absent, false
                // or non-Boolean gives POSTPONED with NOT_REQUIRED, and there is no feedback item.
                val feedbackResult = SEFeedbackResult(
                    null,
                    SEFeedbackStatus.POSTPONED,
                    if (storeReviewFlowEnabled) SEStoreReviewStatus.NOT_REACHED else SEStoreReviewStatus.NOT_REQUIRED
                )
                callback(buildResponse(feedbackResult))
            } else {
                // Callers can tell a failed flow result from a thrown exception only by the
                // message and cause, since both use code 5.
                SEFeedback.runFeedbackFlow(appContext, formData) { feedbackDataResult ->
                    if (feedbackDataResult.isFailure) {
                        callback(
                            genericError(
                                "Feedback flow error",
                                5,
                                cause = feedbackDataResult.exceptionOrNull()
                            )
                        )
                    } else {
                        callback(buildResponse(feedbackDataResult.getOrNull()))
                    }
                }
            }
        } catch (error: Exception) {
            callback(genericError("An exception occurred", 5, cause = error))
        }
    }

    /**
     * A null result or null feedback item still yields all five keys, with null values rather than
     * missing entries.
     */
    internal fun buildResponse(feedbackData: SEFeedbackResult?): Map<String, Any?> {
        return mutableMapOf(
            "feedbackStatus" to feedbackData?.feedbackStatus,
            "storeReviewStatus" to feedbackData?.storeReviewStatus,
            "rating" to feedbackData?.feedbackItem?.rating,
            "comment" to feedbackData?.feedbackItem?.comment,
            "topic" to feedbackData?.feedbackItem?.topic
        )
    }


    /**
     * Each error map holds a single "seError" entry; codes 3, 4 and 5 mark a bad message type, a
     * missing module context and a flow failure.
     */
    private fun genericError(
        errorMessage: String,
        uniqueErrorCode: Int,
        additionalErrorCode: String? = null,
        cause: Throwable? = null
    ): Map<String, Any?> {
        return mutableMapOf(
            "seError" to SEFeedbackException(
                errorMessage,
                uniqueErrorCode,
                additionalErrorCode,
                cause))
    }

    private fun invalidParamsError(parameterMessage: String): Map<String, Any?> {
        return mutableMapOf(
            "seError" to SEFeedbackInvalidParameters(parameterMessage))
    }
}

package com.se.module.sefeedback.model

import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.seconstants.feedback.SEStoreReviewStatus

/**
 * Data model holding the result of a feedback flow.
 */
data class SEFeedbackResult(
    var feedbackItem: SEFeedbackItem?,
    var feedbackStatus: SEFeedbackStatus,
    var storeReviewStatus: SEStoreReviewStatus
) {

    /**
     * When the store flow is disabled, the store review status is set to [SEStoreReviewStatus.NOT_REQUIRED].
     *
     * @param storeFlowEnabled a boolean marking if the store flow is enabled in the current build platform.
     */
    fun handleStoreFlowEnabled(storeFlowEnabled: Boolean) {
        // This only ever moves the status to NOT_REQUIRED. Passing true leaves the current value
        // as it is.
        if (!storeFlowEnabled) {
            storeReviewStatus = SEStoreReviewStatus.NOT_REQUIRED
        }
    }
}

/*
 * Builds Bugfender form data from a bus event's data map, but only when the feedback module exists
 * and its active service is the Bugfender service; in every other case the caller gets null.
 */
package com.se.module.sefeedback.bus.delegates

import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.model.SEFeedbackFormData
import com.se.module.sefeedback.model.bugfender.SEBugfenderFormData
import com.se.module.sefeedback.services.bugfender.SEBugfenderFeedbackService

/**
 * Provide generic SEBugfenderFormData for Bugfender feedback service
 */
class SEBugfenderBusDelegate : SEFeedbackBusDelegate {

    override fun provideFormData(eventData: Map<String, Any?>): SEFeedbackFormData? {
        val seFeedbackModule = SEFeedbackModule.getInstance() ?: return null
        val seFeedbackService = seFeedbackModule.seFeedbackService
        return if (seFeedbackService is SEBugfenderFeedbackService) {
            // Unchecked cast: an absent or non-origin value throws here instead of producing null.
            val origin = eventData["origin"] as SEFeedbackOrigin
            val storeFlowEnabled = (eventData["storeFlowEnabled"] as? Boolean) ?: false
            val topic = eventData["topic"] as? String
            return SEBugfenderFormData(
                origin = origin,
                storeFlowEnabled = storeFlowEnabled,
                topic = topic
            )
        } else {
            null
        }
    }
}

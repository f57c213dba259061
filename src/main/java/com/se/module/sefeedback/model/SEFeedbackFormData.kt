package com.se.module.sefeedback.model

import com.se.module.seconstants.feedback.SEFeedbackOrigin

/** What a feedback service needs to run one feedback flow. */
interface SEFeedbackFormData {
    var origin: SEFeedbackOrigin
    var storeFlowEnabled: Boolean
}

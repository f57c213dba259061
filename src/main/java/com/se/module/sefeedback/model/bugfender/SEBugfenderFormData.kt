/*
 * Bugfender feedback form data: the shared origin and store-flow flag, plus an optional topic that
 * defaults to null.
 */
package com.se.module.sefeedback.model.bugfender

import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.sefeedback.model.SEFeedbackFormData

data class SEBugfenderFormData(
    override var origin: SEFeedbackOrigin,
    override var storeFlowEnabled: Boolean,
    val topic: String? = null
) : SEFeedbackFormData

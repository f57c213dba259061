/*
 * Carries the form id, survey type and optional app bucket for a survey run, alongside the shared
 * origin and store-flow fields.
 */
package com.se.module.sefeedback.model.medallia

import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.sefeedback.model.SEFeedbackFormData

data class SEMedalliaFormData(
    override var origin: SEFeedbackOrigin,
    override var storeFlowEnabled: Boolean,
    val formId: String,
    val surveyType: String,
    val appBucket: String? = null
) : SEFeedbackFormData

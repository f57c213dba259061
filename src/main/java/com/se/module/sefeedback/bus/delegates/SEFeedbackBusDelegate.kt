package com.se.module.sefeedback.bus.delegates

import com.se.module.sefeedback.model.SEFeedbackFormData

/** Turns the data of a "sefeedback.runFeedbackFlow" bus request into form data; null when it can't. */
interface SEFeedbackBusDelegate {
    fun provideFormData(eventData: Map<String, Any?>): SEFeedbackFormData?
}

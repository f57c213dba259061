/*
 * Defines the contract for a feedback backend: runFeedbackFlow starts a flow and keeps its
 * callback, and handleActivityResult later delivers the outcome to it.
 */
package com.se.module.sefeedback.services

import android.content.Context

import com.se.module.sefeedback.model.SEFeedbackFormData
import com.se.module.sefeedback.model.SEFeedbackResult

interface SEFeedbackService {

    fun runFeedbackFlow(
        context: Context,
        data: SEFeedbackFormData,
        callback: ((Result<SEFeedbackResult>) -> Unit)
    )

    fun handleActivityResult(result: Result<SEFeedbackResult>)
}

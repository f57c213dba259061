/*
 * Declares three result constants for feedback: ABORTED, COMPLETED and POSTPONED.
 */
package com.se.module.sefeedback.status

enum class SEFeedbackStatus {
    ABORTED, COMPLETED, POSTPONED
}

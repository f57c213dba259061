/*
 * Two origins a feedback request can have; SEBugFenderFeedbackService sends the name as the
 * button_text extra.
 */
package com.se.module.sefeedback.configuration

enum class SEFeedbackOrigin {
    EVENT, USER
}

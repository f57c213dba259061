/*
 * Three feedback status values: aborted, completed or postponed.
 */
package com.se.module.seconstants.feedback

enum class SEFeedbackStatus {
    ABORTED,
    COMPLETED,
    POSTPONED
}

/*
 * Distinguishes feedback origin between EVENT and USER, the only two values.
 */
package com.se.module.seconstants.feedback

enum class SEFeedbackOrigin {
    EVENT, USER
}

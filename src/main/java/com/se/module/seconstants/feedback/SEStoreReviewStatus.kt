/*
 * Five store review statuses, running from not required to declined.
 */
package com.se.module.seconstants.feedback

enum class SEStoreReviewStatus {
    NOT_REQUIRED,
    NOT_REACHED,
    REDIRECTED,
    POSTPONED,
    DECLINED
}

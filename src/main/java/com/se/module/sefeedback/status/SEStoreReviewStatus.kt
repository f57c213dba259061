/*
 * Declares five store-review outcome constants, from NOT_REQUIRED through DECLINED.
 */
package com.se.module.sefeedback.status

enum class SEStoreReviewStatus {
    NOT_REQUIRED,
    NOT_REACHED,
    REDIRECTED,
    POSTPONED,
    DECLINED
}

/*
 * Request body holding one OnboardingCompleted; the secondary constructor wraps a bare string.
 */
package com.welvibex.torvaTro.base.model.network

data class OnboardingMarkVisitRequest(
    val onboardings: OnboardingCompleted
) {
    constructor(str: String) : this(OnboardingCompleted(str))
}

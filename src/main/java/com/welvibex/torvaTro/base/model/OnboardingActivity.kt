/*
 * Onboarding activity record whose fields are all nullable, so any may be absent.
 */
package com.welvibex.torvaTro.base.model

data class OnboardingActivity(
    val activityCode: String?,
    val completed: Boolean?,
    val description: String?,
    val label: String?,
    val rewardPoints: Int?,
    val title: String?
)

package com.welvibex.torvaTro.base.model

/**
 * Data class for ClaimRewardsSurvey rewards for ref values
 */
data class ClaimRewardsSurvey(
    var activity: String,
    var activityType: String
)

package com.welvibex.torvaTro.base.model

/**
 * Data class for ClaimRewardsApiResponse for ref values
 */
data class ClaimRewardsApiResponse(
    val error: Throwable?,
    val result: SurveyClaimRewardsResponseFormat?
)

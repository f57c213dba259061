package com.welvibex.torvaTro.base.model

/**
 * Data class for ClaimRewardApiResponse for ref values
 */
data class ClaimRewardApiResponse(
    val error: Throwable?,
    val claimRewardResponse: ClaimRewardResponse?
)

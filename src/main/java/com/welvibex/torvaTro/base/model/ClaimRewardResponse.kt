package com.welvibex.torvaTro.base.model

/**
 * Data class for ClaimRewardResponse for ref values
 */
data class ClaimRewardResponse(
    val message: String?,
    val rewardPoints: Int?,
    val pointLimit: Int? = null,
    var errorCode : String?,
    val errorMessage : String?
)

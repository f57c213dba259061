package com.welvibex.torvaTro.base.model

/**
 * Data class for ClaimRewardRequest for ref values
 */
data class ClaimRewardRequest(
    val activity: String?,
    val activityType: String? = null,
    val entryType : String?
)

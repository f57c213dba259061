/*
 * A serializable record of one training activity, where every field, including reward points, may
 * be null.
 */
package com.welvibex.torvaTro.base.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsTraining(
    val activityCode: String?,
    val activityName: String?,
    val activityType: String?,
    val rewardPoints: Int?
)

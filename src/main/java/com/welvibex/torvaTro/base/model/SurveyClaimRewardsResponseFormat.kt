/*
 * Holds a reward claim outcome: success flag, error details, points and limit.
 */
package com.welvibex.torvaTro.base.model

data class SurveyClaimRewardsResponseFormat(
        val isSuccess: Boolean?,
        val errorMessage: String?,
        var rewardPoints: Int?,
        var errorCode: String,
        val pointLimit: Int? = null,
)

/*
 * Holds a nullable error next to a nullable survey list, and neither field is required.
 */
package com.welvibex.torvaTro.base.model

data class RewardSurveyApiResponse(
    val error: Throwable?,
    val rewardSurveyList: List<RewardSurveyModel>?
)

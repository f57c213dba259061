/*
 * Mutable holder pairing a list of SubmitAnswer entries with an assessment id.
 */
package com.welvibex.torvaTro.base.model

data class SubmitRewardsSurvey(
        var answers: List<SubmitAnswer>?,
        var assessmentId: Int?
)

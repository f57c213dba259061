/*
 * Sorts incomplete surveys before completed ones and treats equal completion states as 0, so a
 * stable sort keeps their order. isCompleted must be non-null on both sides, or the !! throws.
 */
package com.welvibex.torvaTro.utils

import com.welvibex.torvaTro.base.model.RewardSurveyModel

class RewardSurveyListComparator : Comparator<RewardSurveyModel> {

    override fun compare(surveyModel1: RewardSurveyModel, surveyModel2: RewardSurveyModel): Int {
        if (surveyModel1.isCompleted!! && !surveyModel2.isCompleted!!)
            return 1
        if (!surveyModel1.isCompleted!! && surveyModel2.isCompleted!!)
            return -1
        return 0
    }
}

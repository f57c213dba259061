/*
 * Converts the backend question response into the product-side FdQuestion list. mapToFDQuestions
 * walks fdQuestions in order and maps each entry through mapFDData. When fdQuestions is null, it
 * returns an empty list.
 */
package com.se.module.seequotev2.repository.mappers

import com.se.module.seequotev2.model.backendV2.FDQuestionsRes
import com.se.module.seequotev2.model.backendV2.Question
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.QuestionOptionMapping

object FDQuestionsMapper {

    fun mapToFDQuestions(data: FDQuestionsRes): List<FdQuestion> {
        val resultList = mutableListOf<FdQuestion>()

        data.fdQuestions?.forEach { item ->
            val data = mapFDData(item)
            resultList.add(data)
        }
        return resultList
    }

    fun mapFDData(item : Question) : FdQuestion {
        // The unnamed arguments are positional, so they must stay at their places in the
        // FdQuestion parameter order. Missing flags get defaults here: isFD and isWD become 0,
        // isAvailable becomes false and isEnabled becomes true.
        return FdQuestion(
            categoryId = item.questionCategoryId,
            controlType = item.controlTypeId,
            defaultOptionId = item.defaultOptionId,
            isFD = item.isFinalDistribution ?: 0,
            isWD = item.isWiringDevice ?: 0,
            parentQuestionId = item.parentQuestionId,
            questionId = item.questionId,
            questionKey = item.questionName,
            null,
            questionOptionMappings = item.options.map {
                // A missing option id becomes 0 and a missing name becomes "". The third and
                // fourth values are always null and false.
                QuestionOptionMapping(it.optionId ?: 0, it.optionName ?: "", null, false)
            },
            sequence = item.sequenceNumber,
            type = item.questionTypeId,
            false,
            false,
            isAvailable = item.isAvailable ?: false,
            isEnabled = item.isEnabled ?: true,
            null,
            null,
            userSelectedOptionId = item.currentSelectedOptionId,
            true,
            isWiser = item.isWiser,
            questionSet = item.questionSet,
            isManualMode = item.isManualMode
        )
    }
}

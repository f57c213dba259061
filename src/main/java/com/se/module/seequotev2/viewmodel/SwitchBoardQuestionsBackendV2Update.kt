/*
 * Re-fetches switchboard questions from the backend using only the user's current selections, with
 * no question marked as changed. It then publishes both the mapped questions and the raw response.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.backendV2.FDUpdateQuestionReq
import com.se.module.seequotev2.repository.mappers.FDQuestionsMapper

suspend fun SEEQuoteV2ProjectConfigurationViewModel.handleSwitchBoardQuestionsBackendV2Update(
        oldReq: FdQuestionRequest
) {
    val options: List<com.se.module.seequotev2.model.backendV2.Option> = oldReq.userOptionSelections.map {
        com.se.module.seequotev2.model.backendV2.Option(
                questionId = it.questionId,
                optionId = it.optionId,
                roomId = it.roomId
        )
    }

    // initialLoad and changedQuestion are null, so the request carries only the existing
    // selections.
    val req = FDUpdateQuestionReq(
            countryCode = countryCodeLowerCase,
            initialLoad = null,
            dwellingSizeId = selectedDwellingSizeId,
            changedQuestion = null,
            currentSelectionQuestions = options,
            null
    )

    val res = repository.fdUpdateData(req = req)
    val questions = FDQuestionsMapper.mapToFDQuestions(res)
    _fdQuestionSwitchboard.postValue(questions)
    // The raw response is also posted, so observers of _fdQuestions receive the same data.
    _fdQuestions.postValue(res)
}

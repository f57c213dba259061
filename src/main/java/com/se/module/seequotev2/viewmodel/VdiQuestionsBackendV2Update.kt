/*
 * Builds the same selection-only request as the switchboard refresh. It publishes the mapped
 * questions to the communication-box LiveData and the raw response to _fdQuestions.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.backendV2.FDUpdateQuestionReq
import com.se.module.seequotev2.repository.mappers.FDQuestionsMapper

suspend fun SEEQuoteV2ProjectConfigurationViewModel.handleVDIQuestionsBackendV2Update(
        oldReq: FdQuestionRequest
) {
    // Each selection keeps its roomId, so per-room answers are sent back unchanged.
    val options: List<com.se.module.seequotev2.model.backendV2.Option> = oldReq.userOptionSelections.map {
        com.se.module.seequotev2.model.backendV2.Option(
                questionId = it.questionId,
                optionId = it.optionId,
                roomId = it.roomId
        )
    }

    val req = FDUpdateQuestionReq(
            countryCode = countryCodeLowerCase,
            initialLoad = null,
            dwellingSizeId = selectedDwellingSizeId,
            changedQuestion = null,
            currentSelectionQuestions = options,
            null
    )

    // If the repository call throws, the exception reaches the caller before either LiveData is
    // updated.
    val res = repository.fdUpdateData(req = req)
    val questions = FDQuestionsMapper.mapToFDQuestions(res)
    _fdQuestionCommunicationBoxes.postValue(questions)
    _fdQuestions.postValue(res)
}

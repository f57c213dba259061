/*
 * Sends one changed switchboard answer to the backend, together with the user's current
 * selections, and publishes the mapped questions to the switchboard LiveData.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.backendV2.FDUpdateQuestionReq
import com.se.module.seequotev2.repository.mappers.FDQuestionsMapper

suspend fun SEEQuoteV2ProjectConfigurationViewModel.handleSwitchBoardQuestionAnswerUpdate(
        oldReq: FdQuestionRequest,
        questionId: Int,
        optionId: Int
) {
    // Copies each prior selection into the backend Option shape, keeping its roomId.
    val options: List<com.se.module.seequotev2.model.backendV2.Option> = oldReq.userOptionSelections.map {
        com.se.module.seequotev2.model.backendV2.Option(
                questionId = it.questionId,
                optionId = it.optionId,
                roomId = it.roomId
        )
    }

    // Unlike the refresh variants, initialLoad is false and changedQuestion is set; the changed
    // option is built without a roomId.
    val req = FDUpdateQuestionReq(
            countryCode = countryCodeLowerCase,
            initialLoad = false,
            dwellingSizeId = selectedDwellingSizeId,
            changedQuestion = com.se.module.seequotev2.model.backendV2.Option(
                    questionId = questionId,
                    optionId = optionId
            ),
            currentSelectionQuestions = options,
            null
    )

    val res = repository.fdUpdateData(req = req)
    val questions = FDQuestionsMapper.mapToFDQuestions(res)
    // Only the switchboard stream is updated here, not _fdQuestions; postValue lets this run off
    // the main thread.
    _fdQuestionSwitchboard.postValue(questions)
}

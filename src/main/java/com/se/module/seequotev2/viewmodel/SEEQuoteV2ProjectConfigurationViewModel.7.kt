package com.se.module.seequotev2.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.backendV2.FDQuestionsRes
import com.se.module.seequotev2.model.backendV2.FDUpdateQuestionReq
import com.se.module.seequotev2.model.backendV2.Option
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.quote.NewFDAnswers
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.mappers.FDQuestionsMapper

class SEEQuoteV2ProjectConfigurationViewModel @JvmOverloads constructor(
    private val repository: SEEQuoteV2ProjectConfigurationRepo = SEEQuoteV2ProjectConfigurationRepo()
) : ViewModel() {
    private val _fdQuestions = MutableLiveData<FDQuestionsRes>()
    private val _fdQuestionSwitchboard = MutableLiveData<List<FdQuestion>>()
    private val _fdQuestionCommunicationBoxes = MutableLiveData<List<FdQuestion>>()

    private val switchBoardContextSelectionList: MutableList<UserElectricalContextSelection> = mutableListOf()

    fun getFdQuestionSwitchboard(): LiveData<List<FdQuestion>> {
        return _fdQuestionSwitchboard
    }

    /**
     *  Get Switchboard based on - Dwelling Size and Composition
     * */
    @SuppressLint("NullSafeMutableLiveData")
    fun getSwitchBoardFdQuestions(
        req: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        if (isBackendV2Country()) {
            this.handleSwitchBoardQuestionsBackendV2(
                oldReq = req,
                questionId = questionId,
                optionId = optionId,
                changeTypes = changeTypes
            )
        } else {
            doApiCallInBackgroundWithProgressBar {
                val result = repository.getFdQuestions(
                    country = SEEQuotev2Module.getCountry(),
                    req = req
                )
                // On the non-v2 path the repository result is posted as is, and questionId,
                // optionId and changeTypes are ignored.
                _fdQuestionSwitchboard.postValue(result)
            }
        }
    }

    /*
    * use this method if user country uses backend v2
    * */
    private fun handleSwitchBoardQuestionsBackendV2(
        oldReq: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        // Only the FD_SCREEN change types act here. Any other type, including the VDI ones and
        // NONE, leaves the switchboard list unchanged.
        when (changeTypes) {
            ChangeTypes.FD_SCREEN_DEFAULT -> {
                doApiCallInBackgroundWithProgressBar {
                    // The default request differs from the update request only here. Every
                    // selection is sent with a null dependent option.
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            dependentOptionId = null
                        )
                    }
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getSelectedDwellingSizeId(), null, userOptionRequest, null
                    )
                    val defaultQuestions = repository.fdUpdateData(
                        fdUpdateQuestionReq = fdQuestionNewReq
                    )
                    // keep the default response so a reset can restore it
                    _fdQuestions.postValue(defaultQuestions)
                    _fdQuestionSwitchboard.postValue(FDQuestionsMapper.mapToFDQuestions(defaultQuestions))
                }
            }

            ChangeTypes.FD_SCREEN_UPDATE -> {
                doApiCallInBackgroundWithProgressBar {
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            dependentOptionId = if (it.questionId == questionId) optionId else null
                        )
                    }
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getSelectedDwellingSizeId(), null, userOptionRequest, null
                    )
                    val updatedQuestion = repository.fdUpdateData(
                        fdUpdateQuestionReq = fdQuestionNewReq
                    )
                    _fdQuestionSwitchboard.postValue(FDQuestionsMapper.mapToFDQuestions(updatedQuestion))
                }
            }

            ChangeTypes.FD_SCREEN_RESET -> {
                // Reset makes no backend call and runs synchronously. If no default response has
                // been stored yet, nothing is posted and the screen keeps its current list. Both
                // the FD and VDI default branches write _fdQuestions, so whichever default was
                // posted last is restored.
                val data = _fdQuestions.value
                val oldResponse = data?.let {
                    FDQuestionsMapper.mapToFDQuestions(data)
                }
                if (oldResponse != null) {
                    _fdQuestionSwitchboard.postValue(oldResponse)
                }
            }

            else -> {
                /*not being used*/
            }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun resetSwitchBoardFdQuestions() {
        // An empty list is posted instead of null, so observers always receive a non-null list.
        _fdQuestionSwitchboard.postValue(arrayListOf())
    }

    fun getCopiedSwitchBoardContextSelection():
            List<UserElectricalContextSelection> {
        // The copy is made lazily on first access. If the electrical context is null or empty the
        // list stays empty and the copy is retried on every call. The backing mutable list itself
        // is returned, so edits made through the update method show up in later reads.
        if (this.switchBoardContextSelectionList.isEmpty()) {
            this.getCopiedSwitchBoardContextSelectionList()
        }
        return this.switchBoardContextSelectionList
    }

    /**
     * copy first time electrical context selection
     * selection list will only get update
     * via this mechanism
     * */
    private fun getCopiedSwitchBoardContextSelectionList() {
        this.getUserElectricalContext()?.let { contextList ->
            contextList.forEach {
                // New selection objects are created, so editing the copies never changes the
                // entries of the source electrical context.
                this.switchBoardContextSelectionList.add(
                    UserElectricalContextSelection(
                        optionId = it.optionId,
                        questionId = it.questionId,
                        roomId = it.roomId
                    )
                )
            }
        }
    }

    /**
     * Update copied switchboard context selection
     * */
    fun updateCopiedSwitchBoardContextSelection(questionId: Int, optionId: Int) {
        // Only the first selection with a matching question id is changed. When none matches,
        // nothing is added and the call has no effect.
        this.getCopiedSwitchBoardContextSelection().firstOrNull {
            it.questionId == questionId
        }?.let {
            it.optionId = optionId
        }
    }

    /**
     * Clear the copied switchboard context selection
     * so it is copied again on next access
     * */
    fun resetCopiedSwitchBoardContextSelectionList() {
        // The next read copies again from the electrical context, which discards any option
        // changes made to the copies.
        this.switchBoardContextSelectionList.clear()
    }

    /**
     * Clear Switchboard questions
     * */
    fun resetSwitchBoardQuestions() {
        // Empties the stored default response in place without posting. Observers are not
        // notified, and a later reset maps this emptied list.
        this._fdQuestions.value?.fdQuestions?.clear()
    }

    /**
     * map the selected options in switchboard to NewFDAnswers
     * */
    fun convertCopiedSwitchBoardContextSelectionToFdAnswers(): List<NewFDAnswers> {
        val newFDAnswers: MutableList<NewFDAnswers> = mutableListOf()
        // Reading through the getter triggers the lazy copy when the list is empty. The result has
        // one answer per selection, in the same order.
        this.getCopiedSwitchBoardContextSelection().forEach {
            newFDAnswers.add(
                NewFDAnswers(
                    questionId = it.questionId,
                    optionId = it.optionId,
                    roomId = it.roomId
                )
            )
        }
        return newFDAnswers
    }

    fun getFdQuestionCommunicationBoxes(): LiveData<List<FdQuestion>> {
        return _fdQuestionCommunicationBoxes
    }

    /**
     *  Get com-boxes based on - Dwelling Size and Composition
     * */
    @SuppressLint("NullSafeMutableLiveData")
    fun getCommunicationBoxesFdQuestions(
        req: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        if (isBackendV2Country()) {
            this.handleVDIQuestionsBackendV2(
                oldReq = req,
                questionId = questionId,
                optionId = optionId,
                changeTypes = changeTypes
            )
        } else {
            // On the non-v2 path the repository result is posted as is, and questionId, optionId
            // and changeTypes are ignored.
            doApiCallInBackgroundWithProgressBar {
                val result = repository.getFdQuestions(
                    country = SEEQuotev2Module.getCountry(),
                    req = req
                )
                _fdQuestionCommunicationBoxes.postValue(result)
            }
        }
    }

    /*
    * use this method if user country uses backend v2
    * */
    private fun handleVDIQuestionsBackendV2(
        oldReq: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        // Only the VDI_SCREEN change types act here. Any other type, including the FD ones and
        // NONE, leaves the com-box list unchanged.
        when (changeTypes) {
            ChangeTypes.VDI_SCREEN_DEFAULT -> {
                doApiCallInBackgroundWithProgressBar {
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            dependentOptionId = null
                        )
                    }
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getSelectedDwellingSizeId(), null, userOptionRequest, null
                    )
                    val defaultQuestions = repository.fdUpdateData(
                        fdUpdateQuestionReq = fdQuestionNewReq
                    )
                    // keep the default response so a reset can restore it
                    _fdQuestions.postValue(defaultQuestions)
                    _fdQuestionCommunicationBoxes.postValue(FDQuestionsMapper.mapToFDQuestions(defaultQuestions))
                }
            }

            ChangeTypes.VDI_SCREEN_UPDATE -> {
                doApiCallInBackgroundWithProgressBar {
                    // Only runs when the changed question is the one keyed
                    // INTERNET_ROUTER_SOLUTION and the user's selections already hold its AMBIANT
                    // option. In that case the EXTENSION_BOX selection is overwritten in place
                    // with a fixed option id. The caller's request object is mutated.
                    _fdQuestionCommunicationBoxes.value?.firstOrNull {
                        it.questionKey == "INTERNET_ROUTER_SOLUTION"
                    }?.let { vdiQuestion ->
                        if (vdiQuestion.questionId == questionId) {
                            vdiQuestion.questionOptionMappings.firstOrNull {
                                it.optionKey == "AMBIANT"
                            }?.let { vdiQuestionOption ->
                                oldReq.userOptionSelections.firstOrNull {
                                    it.questionId == vdiQuestion.questionId
                                            && it.optionId ==
                                            vdiQuestionOption.optionId
                                }?.let {
                                    _fdQuestionCommunicationBoxes.value?.find { fdQuestion ->
                                        fdQuestion.questionKey == "EXTENSION_BOX"
                                    }?.let { extensionBoxesQuestion ->
                                        oldReq.userOptionSelections.find { grid ->
                                            grid.questionId == extensionBoxesQuestion.questionId
                                        }?.optionId = 214
                                    }
                                }
                            }
                        }
                    }
                    // This must come after the EXTENSION_BOX rewrite above, because the outgoing
                    // options are built from the same selection list.
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            dependentOptionId = if (it.questionId == questionId) optionId else null
                        )
                    }
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getSelectedDwellingSizeId(), null, userOptionRequest, null
                    )
                    val updatedQuestion = repository.fdUpdateData(
                        fdUpdateQuestionReq = fdQuestionNewReq
                    )
                    val oldResponse = FDQuestionsMapper.mapToFDQuestions(updatedQuestion)
                    _fdQuestionCommunicationBoxes.postValue(oldResponse)
                }
            }

            ChangeTypes.VDI_SCREEN_RESET -> {
                // Reset makes no backend call and runs synchronously. If no default response has
                // been stored yet, nothing is posted and the screen keeps its current list. Both
                // the FD and VDI default branches write _fdQuestions, so whichever default was
                // posted last is restored.
                val data = _fdQuestions.value
                val oldResponse = data?.let {
                    FDQuestionsMapper.mapToFDQuestions(data)
                }
                if (oldResponse != null) {
                    _fdQuestionCommunicationBoxes.postValue(oldResponse)
                }
            }

            else -> {
                /*not being used*/
            }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun resetComBoxesFdQuestions() {
        // An empty list is posted instead of null, so observers always receive a non-null list.
        _fdQuestionCommunicationBoxes.postValue(arrayListOf())
    }

    private val comBoxesContextSelectionList: MutableList<UserElectricalContextSelection> = mutableListOf()

    fun getCopiedComBoxesContextSelection(): List<UserElectricalContextSelection> {
        // The copy is made lazily, as for the switchboard. An empty list triggers a fresh copy on
        // every read.
        if (this.comBoxesContextSelectionList.isEmpty()) {
            this.getCopiedVdiContextSelectionList()
        }
        return this.comBoxesContextSelectionList
    }

    fun getProjectName(): String? {
        return getQuote().value?.projectName
    }

    fun getProjectId() = getQuote().value?.projectName ?: ""

    fun getDwellingSizeCompositionRoomTypes() = getData().value?.dwellingSizeCompositionRoomTypes

    private fun noInternetModuleError() {
        SEEQuotev2Module.getErrorListener()?.onError(
            SEEQuoteV2EQException(
                SEEQuoteV2EQError.SEEQuoteV2_NO_INTERNET_CONNECTIVITY_ERROR
            ), "HTTP 502"
        )
    }

    companion object {
        /**
         * The factory uses the no-argument constructor, so view models created through it always
         * get a new default repository.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { SEEQuoteV2ProjectConfigurationViewModel() }
        }
    }
}

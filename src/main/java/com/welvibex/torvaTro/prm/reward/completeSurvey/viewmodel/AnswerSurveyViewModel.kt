/*
 * Drives a paged survey screen. loadQuestionDetails clears old checks and exposes the question at
 * currentIndex, and showNextQuestion and showPreviousQuestion move that cursor one step while
 * recomputing Back, Next and Finish visibility and enabled state. Answer edits write straight into
 * the Question objects in surveyQuestionList, so a revisited question keeps its selections.
 * sendRewardSurvey and claimRewards call the repository in viewModelScope, toggle the shared
 * loader flag and publish a Success or Error state.
 */
package com.welvibex.torvaTro.prm.reward.completeSurvey.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.ClaimRewardsApiResponse
import com.welvibex.torvaTro.base.model.ClaimRewardsSurvey
import com.welvibex.torvaTro.base.model.Question
import com.welvibex.torvaTro.base.model.RewardSurveyModel
import com.welvibex.torvaTro.base.model.SubmitRewardsSurvey
import com.welvibex.torvaTro.base.model.SubmitSurveyLiveDataState
import com.welvibex.torvaTro.base.model.SurveySubmitApiResponse
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.utils.LoadingState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class AnswerSurveyViewModel(
    ) : ViewModel() {
    /**
     * Cursor into surveyQuestionList; navigation and every answer-editing method read it to pick
     * the question they act on.
     */
    var currentIndex = 0
    var surveyQuestionList: List<Question> = emptyList()
    /**
     * Stays 0 until loadQuestionDetails runs, so both navigation methods do nothing before a
     * survey is loaded.
     */
    private var questionSize = 0
    private val _questionIndex = MutableLiveData<Int>()
    val questionIndex: LiveData<Int> = _questionIndex
    private val _questionDetails = MutableLiveData<Question>()
    /**
     * switchMap returns the same _questionDetails source whatever the index, so observers get the
     * latest question; it forwards only once _questionIndex holds a value, which init sets.
     */
    val currentQuestion: LiveData<Question> =
        _questionIndex.switchMap { _questionDetails }
    private val _totalQuestions = MutableLiveData<Int>()
    val totalQuestions: LiveData<Int> = _totalQuestions
    private val _isBtnBackVisible = MutableLiveData<Boolean>()
    val isBtnBackVisible: LiveData<Boolean> = _isBtnBackVisible
    private val _isBtnNextVisible = MutableLiveData<Boolean>()
    val isBtnNextVisible: LiveData<Boolean> = _isBtnNextVisible
    private val _isBtnFinishVisible = MutableLiveData<Boolean>()
    val isBtnFinishVisible: LiveData<Boolean> = _isBtnFinishVisible
    private val _isFinishButtonEnabled = MutableLiveData<Boolean>()
    val isFinishButtonEnabled: LiveData<Boolean> = _isFinishButtonEnabled
    private val _isEnableNextButton = MutableLiveData<Boolean>()
    val isNextButtonEnable: LiveData<Boolean> = _isEnableNextButton
    val repository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl(),)
    /**
     * Starts in Loading, so an observer sees that state before any submission finishes.
     */
    val isSubmitRewardSurveyLiveData: MutableLiveData<SubmitSurveyLiveDataState<SurveySubmitApiResponse>> =
        MutableLiveData(SubmitSurveyLiveDataState.Loading)
    val _mLoader = MutableLiveData<Boolean>()
    val mLoader: LiveData<Boolean> = _mLoader
    val _claimRewardResponse =
        MutableLiveData<LoadingState<ClaimRewardsApiResponse>>(LoadingState.Loading)
    val claimRewardResponse: LiveData<LoadingState<ClaimRewardsApiResponse>> = _claimRewardResponse

    /**
     * The screen opens on index 0 with Back hidden and Next shown but disabled until an answer is
     * chosen; Finish visibility is left unset here.
     */
    init {
        _questionIndex.value = currentIndex
        _isBtnBackVisible.value = false
        _isBtnNextVisible.value = true
        _isEnableNextButton.value = false
        _isFinishButtonEnabled.value = false
    }

    fun loadQuestionDetails(rewardSurveyModel: RewardSurveyModel) {
        // Runs before the list is stored, clearing isChecked on every answer of every question so
        // a reloaded model starts with nothing selected.
        resetQuestionDetails(rewardSurveyModel)
        val questions = rewardSurveyModel.questions
        if (questions != null) {
            surveyQuestionList = questions
            questionSize = surveyQuestionList.size
            _totalQuestions.value = questionSize
            // Reads the question at whatever currentIndex holds at this moment.
            val questionDetails = surveyQuestionList[currentIndex]
            _questionDetails.value = questionDetails
        }
    }

    private fun resetQuestionDetails(rewardSurveyModel: RewardSurveyModel) {
        rewardSurveyModel.questions?.forEach { question ->
            question.answers?.forEach { answer ->
                answer.isChecked = false
            }
        }
    }

    fun showNextQuestion() {
        // The cursor moves only when a further question exists, so a call on the last question
        // leaves it in place.
        if (currentIndex + 1 < questionSize) {
            currentIndex++
            _questionIndex.value = currentIndex
            val questionDetails = surveyQuestionList[currentIndex]
            _questionDetails.value = questionDetails
            _isBtnBackVisible.value = true
            // Next is enabled when any answer is checked; with no answers it is disabled.
            _isEnableNextButton.value =
                surveyQuestionList[currentIndex].answers?.any { it.isChecked } == true

            // With 3 questions, moving from index 1 to 2 makes this true, so Next hides and Finish
            // shows.
            if (currentIndex == questionSize - 1) {
                _isBtnNextVisible.value = false
                _isBtnFinishVisible.value = true
                // Finish is enabled if any answer is checked or holds text; an empty or null
                // answer list does not pass.
                _isFinishButtonEnabled.value =
                    surveyQuestionList[currentIndex].answers?.let { answersList ->
                        answersList.any { answer ->
                            answer.isChecked || !answer.answer.isNullOrEmpty()
                        }
                    } == true
            }
        }
    }

    fun showPreviousQuestion() {
        if (currentIndex > 0) {
            currentIndex--
            _questionIndex.value = currentIndex
            val questionDetails = surveyQuestionList[currentIndex]
            _questionDetails.value = questionDetails
            // Next is enabled when any answer of the shown question is checked.
            _isEnableNextButton.value =
                surveyQuestionList[currentIndex].answers?.any { it.isChecked } == true
            // Stepping back always leaves the last question, so Next returns and Finish hides.
            _isBtnNextVisible.value = true
            _isBtnFinishVisible.value = false

            if (currentIndex == 0)
                _isBtnBackVisible.value = false

        }
    }

    fun sendRewardSurvey(submitRewardsSurvey: SubmitRewardsSurvey) {
        _mLoader.value = true
        viewModelScope.launch {
            try {
                // The repository call runs inside launch before flowOf wraps its result, so an
                // exception it throws reaches the catch below; the one-value flow then delivers
                // the result once.
                val flow = flowOf(repository.submitRewardsSurvey(submitRewardsSurvey))
                flow.collectLatest {
                    _mLoader.value = false
                    isSubmitRewardSurveyLiveData.value = SubmitSurveyLiveDataState.Success(
                        SurveySubmitApiResponse(
                            error = null, result = it)
                    )
                }
            } catch (e: Throwable) {
                // Clears the loader on failure too, so the screen does not stay busy.
                _mLoader.value = false
                isSubmitRewardSurveyLiveData.value = SubmitSurveyLiveDataState.Error(error = e)
            }
        }
    }

    /**
     * Same pattern as sendRewardSurvey, but the result goes to _claimRewardResponse; both share
     * _mLoader, so either finishing clears it.
     */
    fun claimRewards(claimRewardsSurvey: ClaimRewardsSurvey) {
        _mLoader.value = true
        viewModelScope.launch {
            try {
                val flow = flowOf(repository.claimRewardsSurveyPoints(claimRewardsSurvey))
                flow.collectLatest {
                    _mLoader.value = false
                    _claimRewardResponse.value =
                        LoadingState.Success(ClaimRewardsApiResponse(null, it))
                }
            } catch (e: Throwable) {
                _mLoader.value = false
                _claimRewardResponse.value = LoadingState.Error(e)
            }
        }
    }

    fun updateItemSelection(position: Int, isChecked: Boolean) {
        // position indexes the current question's answers; the change lives on the shared
        // Question, so later navigation sees it when enabling Next.
        surveyQuestionList[currentIndex].answers?.get(position)?.isChecked = isChecked
    }

    fun clearItemSelection(position: Int) {
        surveyQuestionList[currentIndex].answers?.get(position)?.isChecked = false
    }

    fun updateDescriptiveText(answerText: String) {
        // Descriptive text is kept on the first answer. For example, "" sets isChecked false and
        // answer null, while "ok" sets isChecked true and answer "ok".
        surveyQuestionList[currentIndex].answers?.get(0)?.apply {
            isChecked = answerText.isNotEmpty()
            answer = answerText.takeIf { it.isNotEmpty() }
        }
    }

    fun setBtnFinishVisibility(isVisible: Boolean) {
        // Whatever its name, this sets whether Next is enabled; Finish visibility changes only
        // when the cursor is on the last question.
        _isEnableNextButton.value = isVisible
        if (currentIndex == questionSize - 1) {
            _isBtnFinishVisible.value = isVisible
        }
    }

    fun checkDescriptiveTextEmpty(isEmpty: Boolean) {
        // The same flag is written to both the Next and the Finish enabled states.
        _isEnableNextButton.value = isEmpty
        _isFinishButtonEnabled.value = isEmpty
    }

}

/*
 * Drives a step-by-step business profile questionnaire, then submits the profile and claims a
 * reward. getCurrentQuestion loads the question list and shows the question at the current index.
 * Moving next or back changes that index and updates the LiveData that controls the visibility and
 * enabled state of the Back, Next and Finish buttons. The answer methods change answers on the
 * current question in place. Submitting the profile and claiming the reward each run in
 * viewModelScope and report progress through a LoadingState LiveData. getCurrentQuestion must run
 * first, because the list starts empty and every other index-based call reads it.
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.ClaimRewardApiResponse
import com.welvibex.torvaTro.base.model.ClaimRewardRequest
import com.welvibex.torvaTro.base.model.OnboardingBusinessInformation
import com.welvibex.torvaTro.base.model.ProfileQuestion
import com.welvibex.torvaTro.base.model.ProfileSubmitApiResponse
import com.welvibex.torvaTro.base.model.SubmitProfileRequest
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.utils.LoadingState

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class BusinessProfileViewModel(private val repository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())) :
    ViewModel() {

    /**
     * The answer methods mutate the ProfileQuestion objects held here, so the filled-in answers
     * are read back from this list.
     */
    var profileQuestionList = listOf<ProfileQuestion>()

    private val _currentQuestion = MutableLiveData<ProfileQuestion>()
    val currentQuestion: LiveData<ProfileQuestion>
        get() = _currentQuestion

    private val _totalQuestions = MutableLiveData<Int>()
    val totalQuestions: LiveData<Int> = _totalQuestions

    /**
     * A 1-based position for display, starting at 1, while currentIndex is the 0-based index into
     * profileQuestionList.
     */
    private val _currentQuestIndex = MutableLiveData<Int>(1)
    val currentQuestIndex: LiveData<Int> = _currentQuestIndex

    private var currentIndex = 0

    private val _visibleBackButton = MutableLiveData<Boolean>()
    val visibleBackButton: LiveData<Boolean>
        get() = _visibleBackButton

    private val _visibleNextButton = MutableLiveData<Boolean>()
    val visibleNextButton: LiveData<Boolean>
        get() = _visibleNextButton

    private val _visibleFinishButton = MutableLiveData<Boolean>()
    val visibleFinishButton: LiveData<Boolean>
        get() = _visibleFinishButton

    private val _enableNextButton = MutableLiveData<Boolean>()
    val enableNextButton: LiveData<Boolean>
        get() = _enableNextButton

    private val _enableFinishButton = MutableLiveData<Boolean>()
    val enableFinishButton: LiveData<Boolean>
        get() = _enableFinishButton

    private val _claimRewardResponse = MutableLiveData<LoadingState<ClaimRewardApiResponse>>()
    val claimRewardResponse: LiveData<LoadingState<ClaimRewardApiResponse>>
        get() = _claimRewardResponse

    private val _submitProfileResponse = MutableLiveData<LoadingState<ProfileSubmitApiResponse>>()
    val submitProfileResponse: LiveData<LoadingState<ProfileSubmitApiResponse>>
        get() = _submitProfileResponse

    /**
     * Set by getCurrentQuestion and read by setButtonEnable to detect the last question.
     */
    private var questionSize = 0

    /**
     * The starting state is the first question, with Back hidden, Next shown but disabled, and
     * Finish hidden.
     */
    init {
        _visibleBackButton.value = false
        _visibleNextButton.value = true
        _enableNextButton.value = false
        _visibleFinishButton.value = false
    }

    /**
     * A null questions list leaves all state unchanged, and an empty list throws on
     * it[currentIndex]. The question shown is the one at currentIndex, which is not always the
     * first.
     */
    fun getCurrentQuestion(businessInfo: OnboardingBusinessInformation) {
        businessInfo.questions?.let {
            profileQuestionList = it
            _currentQuestion.value = it[currentIndex]
            questionSize = it.size
            _totalQuestions.value = questionSize
        }
    }

    fun getNextQuestion() {
        // With three questions, this moves forward only while currentIndex is 0 or 1.
        if (currentIndex < profileQuestionList.size - 1) {
            // Both enable flags are cleared so the new question starts disabled until the UI calls
            // setButtonEnable or checkDescriptiveTextEmpty.
            _enableNextButton.value = false
            _enableFinishButton.value = false
            currentIndex++
            _currentQuestIndex.value = currentIndex + 1
            _currentQuestion.value = profileQuestionList[currentIndex]
            if (currentIndex == profileQuestionList.size - 1) {
                // if this is the last question, set the "Finish" button visible
                _visibleNextButton.value = false
                _visibleFinishButton.value = true
            }
            _visibleBackButton.value = true
        }
    }

    fun getPreviousQuestion() {
        if (currentIndex > 0) {
            currentIndex--
            _currentQuestIndex.value = _currentQuestIndex.value?.minus(1)
            _currentQuestion.value = profileQuestionList[currentIndex]
            if (currentIndex == 0) {
                // if this is the first question, hide the "Back" button
                _visibleBackButton.value = false
            }
            // After a step back at least one question lies ahead, so Finish is hidden and Next is
            // shown again. The enable flags are not touched here.
            _visibleFinishButton.value = false
            _visibleNextButton.value = true
        }
    }

    fun updateItemSelection(position: Int, isChecked: Boolean) {
        // position indexes the current question's answers. A null answers list makes this a no-op,
        // and an out-of-range position throws.
        profileQuestionList[currentIndex].answers?.get(position)?.isChecked = isChecked
    }

    fun updateDescriptiveText(answerText: String, questionIndex: Int) {
        // questionIndex indexes the current question's answers, not the question list. Storing
        // text also marks that answer as checked.
        profileQuestionList[currentIndex].answers?.get(questionIndex)?.apply {
            isChecked = true
            answer = answerText
        }
    }

    fun checkDescriptiveTextEmpty(isEmpty: Boolean) {
        // The flag is copied as-is into both enable states.
        _enableNextButton.value = isEmpty
        _enableFinishButton.value = isEmpty
    }

    fun clearItemSelection(position: Int) {
        profileQuestionList[currentIndex].answers?.get(position)?.isChecked = false
    }

    fun setButtonEnable(enable: Boolean) {
        _enableNextButton.value = enable
        // Finish follows the enable flag only on the last question, for example index 4 of 5.
        if (currentIndex == questionSize - 1) {
            _enableFinishButton.value = enable
        }
    }

    fun submitProfileInfo(profileInfo: SubmitProfileRequest) {
        // Loading is set with setValue before the coroutine starts, so this must be called on the
        // main thread.
        _submitProfileResponse.value = LoadingState.Loading
        viewModelScope.launch {
            runCatching {
                val response = repository.submitProfileInformation(profileInfo)
                // flowOf emits the single response, so collect runs once and wraps it as the
                // second constructor argument.
                flowOf(response)
                    .collect {
                        _submitProfileResponse.value =
                            LoadingState.Success(ProfileSubmitApiResponse(null, it))
                    }
            }.onFailure {
                _submitProfileResponse.value =
                    LoadingState.Error(it)
            }
        }
    }

    fun claimReward(
        activity: String,
        activityType: String,
        entryType: String? = null
    ) {
        viewModelScope.launch {
            // postValue lets these updates work from whichever thread claimRewards resumes on.
            _claimRewardResponse.postValue(LoadingState.Loading)
            val claimRewardRequest = ClaimRewardRequest(
                activity = activity,
                activityType = activityType,
                entryType = entryType
            )
            val result = RewardsUtil.claimRewards(claimRewardRequest = claimRewardRequest)
            // result is either a Throwable or a ClaimRewardApiResponse. It counts as success only
            // when it is a response whose error is null.
            if (result !is Throwable && (result as ClaimRewardApiResponse).error == null) {
                _claimRewardResponse.postValue(LoadingState.Success(result))
            } else {
                // The error reported is the Throwable itself, else the response's error, else a
                // plain Exception.
                _claimRewardResponse.postValue(
                    LoadingState.Error(
                        result as? Throwable
                            ?: (result as ClaimRewardApiResponse).error ?: Exception()
                    )
                )
            }
        }
    }
}

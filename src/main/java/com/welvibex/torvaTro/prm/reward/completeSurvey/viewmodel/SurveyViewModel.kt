/*
 * Loads survey records from the repository, keeps them in rewardSurveyList, and publishes either
 * all of them or only the not-completed ones through surveyList. getSurveyDetails fetches and
 * caches; getSurveyListForSwitchState filters that cache without fetching again, so before a
 * successful load it publishes an empty list. isIncompleteSurveyAvailable is set true whenever the
 * full list is published and false when only the not-completed list is shown.
 */
package com.welvibex.torvaTro.prm.reward.completeSurvey.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.RewardSurveyApiResponse
import com.welvibex.torvaTro.base.model.RewardSurveyModel
import com.welvibex.torvaTro.base.model.SurveyLiveDataState
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import kotlinx.coroutines.launch

class SurveyViewModel : ViewModel() {

    /**
     * The repository is built directly here rather than passed in.
     */
    private val prmRepository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())

    /**
     * Replaced on each successful fetch and left untouched when a fetch fails.
     */
    private var rewardSurveyList : List<RewardSurveyModel> = emptyList()

    private val _allSurveyList = MutableLiveData<SurveyLiveDataState<RewardSurveyApiResponse>>()
    val surveyList: LiveData<SurveyLiveDataState<RewardSurveyApiResponse>> = _allSurveyList

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isIncompleteSurveyAvailable = MutableLiveData(false)
    val isIncompleteSurveyAvailable: LiveData<Boolean> = _isIncompleteSurveyAvailable

    private val _isRewardSurveyListEmpty = MutableLiveData(false)
    val isRewardSurveyListEmpty: LiveData<Boolean> = _isRewardSurveyListEmpty

    fun getSurveyListForSwitchState(isShowOnlyIncompleteSurvey: Boolean) {
        if (isShowOnlyIncompleteSurvey) {
            // Records whose isCompleted is null or true are dropped; only an explicit false
            // passes.
            rewardSurveyList.filter { it.isCompleted == false }.also {
                _allSurveyList.value = SurveyLiveDataState.Success(RewardSurveyApiResponse(error = null, rewardSurveyList = it))
            }
            _isIncompleteSurveyAvailable.value = false
        } else {
            _allSurveyList.value = SurveyLiveDataState.Success(RewardSurveyApiResponse(error = null, rewardSurveyList = rewardSurveyList))
            _isIncompleteSurveyAvailable.value = true
        }
    }

    /**
     * Sets isLoading true, then on the main dispatcher of viewModelScope clears it again on both
     * success and failure.
     */
    fun getSurveyDetails() {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val response = prmRepository.getSurveyDetails()
                _isLoading.value = false
                rewardSurveyList = response
                _isRewardSurveyListEmpty.value = response.isEmpty()

                // If at least one survey is not completed, only those are shown; otherwise the
                // full list is shown, which is also the path for an empty response.
                if (response.any { it.isCompleted == false }) {
                    response.filter { it.isCompleted == false }.also {
                        _allSurveyList.value = SurveyLiveDataState.Success(RewardSurveyApiResponse(error = null, rewardSurveyList = it))
                    }
                } else {
                    _allSurveyList.value = SurveyLiveDataState.Success(RewardSurveyApiResponse(error = null, rewardSurveyList = rewardSurveyList))
                    _isIncompleteSurveyAvailable.value = true
                }
            } catch (e: Throwable) {
                _isLoading.value = false
                _allSurveyList.value = SurveyLiveDataState.Error(e)
            }

        }
    }
}

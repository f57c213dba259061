/*
 * Loads onboarding activities, product search results and business profile information from the
 * two repositories, and exposes each as LiveData wrapped in LoadingState. Each loader launches a
 * coroutine in viewModelScope, publishes Loading, then either Success with the fetched data or
 * Error with the caught throwable. Loading activities also recomputes the total and earned reward
 * points and may mark the journey completed. Callers observe the LiveData and trigger each load
 * explicitly; nothing is fetched on construction.
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.ProductRepository
import com.welvibex.torvaTro.base.model.OnboardingActivity
import com.welvibex.torvaTro.base.model.OnboardingBusinessInformation
import com.welvibex.torvaTro.base.model.SearchProductResult
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.utils.LoadingState

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model through the assisted Factory, whose create method takes no
 * arguments, so both repositories come from injection alone.
 */
@HiltViewModel(assistedFactory = OnBoardingActivitiesViewModel.Factory::class)
class OnBoardingActivitiesViewModel @AssistedInject constructor(
    private val productRepository: ProductRepository,
    private val prmRepository: PrmRepository,
): ViewModel() {

    private val _onboardingActivities: MutableLiveData<LoadingState<List<OnboardingActivity>>> = MutableLiveData()
    val onboardingActivities: LiveData<LoadingState<List<OnboardingActivity>>> = _onboardingActivities

    private val _searchProductResult: MutableLiveData<LoadingState<SearchProductResult>> = MutableLiveData()
    val searchProductResult: LiveData<LoadingState<SearchProductResult>> = _searchProductResult

    private val _totalRewardPoint: MutableLiveData<Int> = MutableLiveData()
    val totalRewardPoint: LiveData<Int> = _totalRewardPoint

    private val _earnedRewardPoint: MutableLiveData<Int> = MutableLiveData()
    val earnedRewardPoint: LiveData<Int> = _earnedRewardPoint

    private val _businessInformation: MutableLiveData<LoadingState<List<OnboardingBusinessInformation>>> = MutableLiveData()
    val businessInformation: LiveData<LoadingState<List<OnboardingBusinessInformation>>> = _businessInformation

    /**
     * Starts false and is only ever set to true, so once a load marks the journey completed it
     * stays completed for this view model's lifetime.
     */
    private val _isOnboardingJourneyCompleted = MutableLiveData(false)
    private val isOnboardingJourneyCompleted: LiveData<Boolean> = _isOnboardingJourneyCompleted

    /**
     * Running sums used while scanning the activity list; both are reset to zero on every load so
     * repeated calls do not accumulate.
     */
    private var earnedPoints: Int = 0
    private var totalPoints: Int = 0

    fun isOnboardingJourneyCompleted(): LiveData<Boolean> = isOnboardingJourneyCompleted

    fun getOnboardingActivities() {
        viewModelScope.launch {
            runCatching {
                _onboardingActivities.value = LoadingState.Loading
                // The repository call runs before flowOf wraps its result, so any exception it
                // throws lands in onFailure; the single-value flow emits exactly once.
                flowOf(prmRepository.getOnboardingActivities()).collectLatest { activities ->
                    _onboardingActivities.value = LoadingState.Success(activities)
                    earnedPoints = 0
                    totalPoints = 0
                    activities.forEach {
                        // Activities with null rewardPoints add to neither sum. Example: 10 points
                        // completed, 20 not completed, one null gives total 30 and earned 10.
                        it.rewardPoints?.let { total ->
                            totalPoints += total
                            if (it.completed == true) {
                                it.rewardPoints?.let { earned -> earnedPoints += earned }
                            }
                        }
                    }

                    // An empty list or a list without any rewardPoints leaves both sums at 0,
                    // which also counts as completed.
                    if (totalPoints == earnedPoints)  _isOnboardingJourneyCompleted.value = true
                    _totalRewardPoint.value = totalPoints
                    _earnedRewardPoint.value = earnedPoints
                }
            }.onFailure {
                _onboardingActivities.value = LoadingState.Error(it)
            }
        }
    }

    fun getProductSearchResult(searchString: String, codeScanningResults: CodeScanningResults?) {
        viewModelScope.launch {
            runCatching {
                _searchProductResult.value = LoadingState.Loading
                // A null search result throws at the not-null assertion, and runCatching turns
                // that into an Error state.
                flowOf(productRepository.searchProducts(searchString)!!).collectLatest {
                    // Carries the original query and optional scan result alongside the products
                    // so observers can tell which search produced them.
                    val searchProductResult = SearchProductResult(it, searchString, codeScanningResults)
                    _searchProductResult.value = LoadingState.Success(searchProductResult)
                }
            }.onFailure {
                _searchProductResult.value = LoadingState.Error(it)
            }
        }
    }

    fun getBusinessProfileInformation() {
        viewModelScope.launch {
            runCatching {
                _businessInformation.value = LoadingState.Loading
                // Emits once; the previous Success is replaced rather than merged on each call.
                flowOf(prmRepository.getOnboardingBusinessInformation()).collectLatest {
                    _businessInformation.value = LoadingState.Success(it)
                }
            }.onFailure {
                _businessInformation.value = LoadingState.Error(it)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): OnBoardingActivitiesViewModel
    }

}

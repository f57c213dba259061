/*
 * Loads the rewards catalogue and the reward stats at the same time through the repository and
 * publishes them together as one state in combinedLiveData. fetchData starts both requests before
 * waiting on either, and posts Success only when both return a non-null result. A failed request
 * posts Error on its own.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.GiftCategoryDto
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CatalogueViewModel(private val repository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())) :
    ViewModel() {
    val mLoader = MutableLiveData(true)
    /**
     * Starts as Loading, so observers see a loading state before the first fetchData result
     * arrives.
     */
    val combinedLiveData = MutableLiveData<CatalogueLiveDataState<CombinedData>>(
        CatalogueLiveDataState.Loading)

    data class CombinedData(
        val gifts: List<GiftCategoryDto>?,
        val points: RewardsStatsModel?
    )

    fun fetchData() {
        mLoader.value = true
        viewModelScope.launch {
            // Both async blocks start before either await, so the two repository calls run
            // concurrently. runCatching turns an exception into a failed Result instead of letting
            // it cancel the scope.
            val giftsDeferred = async {
                runCatching {
                    repository.getRewardsCatalogue()
                }.onFailure {
                    // viewModelScope runs on the main thread, so setValue is allowed here. If both
                    // requests fail, Error is posted twice.
                    combinedLiveData.setValue(CatalogueLiveDataState.Error(it))
                }
            }
            val rewardPointsDeferred = async {
                runCatching {
                    repository.getRewardStatsData()
                }.onFailure {
                    combinedLiveData.setValue(CatalogueLiveDataState.Error(it))
                }
            }

            // Wait for both requests to complete
            val giftsResult = giftsDeferred.await().getOrNull() ?: return@launch
            val pointsResult = rewardPointsDeferred.await().getOrNull() ?: return@launch

            combinedLiveData.setValue(CatalogueLiveDataState.Success(CombinedData(giftsResult, pointsResult)))
        }
    }
}

/*
 * Places digital reward orders through a repository and exposes the outcomes, along with the
 * screen's quantity, spinner selection and subcategory, as LiveData. Each order method first sets
 * the loader flag. It then launches a coroutine in viewModelScope that awaits the repository call
 * and posts either a Success wrapping the result or an Error wrapping the thrown exception. The
 * two Edenred order methods write to the same LiveData, so an observer sees whichever call
 * finishes last. The update methods push values from the UI into their LiveData.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.ApiResponse
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.EdenredPlaceDigitalOrder
import com.welvibex.torvaTro.base.model.EdenredPlaceGenericOrder
import com.welvibex.torvaTro.base.model.PlaceEdenredOrderApiResponse
import com.welvibex.torvaTro.base.model.RewardPlaceDigitalOrder
import com.welvibex.torvaTro.base.model.SubCategoryDto
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.AsyncTasks

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * When no repository is passed in, the default argument builds one here, and tests can supply any
 * other PrmRepository.
 */
class PlaceDigOrderViewModel(
    val repository: PrmRepository = PrmRepositoryImpl(
        AmplifySDKImpl(),
        AsyncTasks(AmplifySDKImpl())
    )
) :
    ViewModel() {
    val _placeDigitalOrderLiveData = MutableLiveData<CatalogueLiveDataState<ApiResponse>>()
    val placeDigitalOrderLiveData: LiveData<CatalogueLiveDataState<ApiResponse>>
        get() = _placeDigitalOrderLiveData

    private val _edenredPlaceOrderLiveData = MutableLiveData<CatalogueLiveDataState<PlaceEdenredOrderApiResponse>>()
    val edenredPlaceDigitalOrderLiveData: LiveData<CatalogueLiveDataState<PlaceEdenredOrderApiResponse>>
        get() = _edenredPlaceOrderLiveData

    private val _quantity = MutableLiveData<Int>()
    val quantity: LiveData<Int> = _quantity


    private val _spinnerItem = MutableLiveData<Int?>()
    val spinnerItem: LiveData<Int?> = _spinnerItem

    /**
     * Every order method sets this to true before launching, and nothing in this class sets it
     * back to false.
     */
    val mLoader = MutableLiveData<Boolean>(false)


    private val _subCategoryLiveData = MutableLiveData<SubCategoryDto>()
    val subCategoryLiveData: LiveData<SubCategoryDto>
        get() = _subCategoryLiveData

    fun placeOrderForDigitalProduct(order: RewardPlaceDigitalOrder) {
        mLoader.value = true
        viewModelScope.launch {
            try {
                val result = repository.placeDigitalOrder(order)
                // flowOf emits the single result once, so this block runs exactly once.
                // viewModelScope runs on the main dispatcher, which is why assigning .value
                // directly works here.
                flowOf(result).collectLatest {
                    // The first ApiResponse argument is left null and the repository result goes
                    // in the second.
                    _placeDigitalOrderLiveData.value = CatalogueLiveDataState.Success(ApiResponse(null, it))
                }
            } catch (e: Throwable) {
                // Any throwable from the repository call lands here, so the observer receives an
                // Error instead of the coroutine failing silently.
                _placeDigitalOrderLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }

    fun placeEdenredOrderForDigitalProduct(order: EdenredPlaceDigitalOrder) {
        mLoader.value = true
        viewModelScope.launch {
            try {
                val result = repository.placeEdenredDigitalOrder(order)
                flowOf(result).collectLatest {
                    _edenredPlaceOrderLiveData.value = CatalogueLiveDataState.Success(PlaceEdenredOrderApiResponse(null, it))
                }
            } catch (e: Throwable) {
                _edenredPlaceOrderLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }

    fun placeEdenredOrderGenericForDigitalProduct(order: EdenredPlaceGenericOrder) {
        mLoader.value = true
        viewModelScope.launch {
            try {
                val result = repository.placeEdenredGenericOrder(order)
                flowOf(result).collectLatest {
                    // This shares _edenredPlaceOrderLiveData with
                    // placeEdenredOrderForDigitalProduct, so an observer cannot tell which of the
                    // two calls produced a result.
                    _edenredPlaceOrderLiveData.value = CatalogueLiveDataState.Success(PlaceEdenredOrderApiResponse(null, it))
                }
            } catch (e: Throwable) {
                _edenredPlaceOrderLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }

    fun updateQuantity(qty: Int) {
        _quantity.value = qty
    }

    fun updateSpinnerSelectedValue(value: Int?) {
        // A null value is forwarded as is, so observers must handle a cleared selection.
        _spinnerItem.value = value
    }

    fun updateSubCategory(subCategory: SubCategoryDto?) {
        // A null argument is stored unchanged, so observers of subCategoryLiveData can receive
        // null despite its non-null type parameter.
        _subCategoryLiveData.value = subCategory
    }

}

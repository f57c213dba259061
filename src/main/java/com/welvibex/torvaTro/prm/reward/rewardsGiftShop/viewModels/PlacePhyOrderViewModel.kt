/*
 * Holds the screen state for ordering a physical reward and choosing a delivery address, and
 * passes orders to the repository. Creating the model starts an address-list load at once. Each
 * order or load call sets mLoader to true, then in a viewModelScope coroutine fetches a single
 * result and posts Success or Error to its own LiveData. Quantity, spinner choice and sub-category
 * are plain holders that the UI sets through the update methods and reads back.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.AddressData
import com.welvibex.torvaTro.base.model.ApiResponse
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.EdenredPlaceGenericOrder
import com.welvibex.torvaTro.base.model.ListOfAddressApiResponse
import com.welvibex.torvaTro.base.model.PlaceEdenredOrderApiResponse
import com.welvibex.torvaTro.base.model.RewardPlacePhysicalOrder
import com.welvibex.torvaTro.base.model.SubCategoryDto
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.AsyncTasks

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * If no repository is passed in, a PrmRepositoryImpl is built from two separate AmplifySDKImpl
 * instances.
 */
class PlacePhyOrderViewModel(val repository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl(), AsyncTasks(
    AmplifySDKImpl()
))) :ViewModel(){
    /**
     * Starts as Loading, so an observer sees the loading state until the first address fetch
     * finishes or fails.
     */
    val addressListLiveData = MutableLiveData<CatalogueLiveDataState<ListOfAddressApiResponse>>(CatalogueLiveDataState.Loading)
    /**
     * Both this field and its read-only view are public, so callers can also write to it directly.
     */
    val _isOrderPlacedSuccessLiveData = MutableLiveData<CatalogueLiveDataState<ApiResponse>>(CatalogueLiveDataState.Loading)
    val isOrderPlacedSuccessLiveData: LiveData<CatalogueLiveDataState<ApiResponse>>
        get() = _isOrderPlacedSuccessLiveData
    val _edenredPlaceOrderLiveData = MutableLiveData<CatalogueLiveDataState<PlaceEdenredOrderApiResponse>>(CatalogueLiveDataState.Loading)
    val edenredPlaceOrderLiveData: LiveData<CatalogueLiveDataState<PlaceEdenredOrderApiResponse>>
        get() = _edenredPlaceOrderLiveData
    private val _quantity = MutableLiveData<Int?>()
    private val _spinnerItem = MutableLiveData<Int?>()
    /**
     * Every call that starts a request sets this to true.
     */
    val mLoader: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _subCategoryLiveData = MutableLiveData<SubCategoryDto?>()
    val subCategoryLiveData: LiveData<SubCategoryDto?>
        get() = _subCategoryLiveData

    /**
     * The address fetch starts at construction, so there is no need to call getListOfAddress
     * first.
     */
    init {
        getListOfAddress()
    }

    val quantity: LiveData<Int?> get() {
        return _quantity
    }

    val spinnerItem: LiveData<Int?> get() {
        return _spinnerItem
    }

     fun placeOrderForPhyProduct(order: RewardPlacePhysicalOrder) {
        mLoader.value = true
        viewModelScope.launch {
            try {
                // The repository call runs before the flow is built but still inside the try, so
                // an exception it throws goes to the catch; flowOf then emits that one result, so
                // the collector runs once.
                flowOf(repository.placePhysicalOrder(order)).collectLatest { result ->
                    _isOrderPlacedSuccessLiveData.value = CatalogueLiveDataState.Success(
                        ApiResponse(
                            null,
                            result
                        )
                    )
                }
            } catch (e: Throwable) {
                // A failed order replaces any earlier state, so an observer sees Error in place of
                // Loading or an older Success.
                _isOrderPlacedSuccessLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }

    fun placeEdenredOrderForPhyProduct(order: EdenredPlaceGenericOrder) {
        mLoader.value = true
        viewModelScope.launch {
            try {
                // Follows the same single-emission pattern as the physical order, but reports to
                // the Edenred LiveData.
                flowOf(repository.placeEdenredGenericOrder(order)).collectLatest { result ->
                    _edenredPlaceOrderLiveData.value = CatalogueLiveDataState.Success(
                        PlaceEdenredOrderApiResponse(
                            null,
                            result,
                        )
                    )
                }
            } catch (e: Throwable) {
                _edenredPlaceOrderLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }

    fun getListOfAddress() {
        mLoader.value = true
        viewModelScope.launch {
            try {
                // The fetched AddressData is rebuilt by reformatList, and only its result is
                // wrapped again for the LiveData.
                flowOf(repository.getRewardsAddressList()).collectLatest { result ->
                    val newList = result.reformatList()
                    addressListLiveData.value = CatalogueLiveDataState.Success(
                        ListOfAddressApiResponse(
                            null,
                            newList.result
                        )
                    )
                }
            } catch (e: Throwable) {
                addressListLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }


    /**
     * A null value is stored as it is, which clears the quantity seen by observers.
     */
    fun updateQuantity(qty: Int?) {
        _quantity.value = qty
    }

    // Wraps a copy of the address list in a response without an error part
    internal fun AddressData.reformatList(): ListOfAddressApiResponse {
        // Only the addresses field is passed into the new AddressData.
        val addressData = AddressData(
            addresses = this.addresses
        )
        return ListOfAddressApiResponse(null, result = addressData)
    }

    /**
     * Only stores the given value; this class does not check it against the spinner's items.
     */
    fun updateSpinnerSelectedValue(value: Int?) {
        _spinnerItem.value = value
    }

    /**
     * Passing null clears the sub-category held for observers.
     */
    fun updateSubCategory(subCategory: SubCategoryDto?) {
        _subCategoryLiveData.value = subCategory
    }
}

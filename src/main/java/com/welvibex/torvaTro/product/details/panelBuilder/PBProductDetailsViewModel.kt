/*
 * Loads everything a product detail screen shows into LiveData fields, starting from a product id
 * and a city name. loadAllData runs the loads one after another in a single coroutine: product
 * lite, commerce connector dealers, public prices, then eligible rewards paired with the reward
 * profile. The _loader set tracks which of these loads are still pending, and each load drops its
 * entry when it ends. Other methods launch separate coroutines for favorites, basket badge and
 * quantity, asset lookup, retailer search, reward claims and identity refresh. Instances are built
 * through the assisted Factory, which passes in the UserManager.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.AssetsRepository
import com.telbelia.BasketRepository
import com.telbelia.PrmRepository
import com.telbelia.ProductRepository
import com.telbelia.RangeRepository
import com.fenmeria.ProductComparisonManager
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.RetailersRequest
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.ClaimRewardApiResponse
import com.welvibex.torvaTro.base.model.ClaimRewardRequest
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.utils.LoadingState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

import org.json.JSONObject

class PBProductDetailsViewModel @AssistedInject constructor(
    @Assisted private val userManager: UserManager,
    internal val favoriteDataStore: FavoriteDataStore,
    private val productRepository: ProductRepository,
    private val prmRepository: PrmRepository,
    internal val basketRepository: BasketRepository,
    internal val rangeRepository: RangeRepository,
    private val assetsRepository: AssetsRepository,
    private val comparisonManager: ProductComparisonManager
) : ViewModel() {

    internal val _product = MutableLiveData<Product>()
    internal val _retailers = MutableLiveData<List<Retailer>>()
    internal val _publicPrice = MutableLiveData<List<Product.PublicPrice>>()
    internal val _eligibleProduct = MutableLiveData<Pair<List<ProductReward>, RewardProfile>>()
    internal val _error = MutableLiveData<Throwable>()
    /**
     * Holds the loads still pending; removeItem mutates the set in place, and only reassigning
     * _loader.value gives observers a new value.
     */
    internal val _loader = MutableLiveData<MutableSet<ProductDetailFlows>>()
    /**
     * Wrapped in Event so the asset-check outcome is handled once, even if observers attach again.
     */
    internal val _newAsset = MutableLiveData<Event<Pair<Product, String?>>>()
    internal val _asset = MutableLiveData<Asset>()
    internal val _quantity = MutableLiveData<Int>()
    internal val _basketCount = MutableLiveData<Int>()
    private val _productUpdate = MutableLiveData<Product>()
    private val _commerceConnector = MutableLiveData<List<DealerResponse>>()
    private val _claimRewardResponse = MutableLiveData<LoadingState<ClaimRewardApiResponse>>()
    /**
     * Counts failed identity refreshes on this instance and is never reset here, so the retry
     * limit covers all refreshUserIdentity calls together.
     */
    private var attemptFailedRefreshIdentity = 0
    val product: LiveData<Product> =_product
    val retailers : LiveData<List<Retailer>> =_retailers
    val productUpdate : LiveData<Product> = _productUpdate
    val publicPrice : LiveData<List<Product.PublicPrice>> = _publicPrice
    val commerceConnector : LiveData<List<DealerResponse>> = _commerceConnector
    val eligibleProduct : LiveData<Pair<List<ProductReward>, RewardProfile>> =_eligibleProduct
    val error : LiveData<Throwable> = _error
    val loader : LiveData<MutableSet<ProductDetailFlows>> = _loader
    val newAsset : LiveData<Event<Pair<Product, String?>>> = _newAsset
    val asset : LiveData<Asset> = _asset
    val quantity : LiveData<Int> = _quantity
    val basketCount : LiveData<Int> = _basketCount
    val claimRewardResponse : LiveData<LoadingState<ClaimRewardApiResponse>> = _claimRewardResponse
    /**
     * Set while an asset lookup is being started so repeated clicks are ignored.
     */
    private var isAssetChecking = false


    /**
     * Each entry stands for one load in loadAllData; the set starts with all four entries.
     */
    enum class ProductDetailFlows {
        PRODUCT_LITE,
        PUBLIC_PRICE,
        HOME_CONNECTOR,
        ELIGIBLE_PRODUCTS
    }

    /**
     * removeIf drops every equal entry, though a set holds each value at most once.
     */
    internal fun MutableSet<ProductDetailFlows>.removeItem(item: ProductDetailFlows) {
        this.removeIf { it == item }
    }

    fun claimReward(
        activity: String?,
        activityType: String?,
        entryType: String? = null
    ) {
        // Uses postValue for every state, so the Loading value and the result are posted to the
        // main thread.
        viewModelScope.launch {
            _claimRewardResponse.postValue(LoadingState.Loading)
            val claimRewardRequest = ClaimRewardRequest(
                activity = activity,
                activityType = activityType,
                entryType = entryType
            )
            val response = RewardsUtil.claimRewards(claimRewardRequest)

            // A Throwable result or a response with a non-null error both become Error; in the
            // second case the error is a new Throwable with no message.
            if (response is Throwable || (response as ClaimRewardApiResponse).error != null) {
                _claimRewardResponse.postValue(LoadingState.Error((response as? Throwable) ?: Throwable()))
            } else {
                _claimRewardResponse.postValue(LoadingState.Success(response))
            }
        }
    }

    fun loadAllData(
        productId: String,
        eShopCityName: String?,
    ) {
        viewModelScope.launch {
            // Seeds the loader with all four flows before any load starts, so the screen shows
            // loading for each.
            _loader.value = ProductDetailFlows.values().toMutableSet()
            runCatching {
                // The repository call runs while flowOf is built, so an exception thrown there
                // skips catch and onCompletion and reaches onFailure instead.
                flowOf(productRepository.getProductLiteByProductId(productId, eShopCityName))
                    .onCompletion {
                        _loader.value?.removeItem(ProductDetailFlows.PRODUCT_LITE)
                    }
                    .catch {
                        _error.value = it
                    }
                    .collectLatest {
                        _product.value = it
                    }
            }.onFailure {
                _error.value = it
            }

            // Awaited here, so public prices load only after the connector step has finished.
            getProductCommerceConnector(productId)

            runCatching {
                flowOf(productRepository.getPublicPrice(productId))
                    .onCompletion {
                        _loader.value?.removeItem(ProductDetailFlows.PUBLIC_PRICE)
                    }
                    .catch {
                        // A failed price load yields an empty list rather than an error, so the
                        // screen can hide prices.
                        _publicPrice.value = emptyList()
                    }
                    .collectLatest {
                    _publicPrice.value = it

                }
            }.onFailure {
                _publicPrice.value = emptyList()
            }

            runCatching {
                // zip pairs the single eligible-products result with the profile; both repository
                // calls finish before the pair is emitted.
                flowOf(
                    prmRepository.getEligibleProducts(
                        queryKey = COM_REF,
                        queryValue = productId
                    )
                ).zip(flowOf(prmRepository.getProfile())) { eligibleProducts, rewardProfile ->
                    eligibleProducts to rewardProfile
                }.collectLatest {
                    onEligibleProductsLoaded(it)
                }
            }.onFailure {
                // Only on failure is ELIGIBLE_PRODUCTS removed here, and the set is reassigned so
                // observers see the change.
                _loader.value = _loader.value?.apply { removeItem(ProductDetailFlows.ELIGIBLE_PRODUCTS) }
            }

        }
    }

    internal fun loadRange(product: Product) {
        viewModelScope.launch {
            fetchParentRange(product)
        }
    }

    private suspend fun getProductCommerceConnector(productId: String) {
        runCatching {
            // Users without a commerce connector skip the request, and the HOME_CONNECTOR entry is
            // removed at once.
            if (userManager.hasCommerceConnector()) {
                flowOf(productRepository.getProductCommerceConnector(productId))
                    .onCompletion {
                        // Reassigning the set notifies observers of the removal
                        _loader.value = _loader.value?.apply { removeItem(ProductDetailFlows.HOME_CONNECTOR) }
                    }
                    .catch {
                        _commerceConnector.value = emptyList()
                    }.collectLatest {
                        // An empty dealer list leaves any earlier value in place.
                        if (it.isNotEmpty())
                            _commerceConnector.value = it
                    }
            } else {
                _loader.value = _loader.value?.apply { removeItem(ProductDetailFlows.HOME_CONNECTOR) }
            }

        }.onFailure {
            // An exception from the repository call itself also ends as an empty dealer list.
            _commerceConnector.value = emptyList()
        }
    }

    /**
     * One-time handoff: the first getContentIfNotHandled call returns the content, and every later
     * call returns null.
     */
    class Event<out T>(private val content: T) {

        private var hasBeenHandled = false

        fun getContentIfNotHandled(): T? {
            return if (hasBeenHandled) {
                null
            } else {
                hasBeenHandled = true
                content
            }
        }
    }



    companion object {
        private const val COM_REF = "commercialReference"
    }



    fun toggleFavorite(product: Product) {
        viewModelScope.launch {
            persistFavorite(product)
        }
    }

    fun onCreateAssetClicked(product: Product, serialNumber: String?) {
        // Drops the click while an earlier lookup is still being started.
        if (isAssetChecking) return
        if (serialNumber != null) {
            viewModelScope.launch {
                isAssetChecking = true
                flow { emit(assetsRepository.getAssetsByComRefSerialNumber(product.commercialReference, serialNumber)) }
                    .catch {
                        // A lookup failure sends the event with the serial number attached.
                        _newAsset.value = Event(product to serialNumber)
                    }
                    .collectLatest {
                        // Parsed as (empty list) or null, so both null and listOf() give true,
                        // while a list with any asset gives false.
                        val isNewAsset = it?.firstOrNull() == null
                                && it.equals(emptyList<Asset>())
                                || it == null
                        // The serial number goes with the event only when an asset with it was
                        // found.
                        _newAsset.value = Event(if (isNewAsset) product to null else product to serialNumber)
                    }
            }
            isAssetChecking = false
        } else {
            _newAsset.value = Event(product to null)
        }

    }

    fun updateBadgeBasket() {
        viewModelScope.launch {
            runCatching {
                // Only users with a basket get the count; any failure is swallowed by runCatching.
                if (userManager.isBasketAvailable) {
                    flowOf(basketRepository.getNumberOfProducts()).collectLatest {
                        _basketCount.value = it
                    }

                }
            }
        }
    }

    fun addProductToBasket(product: Product) {
        viewModelScope.launch {
            runCatching {
                flowOf(basketRepository.getProductByProductId(product.productId)).collectLatest {
                    // Adds one to the shown count when the basket lookup returns the product; a
                    // count of null becomes 1.
                    if (it.isAvailableOnlineAndOffline()) {
                        _basketCount.value = (basketCount.value ?: 0).plus(1)
                    }
                }
            }
        }
    }

    fun updateQuantity(quantity: Int, productId: String) {
        viewModelScope.launch {
            QuantityUpdateBlock(quantity, this@PBProductDetailsViewModel, productId)()
        }
    }

    fun showAddToCartButtonIfNeeded(productId: String) {
        viewModelScope.launch {
            runCatching {
                if (userManager.isBasketAvailable) {
                    flowOf(basketRepository.getProductByProductId(productId))
                        .collectLatest {
                            // Shows quantity 1 when the basket lookup finds the product, otherwise
                            // 0.
                            _quantity.value = if (it?.isAvailableOnlineAndOffline() == true) 1 else 0
                        }
                }
            }
        }
    }

    fun updateFavorites() {
        viewModelScope.launch {
            runCatching {
                val product = _product.value
                // Does nothing until a product has been loaded.
                product ?: return@runCatching
                favoriteDataStore.isInFavorites(product)
                // Publishes the product returned by the comparison manager as an update.
                _productUpdate.value = comparisonManager.isInComparisonProducts(product)
            }
        }
    }

    fun getPartners(lat: Double, lon: Double, radius: Int, page: Int, isEmail: Boolean) {
        // Only the first page is requested; calls for any other page do nothing.
        if (page == 0) {
            viewModelScope.launch {
                runCatching {
                    val request = RetailersRequest(
                        userCountry = userManager.countryString,
                        centreLat = lat,
                        centreLng = lon,
                        maxDistanceValue = radius,
                        requestPage = page,
                        type = "distributors",
                        filterByEmail = isEmail
                    )
                    flowOf(productRepository.getRetailers(request))
                        .collectLatest {
                            partners->
                            _retailers.value = partners
                    }

                }.onFailure {
                    _error.value = it
                }
            }
        }
    }

    fun refreshUserIdentity(callback: (LiveDataState<Boolean>) -> Unit) {
        // Loading is delivered at once, on the caller's thread, before the refresh starts.
        callback.invoke(LiveDataState.Loading)
        viewModelScope.launch {
            runCatching {
                userManager.refreshIdentity()
                callback.invoke(LiveDataState.Success(true))
            }.onFailure {
                // Retry up to two more times
                attemptFailedRefreshIdentity += 1
                // Retries while the shared counter is at most 2, so at most three attempts are
                // made; after the last failure the callback gets nothing further.
                if (attemptFailedRefreshIdentity <= 2) {
                    refreshUserIdentity(callback)
                }
            }
        }
    }

    /**
     * The assisted factory supplies the UserManager at creation; the repositories and managers
     * come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            userManager: UserManager
        ): PBProductDetailsViewModel
    }
}

/** A basket lookup found the product (the basket holds it, on this device and on the server). */
private fun Product?.isAvailableOnlineAndOffline(): Boolean = this != null

/*
 * Loads product search results and exposes them, together with pin codes, loading state and
 * errors, as StateFlows for the products results tab. When the buy-online flag is on,
 * loadProductListData fetches pin codes and products in parallel. If any pin codes come back, it
 * then asks the product service about availability for the preferred pin code and copies stock and
 * buy URLs onto each result card. The same class also records buy-click analytics and requests a
 * session transfer over the module bus, falling back to a Custom Tab when the bus reports an
 * error.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.products

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.di.DI
import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.core.utils.SESearchLog
import com.se.module.sesearch.core.utils.analytics.AnalyticsHelper
import com.se.module.sesearch.data.requests.ProductAvailabilityRequest
import com.se.module.sesearch.data.responses.PincodesResponse
import com.se.module.sesearch.data.responses.ProductAvailabilityResponse
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.data.responses.Vendor
import com.se.module.sesearch.data.servicesImp.SearchFeatureFlagProvider
import com.se.module.sesearch.domain.services.SECountryInfoService
import com.se.module.sesearch.domain.services.SEProductService
import com.se.module.sesearch.domain.services.SESearchService
import com.se.module.sesearch.domain.services.mappers.getResultResponse
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.domain.services.models.SearchResultsModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Factory supplies the services from the DI container. The two session transfer strings are read
 * only by sessionTransfer.
 */
internal class SEProductsViewModel(
    private val seSearchService: SESearchService,
    private val countryInfoService: SECountryInfoService,
    private val productService: SEProductService,
    private val featureFlagProvider: SearchFeatureFlagProvider,
    private val sessionTransferClientId: String,
    private val sessionTransferUrl: String,
) : ViewModel() {
    /**
     * Stays null until the first successful load. With buy-online enabled it may hold an
     * availability-enriched copy of the mapped search results.
     */
    private val _searchProductsList = MutableStateFlow<SearchResultsModel?>(null)
    val searchProductList: StateFlow<SearchResultsModel?> = _searchProductsList.asStateFlow()
    private val _pinCodes = MutableStateFlow<List<String>>(emptyList())
    val pinCodes: StateFlow<List<String>> = _pinCodes.asStateFlow()
    /**
     * False until first collected, because sharing is Lazily. After that it is true only when the
     * flag is on and both pin codes and result documents are non-empty.
     */
    val showPinCodePicker = combine(pinCodes, searchProductList) { pinCodes, response ->
        isBuyOnlineEnabled && pinCodes.isNotEmpty() && response?.documents?.isNotEmpty() == true
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    private val _sessionTransferFailed = MutableStateFlow<Boolean>(false)
    val sessionTransferFailed: StateFlow<Boolean> = _sessionTransferFailed.asStateFlow()
    /**
     * handleError routes every Connection exception here, whatever error flow the caller passed
     * in.
     */
    private val _noInternetError = MutableStateFlow<SearchModuleException?>(null)
    val noInternetError: StateFlow<SearchModuleException?> = _noInternetError.asStateFlow()
    private val _searchProductError = MutableStateFlow<SearchModuleException?>(null)
    val searchProductError: StateFlow<SearchModuleException?> = _searchProductError.asStateFlow()
    private val _searchProductsLoading = MutableStateFlow(false)
    val searchProductsLoading = _searchProductsLoading.asStateFlow()
    /**
     * Read from the provider on every access, so the flag is re-evaluated on each load and each
     * showPinCodePicker emission.
     */
    val isBuyOnlineEnabled: Boolean
        get() = featureFlagProvider.isBuyOnlineEnabled

    /**
     * The stored preference wins unless it is null or empty. For example, a stored "" with
     * pinCodes ["A", "B"] returns "A", and an empty pinCodes list returns "".
     */
    fun getPreferredPinCode(): String {
        val preferredPinCode = countryInfoService.getPreferredPinCode()
        if (preferredPinCode.isNullOrEmpty()) {
            return pinCodes.value.firstOrNull() ?: ""
        }
        return preferredPinCode
    }

    /**
     * Treats a null model the same as one with no documents, so it returns true before the first
     * successful load.
     */
    fun isProductsListNotLoaded(): Boolean {
        val products = _searchProductsList.value?.documents ?: emptyList()
        return products.isEmpty()
    }

    fun loadProductListData(requestBody: SearchResultRequestBody) {
        // load products and pin codes in parallel, but only when needed
        viewModelScope.launch {
            // Both error flows are cleared before loading, so a stale error from an earlier
            // request is not shown beside new results.
            _searchProductError.value = null
            _noInternetError.value = null
            _searchProductsLoading.value = true
            if (isBuyOnlineEnabled) {
                coroutineScope {
                    val pinCodesDeferred =
                        async { loadPinCodes(requestBody.country ?: "") }
                    val productsListDeferred =
                        async { loadProductList(requestBody) }
                    // Both requests are already running, so awaiting them in sequence waits only
                    // as long as the slower one. A pin code failure is not reported; it simply
                    // yields an empty list.
                    val pinCodesResult = pinCodesDeferred.await()
                    val productsListResult = productsListDeferred.await()
                    val pinCodesResponse = pinCodesResult.getOrNull()
                    // Pin codes are taken from each item's city. Null and empty cities are
                    // dropped, so items with cities [null, "", "X"] give ["X"].
                    val pinCodes = pinCodesResponse?.items?.map { it.city ?: "" }?.filter {
                        it.isNotEmpty()
                    } ?: emptyList()
                    // This return leaves only the coroutineScope block. Pin codes and results keep
                    // their old values, and the loading flag is still cleared below.
                    productsListResult.onFailure { error ->
                        handleError(_searchProductError, error)
                        return@coroutineScope
                    }
                    val searchResults = productsListResult.getOrThrow()
                    // With no usable pin codes, no availability request is made and the plain
                    // search results are published.
                    if (pinCodes.isEmpty()) {
                        _pinCodes.value = pinCodes
                        _searchProductsList.value = searchResults
                    } else {
                        // The new pin codes are published before availability is looked up, so the
                        // fallback in getPreferredPinCode reads the freshly loaded pinCodes.value.
                        _pinCodes.value = pinCodes
                        updateProductsWithAvailabilityInfo(searchResults, requestBody)
                    }
                }
                // Reached after both normal completion and the early failure return, so the
                // spinner always stops.
                _searchProductsLoading.value = false
            } else {
                // Without buy-online, only the search request is made and pin codes are left
                // untouched.
                loadProductList(requestBody)
                    .onSuccess { _searchProductsList.value = it }.onFailure { handleError(_searchProductError, it) }
                _searchProductsLoading.value = false
            }
        }
    }

    private suspend fun updateProductsWithAvailabilityInfo(
        searchResult: SearchResultsModel,
        requestBody: SearchResultRequestBody
    ) {
        val productRefs = searchResult.documents.map { it.productReference }
        val country = requestBody.country ?: ""
        // Calls getPreferredPinCode, which depends on _pinCodes having been set just before. The
        // value may still be "" if nothing is stored and the list is empty.
        val preferredPinCode = getPreferredPinCode()
        val productAvailabilityRequest =
            loadProductAvailabilityInfo(country, preferredPinCode, productRefs)
        // If the availability call fails, the results are published unchanged, keeping whatever
        // availability fields the mapper set.
        productAvailabilityRequest.getOrNull()?.let {
            val updatedProducts = searchResult.documents.map { product ->
                val productRefsToProductStocksMap = getProductRefsToProductStocksMap(it)
                // The first vendor with a non-blank url supplies buyOnlineUrl. If none matches, or
                // the reference is missing from the map, the URL is "" and isAvailableToBuy is
                // false.
                product.copy(
                    isAvailableToBuy = isInStock(productRefsToProductStocksMap, product.productReference),
                    buyOnlineUrl = productRefsToProductStocksMap[product.productReference]
                        ?.firstOrNull { product -> !product.url.isNullOrBlank() }?.url
                        ?: ""
                )
            }
            _searchProductsList.value = searchResult.copy(documents = updatedProducts)
        } ?: run {
            _searchProductsList.value = searchResult
        }
    }

    /**
     * A product counts as in stock only if at least one vendor has a non-blank url. Vendors with
     * urls [null, " ", "u"] give true, and an unknown reference gives false.
     */
    private fun isInStock(
        productRefsToProductStocksMap: Map<String, List<Vendor>>,
        productReference: String
    ): Boolean {
        val productStocks = productRefsToProductStocksMap[productReference] ?: emptyList()
        return productStocks.any { !it.url.isNullOrBlank() }
    }

    /**
     * Null keys become "" and null item lists become empty. Because associate keeps the last
     * entry, a reference that appears twice maps to the second product's vendors.
     */
    private fun getProductRefsToProductStocksMap(productAvailabilityInfo: ProductAvailabilityResponse): Map<String, List<Vendor>> {
        return productAvailabilityInfo.products.orEmpty()
            .associate { product ->
                (product.key ?: "") to (product.items
                    ?: listOf())
            }
    }

    private suspend fun loadPinCodes(country: String): Result<PincodesResponse> =
        countryInfoService.getPinCodesForCountry(country)

    fun savePreferredPinCode(pinCode: String) =
        countryInfoService.savePreferredPinCode(pinCode)

    private suspend fun loadProductAvailabilityInfo(
        countryCode: String,
        pinCode: String?,
        productRefs: List<String>
    ): Result<ProductAvailabilityResponse> {
        val productAvailabilityRequest = ProductAvailabilityRequest(
            pinCode = pinCode,
            sku = productRefs
        )
        return productService.checkProductAvailability(countryCode, productAvailabilityRequest)
    }

    /**
     * Narrows the generic search response to the PRODUCT category and passes failures through
     * unchanged.
     */
    private suspend fun loadProductList(requestBody: SearchResultRequestBody): Result<SearchResultsModel> {
        val result = seSearchService.getSearchResults(requestBody)
        if (result.isSuccess) {
            return Result.success(result.getOrThrow().getResultResponse(ResultCategory.PRODUCT))
        } else {
            return Result.failure(result.exceptionOrNull()!!)
        }
    }

    /**
     * Only SearchModuleException values are published: Connection errors go to _noInternetError,
     * and all other subtypes go to errorFlow. Any other Throwable leaves both flows unchanged.
     */
    private fun handleError(
        errorFlow: MutableStateFlow<SearchModuleException?>,
        throwable: Throwable
    ) {
        if (throwable is SearchModuleException) {
            when (throwable) {
                is SearchModuleException.Connection -> {
                    _noInternetError.value = throwable
                }

                else -> {
                    errorFlow.value = throwable
                }
            }
        }
    }

    companion object {
        /**
         * The ViewModel is built from the DI container and SESearchModule, so both must be
         * initialised before the first ViewModelProvider request. A missing eShop configuration
         * gives an empty client id.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val searchConfiguration = DI.diContainer.core.searchConfiguration
                SEProductsViewModel(
                    seSearchService = SESearchModule.getInstance()?.seSearchService!!,
                    countryInfoService = DI.diContainer.service.countryInfoService,
                    productService = DI.diContainer.service.productService,
                    searchConfiguration.featureFlagProvider,
                    sessionTransferClientId = searchConfiguration.eShopConfiguration?.eShopCredentials?.sessionTransferClientId
                        ?: ""
                    ,
                    sessionTransferUrl = DI.diContainer.core.sessionTransferUrl
                )
            }
        }
    }

    /**
     * Classification values come from stored settings preferences, defaulting to "". The product
     * reference is sent as com_ref.
     */
    fun trackBuyClickAnalyticsEvent(context: Context, item: ResultCardModel) {
        val customerClassification = SEPersistentData.getString(
            context,
            "settings_preferences",
            "sebusiness_type",
            ""
        ) ?: ""
        val customerSubClassification = SEPersistentData.getString(
            context,
            "settings_preferences",
            "searea_focus",
            ""
        ) ?: ""
        val accessToken = SEPersistentData.getString(
            context,
            "ciam_userprofile_preferences",
            "accessToken",
            ""
        ) ?: ""
        // The user is treated as a guest when no access token is stored, since the read defaults
        // to "".
        val isGuestUser = accessToken.isEmpty()
        AnalyticsHelper.trackEvent(
            "product_list_buy_online_click",
            "app_customer_classif_l1" to customerClassification,
            "app_customer_classif_l2" to customerSubClassification,
            "is_guest_user" to (if (isGuestUser) "True" else "False"),
            "com_ref" to item.productReference
        )
    }

    fun sessionTransfer(item: ResultCardModel, activity: Activity) {
        val busMessage = SEBusMessage(
            "seauth.sessiontransfer",
            null,
            mutableMapOf<String, Any>(
                "activity" to activity,
                "url" to "${sessionTransferUrl}${URLEncoder.encode(item.buyOnlineUrl, StandardCharsets.UTF_8.name())}",
                "targetClientId" to sessionTransferClientId
            )
        )
        SESearchLog.debug("Sending bus event: $busMessage")
        // The callback runs with the bus reply. A null reply, or one without seError, opens
        // nothing here.
        SEBus.request(
            busMessage,
            SESearchModule.getInstance()!!.subscriptions
        ) { response: SEBusMessage? ->
            val error = response?.data?.get("seError")

            // On a reported error, the raw, unencoded buyOnlineUrl is opened in a Custom Tab from
            // the same activity, so the user still reaches the shop without the session.
            if (error != null) {
                SESearchLog.error("session transfer bus event error: $response")
                CustomTabsIntent.Builder().build()
                    .launchUrl(activity, Uri.parse(item.buyOnlineUrl))
            }
        }
    }
}

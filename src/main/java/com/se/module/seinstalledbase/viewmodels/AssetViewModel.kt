/*
 * Holds the Android screen state for installed-base assets: it lists, fetches, searches, adds,
 * updates and deletes assets, and validates a scanned device's serial number and commercial
 * reference. Each public method launches a coroutine in viewModelScope on ioDispatcher, builds an
 * Apigee URL from apigeeBaseUrl plus a formatted path, calls a repository and posts the result or
 * an error code to a LiveData pair. Errors go either to the shared error stream or to a
 * per-operation stream, depending on the method. Only the list and search jobs are tracked, so
 * starting a search cancels a running list load and any earlier search.
 */
package com.se.module.seinstalledbase.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.models.AddAssetRequest
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetParent
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetSummary
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.GetProductDetailByCommercialRef
import com.se.module.seinstalledbase.models.GetRangeDetails
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.models.Locale
import com.se.module.seinstalledbase.models.ProductSearchRequest
import com.se.module.seinstalledbase.models.RangeSearchRequest
import com.se.module.seinstalledbase.models.ScanDevice
import com.se.module.seinstalledbase.models.ScanDeviceMediator
import com.se.module.seinstalledbase.models.ScanDeviceValidation
import com.se.module.seinstalledbase.models.Scope
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.IAssetRepository
import com.se.module.seinstalledbase.networks.repositories.IProductRepository
import com.se.module.seinstalledbase.networks.repositories.ISearchRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The product and search repositories are optional; when either is null, the calls that use it
 * yield null instead of failing.
 */
class AssetViewModel(
    internal val assetRepository: IAssetRepository,
    internal val productRepository: IProductRepository? = null,
    internal val searchRepository: ISearchRepository? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Main
) : SEInstalledBaseViewModel() {
    /**
     * Set by getAssets and cancelled by searchAssetBySiteId, so a list load that is still running
     * never posts after a search starts.
     */
    private var swbInProgressJob: Job? = null
    /**
     * Replaced on every search after the previous one is cancelled, so only the latest search can
     * post to assetSearch.
     */
    private var swbInProgressSearchJob: Job? = null

    /**
     * Installed only on the validateAssetSNo coroutine; it catches what that coroutine does not,
     * such as a null commRef or a failing range search, and posts either the API error code or
     * "UNKNOWN_ERROR".
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception is SEInstalledBaseApiException) {
            // postValue may be called from any thread; if several posts happen before the main
            // thread runs, observers see only the last value.
            _error.postValue(exception.apigeeErrorCode)
        } else {
            _error.postValue("UNKNOWN_ERROR")
        }
    }

    /**
     * Each page is wrapped together with the page number it was requested for, so observers can
     * tell which page arrived.
     */
    private val _assets =
        MutableLiveData<SEInstalledBaseApiPageResponse<AssetSummary>?>()
    val assets: LiveData<SEInstalledBaseApiPageResponse<AssetSummary>?>
        get() = _assets

    private val _assetDetail =
        MutableLiveData<Asset?>()
    val assetDetail: LiveData<Asset?>
        get() = _assetDetail

    /**
     * Detail failures have their own stream, apart from the shared error stream.
     */
    private val _assetDetailError = MutableLiveData<String>()
    val assetDetailError: LiveData<String> = _assetDetailError

    internal val _assetSearch =
        MutableLiveData<SEInstalledBaseApiPageResponse<GlobalSearchResponse>?>()
    val assetSearch: LiveData<SEInstalledBaseApiPageResponse<GlobalSearchResponse>?>
        get() = _assetSearch

    internal val _assetSearchError = MutableLiveData<String>()
    val assetSearchError: LiveData<String> = _assetSearchError

    internal val _scanDeviceMediator = MutableLiveData<ScanDeviceMediator?>()
    val scanDeviceMediator: LiveData<ScanDeviceMediator?>
        get() = _scanDeviceMediator

    /**
     * Shared error stream, written by getAssets, addAsset, updateAsset and validateAssetSNo, and
     * by the exception handler.
     */
    internal val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _addStatus = MutableLiveData<AssetStatusResponse>()
    val addStatus: LiveData<AssetStatusResponse> = _addStatus

    private val _updateStatus = MutableLiveData<AssetStatusResponse>()
    val updateStatus: LiveData<AssetStatusResponse> = _updateStatus

    private val _deleteStatus = MutableLiveData<AssetStatusResponse>()
    val deleteStatus: LiveData<AssetStatusResponse> = _deleteStatus

    /**
     * Delete failures have their own stream, so observers of the shared error stream never see
     * them.
     */
    private val _deleteStatusError = MutableLiveData<String>()
    val deleteStatusError: LiveData<String> = _deleteStatusError

    fun getAssets(
        id: String,
        parent: AssetParent,
        assetType: AssetType,
        assetStatus: AssetStatus,
        page: Int,
        size: Int
    ) {
        // The job is stored so a later searchAssetBySiteId call can cancel it.
        swbInProgressJob = viewModelScope.launch(ioDispatcher) {
            try {
                // The arguments fill the placeholders in order, and the status parameter depends
                // on the asset type through apiParam(assetType). Only the search method
                // percent-encodes its input.
                val path = String.format(
                    "/v1/reference-data/installedbase-asset/assets?parent-id=%s&parent=%s&asset-status=%s&asset-type=%s&next-page=%s&page-size=%s",
                    id,
                    parent.value,
                    assetStatus.apiParam(assetType),
                    assetType.type,
                    page,
                    size
                )
                // toHttpUrl throws IllegalArgumentException for a string it cannot parse, and the
                // catch below handles only SEInstalledBaseApiException.
                val url = "$apigeeBaseUrl$path".toHttpUrl()
                val response = assetRepository.getAssets(url)
                // If the repository returns null, null is posted. Otherwise the result is wrapped
                // with the requested page: page 2 gives SEInstalledBaseApiPageResponse(2, result).
                _assets.postValue(response?.let { SEInstalledBaseApiPageResponse(page, it) })
            } catch (e: SEInstalledBaseApiException) {
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    fun getAssetDetail(
        assetId: String
    ) {
        // This job is not tracked, so searches do not cancel it.
        viewModelScope.launch(ioDispatcher) {
            try {
                val url = "$apigeeBaseUrl${String.format("/v1/reference-data/installedbase-asset/assets/%s", assetId)}".toHttpUrl()
                val response = assetRepository.getAssetDetail(url)
                _assetDetail.postValue(response)
            } catch (e: SEInstalledBaseApiException) {
                _assetDetailError.postValue(e.apigeeErrorCode)
            }
        }
    }

    fun searchAssetBySiteId(siteId: String, scope: AssetType, status: AssetStatus, searchText: String, page: Int, size: Int) {
        // Cancels both tracked jobs before starting a new search, so neither a list load nor an
        // older search can post afterwards.
        swbInProgressJob?.cancel()
        swbInProgressSearchJob?.cancel()
        swbInProgressSearchJob = viewModelScope.launch(ioDispatcher) {
            try {
                // Percent-encodes the free text so it cannot break the query string; for example
                // "a b&c" becomes "a%20b%26c".
                val encodedSearch = Uri.encode(searchText)
                val path = String.format(
                    "/v1/reference-data/installedbase-project/projects/search?id=%s&scope=%s&status=%s&search-text=%s&next-page=%s&page-size=%s",
                    siteId,
                    scope.type,
                    status.apiParam(AssetType.SWB),
                    encodedSearch,
                    page,
                    size)
                val url = "$apigeeBaseUrl$path".toHttpUrl()
                // With no search repository, the response is null and null is posted to
                // assetSearch.
                val response = searchRepository?.searchInProgressSwb(url)
                _assetSearch.postValue(response?.let { SEInstalledBaseApiPageResponse(page, it) })
            } catch (e: SEInstalledBaseApiException) {
                _assetSearchError.postValue(e.apigeeErrorCode)
            }
        }
    }

    fun addAsset(addAssetRequest: AddAssetRequest) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // The collection URL with no id takes the new asset's request body.
                val url = "$apigeeBaseUrl/v1/reference-data/installedbase-asset/assets".toHttpUrl()
                val response = assetRepository.addAsset(url, addAssetRequest)
                _addStatus.postValue(response)
            } catch (e: SEInstalledBaseApiException) {
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    fun updateAsset(id: String, updateAssetStatusRequest: UpdateAssetStatusRequest) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Update and delete target the same per-id path; the repository call decides the
                // HTTP method.
                val path = String.format("/v1/reference-data/installedbase-asset/assets/%s", id)
                val url = "$apigeeBaseUrl$path".toHttpUrl()
                val response = assetRepository.updateAsset(url, updateAssetStatusRequest)
                _updateStatus.postValue(response)
            } catch (e: SEInstalledBaseApiException) {
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    fun deleteAsset(id: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val path = String.format("/v1/reference-data/installedbase-asset/assets/%s", id)
                val url = "$apigeeBaseUrl$path".toHttpUrl()
                val response = assetRepository.deleteAsset(url)
                _deleteStatus.postValue(response)
            } catch (e: SEInstalledBaseApiException) {
                _deleteStatusError.postValue(e.apigeeErrorCode)
            }
        }
    }
    /**
     * Checks a scanned device and posts one ScanDeviceMediator: a mismatch of an existing
     * commercial reference, an unknown commercial reference, a serial number that fails
     * validation, or a valid device. The serial-number validation and the product lookup run at
     * the same time.
     */
    fun validateAssetSNo(scanDevice: ScanDevice) {
        viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
            // Starts as UNKNOWN and keeps that value when the device lacks a serial number or
            // commercial reference.
            val scanDeviceMediatorResponse = ScanDeviceMediator(ScanDeviceValidation.UNKNOWN.setData())
            // An existing reference that differs from the scanned one ends validation at once,
            // with no network call.
            if (scanDevice.existCommRef != null && scanDevice.existCommRef != scanDevice.commRef) {
                scanDeviceMediatorResponse.scanDeviceValidation = ScanDeviceValidation.DEVICE_COMM_REF_NOT_MATCHED.setData(scanDevice)
                _scanDeviceMediator.postValue(scanDeviceMediatorResponse)
                return@launch
            }

            val assetValidateUrl = "$apigeeBaseUrl${String.format("/v1/reference-data/installedbase-asset/assets/serialnumber?action=validate&serial-number=%s", Uri.encode(scanDevice.sNo))}".toHttpUrl()
            // Starts serial validation at once, in parallel with the product lookup. Any exception
            // is turned into an "Invalid" status, which later produces DEVICE_SNO_ALREADY_EXIST.
            val assetValidate = async {
                try {
                    assetRepository.validateAssetSNo(assetValidateUrl)
                } catch (_: Exception) {
                    // a failed validation call counts as an invalid serial number
                    AssetStatusResponse(status = "Invalid")
                }
            }

            // The product lookup runs only when there is no existing reference. A non-blank
            // existing reference reaches this point only if it equals commRef, so the lookup is
            // skipped.
            val assetProduct = if (scanDevice.existCommRef.isNullOrBlank()) {
                // If commRef is null, this throws; the exception handler then posts
                // "UNKNOWN_ERROR" and no mediator is posted.
                val commRef = scanDevice.commRef!!
                val scope = Scope(scanDevice.countryCode, "Schneider Electric")
                val locale = Locale(scanDevice.langCode, scanDevice.countryCode)
                val getProductDetailByCommercialRef = GetProductDetailByCommercialRef(commRef, scope = scope, locale = locale)
                val getCommercialRefRequest = ProductSearchRequest(getProductDetailByCommercialRef)
                val getCommercialRefUrl = "$apigeeBaseUrl/v3/reference-data/product/pim-product/products/search".toHttpUrl()
                // A failed lookup or a missing product repository gives null, which is reported as
                // DEVICE_COMM_REF_NOT_FOUND.
                val product = async {
                    try {
                        productRepository?.getProductSearch(getCommercialRefUrl, getCommercialRefRequest)
                    } catch (_: Exception) {
                        null
                    }
                }
                product
            } else {
                null
            }
            var commercialRefStatus: AssetStatusResponse? = null
            // When a lookup is running, the validation result is awaited first. Otherwise it is
            // awaited further down; awaiting the same Deferred again returns the same result.
            if (assetProduct != null) {
                commercialRefStatus = assetValidate.await()
            }
            if (assetProduct != null) {
                val commRefResponse = assetProduct.await()
                // When the commercial reference is not found, that result is posted and the
                // serial-number outcome is ignored.
                if (commRefResponse == null) {
                    scanDeviceMediatorResponse.scanDeviceValidation = ScanDeviceValidation.DEVICE_COMM_REF_NOT_FOUND.setData(scanDevice)
                    _scanDeviceMediator.postValue(scanDeviceMediatorResponse)
                    return@launch
                }
                scanDeviceMediatorResponse.productSearch = commRefResponse

                val rangeRef = commRefResponse.getProductDetailByCommercialRefResponse.productBean.parentRangeId
                // Range details are fetched only when the product names a non-blank parent range.
                if (!rangeRef.isNullOrBlank()) {
                    val scope = Scope(scanDevice.countryCode, "Schneider Electric")
                    val locale = Locale(scanDevice.langCode, scanDevice.countryCode)
                    val getRangeDetail = GetRangeDetails(rangeRef, scope = scope, locale = locale)
                    val getCommercialRefRequest = RangeSearchRequest(getRangeDetail)
                    val getRangeDetailUrl = "$apigeeBaseUrl/v2/reference-data/product/pim-product-offer/ranges/search".toHttpUrl()
                    // Unlike the other two calls, this one has no try. A failure here cancels the
                    // coroutine and goes to the exception handler, so no mediator is posted.
                    val getRangeDetailUpdate = async {
                        productRepository?.getRangeSearch(getRangeDetailUrl, getCommercialRefRequest)
                    }
                    scanDeviceMediatorResponse.rangeSearch = getRangeDetailUpdate.await()
                }
            }
            // Also covers validation that returned null; awaiting again gives the same null, which
            // leads to "UNKNOWN_ERROR" below.
            if (commercialRefStatus == null) {
                commercialRefStatus = assetValidate.await()
            }
            if (commercialRefStatus?.status == null) {
                _error.postValue("UNKNOWN_ERROR")
                return@launch
            }
            // The check ignores case, so "VALID" or "valid" pass. Any other status, including the
            // "Invalid" from a failed call, is reported as an already existing serial number.
            if (commercialRefStatus.status!!.lowercase() != "valid") {
                scanDeviceMediatorResponse.scanDeviceValidation = ScanDeviceValidation.DEVICE_SNO_ALREADY_EXIST.setData(scanDevice)
                _scanDeviceMediator.postValue(scanDeviceMediatorResponse)
                return@launch
            }

            // Both fields must be present for DEVICE_VALID. Otherwise an error is posted, and the
            // mediator below still goes out with UNKNOWN, possibly holding product and range data.
            if (!scanDevice.sNo.isNullOrEmpty() && !scanDevice.commRef.isNullOrBlank()) {
                scanDeviceMediatorResponse.scanDeviceValidation = ScanDeviceValidation.DEVICE_VALID.setData(scanDevice)
            } else {
                _error.postValue("UNKNOWN_ERROR")
            }
            // Posted in both branches above, so observers always get the product and range results
            // gathered so far.
            _scanDeviceMediator.postValue(scanDeviceMediatorResponse)
        }
    }

    /**
     * Passes no dispatcher, so every view model it creates uses the default ioDispatcher.
     */
    class AssetViewModelFactory(
        private val assetRepository: IAssetRepository,
        private val productRepository: IProductRepository? = null,
        private val searchRepository: ISearchRepository? = null
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of AssetViewModel; any other
            // class is rejected with IllegalArgumentException.
            if (modelClass.isAssignableFrom(AssetViewModel::class.java)) {
                return AssetViewModel(assetRepository, productRepository, searchRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

package com.se.module.seinstalledbase.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.models.GetProductDetailByCommercialRef
import com.se.module.seinstalledbase.models.GetRangeDetails
import com.se.module.seinstalledbase.models.Locale
import com.se.module.seinstalledbase.models.ProductSearch
import com.se.module.seinstalledbase.models.ProductSearchRequest
import com.se.module.seinstalledbase.models.RangeSearch
import com.se.module.seinstalledbase.models.RangeSearchRequest
import com.se.module.seinstalledbase.models.Scope
import com.se.module.seinstalledbase.networks.repositories.IProductRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A ViewModel class for retrieving product and range data.
 *
 * @param productRepository: An instance of the [IProductRepository] interface
 *
 * @param ioDispatcher: An optional parameter of type CoroutineDispatcher to specify the coroutine
 * dispatcher to be used. The default value is Dispatchers.Main.
 */
public class ProductViewModel(
    private val productRepository: IProductRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : SEInstalledBaseViewModel() {

    /**
     * Only the product result is nullable, so observers of productSearch must handle a posted
     * null.
     */
    private val _productSearch = MutableLiveData<ProductSearch?>()
    private val _rangeSearch = MutableLiveData<RangeSearch>()

    /**
     * Both searches post to this one stream, so an error value does not say which request failed.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * LiveData that emits the retrieved Product object.
     */
    public val productSearch: LiveData<ProductSearch?>
        get() = _productSearch

    /**
     * LiveData that emits the retrieved Range object.
     */
    public val rangeSearch: LiveData<RangeSearch>
        get() = _rangeSearch

    /**
     * Fetches the product details asynchronously.
     *
     * @param country: The country code for which to fetch the product details.
     * @param lang: The language code for which to fetch the product details.
     * @param commercialRef: The commercial reference of the product to fetch the details for.
     */
    fun getProductSearch(country: String, lang: String, commercialRef: String) {
        // ioDispatcher defaults to Dispatchers.Main, and the factory never overrides it. postValue
        // below works from any thread.
        viewModelScope.launch(ioDispatcher) {
            try {
                val requestBody = ProductSearchRequest(
                    getProductDetailByCommercialRef = GetProductDetailByCommercialRef(
                        commercialRef = commercialRef,
                        scope = Scope(
                            country = country,
                            brand = "Schneider Electric",
                        ),
                        locale = Locale(
                            isoLanguage = lang,
                            isoCountry = country,
                        ),
                    ),
                )
                // toHttpUrl throws IllegalArgumentException on a malformed URL, and the catch
                // below only handles SEInstalledBaseApiException.
                val url = "$apigeeBaseUrl/v3/reference-data/product/pim-product/products/search"
                val productSearch = productRepository.getProductSearch(
                    httpUrl = url.toHttpUrl(),
                    productSearchRequest = requestBody,
                )
                // postValue hands off to the main thread. If several results are posted before it
                // runs, observers see only the last one.
                _productSearch.postValue(productSearch)
            } catch (e: SEInstalledBaseApiException) {
                // This posts the API error code rather than a message. A failed search leaves the
                // last successful result in place.
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    /**
     * Fetches the range data asynchronously.
     *
     * @param country: The country code for which to fetch the range data.
     * @param lang: The language code for which to fetch the range data.
     * @param rangeId: The ID of the range to fetch.
     */
    fun getRangeSearch(country: String, lang: String, rangeId: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val requestBody = RangeSearchRequest(
                    getRangeDetails = GetRangeDetails(
                        rangeId = rangeId,
                        scope = Scope(
                            country = country,
                            brand = "Schneider Electric",
                        ),
                        locale = Locale(
                            isoLanguage = lang,
                            isoCountry = country,
                        ),
                    ),
                )

                // Range search uses the v2 path, while product search uses v3.
                val url = "$apigeeBaseUrl/v2/reference-data/product/pim-product-offer/ranges/search"
                val rangeSearch = productRepository.getRangeSearch(
                    httpUrl = url.toHttpUrl(),
                    rangeSearchRequest = requestBody,
                )
                _rangeSearch.postValue(rangeSearch)
            } catch (e: SEInstalledBaseApiException) {
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    /**
     * Every instance this factory builds uses the default Main dispatcher.
     */
    class ProductViewModelFactory(
        private val productRepository: IProductRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes such as ViewModel, so a request for those
            // gets a ProductViewModel.
            if (modelClass.isAssignableFrom(ProductViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ProductViewModel(productRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

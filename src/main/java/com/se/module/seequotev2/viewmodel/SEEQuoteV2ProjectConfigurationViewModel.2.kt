package com.se.module.seequotev2.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.se.module.seequotev2.helper.LoadError
import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.SEEQuotev2CountingIdlingResource
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.helper.isBackendV2CountrySpain
import com.se.module.seequotev2.helper.isInternetAvailable
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.ProductGrouping
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.quote.DiscountApplied
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.mappers.MasterDataMapper
import kotlinx.coroutines.launch

class SEEQuoteV2ProjectConfigurationViewModel(
    private val repository: SEEQuoteV2ProjectConfigurationRepo,
    private val context: Context?
) : ViewModel() {
    private val _productCatalog = MutableLiveData<ProductCatalog>()
    private val _locale = MutableLiveData<SEEQuoteV2Locale>()
    private val _quote = MutableLiveData<Quote>()
    private val _loadError = MutableLiveData<SEEQuoteV2Event<LoadError>>()
    private val _masterDataRes = MutableLiveData<MasterDataRes>()

    companion object {
        val factory: ViewModelProvider.Factory
            get() = Factory_2
    }

    private fun getGlobalId(currentRoomId: Int): String {
        return when {
            // Spain and France take the first guide not loaded from the new widget, whatever the
            // room; other countries match the current room's productRangeId. An empty string means
            // no guide matched.
            isBackendV2CountrySpain() || isBackendV2CountryFrance() -> {
                return data.value?.countrySpecs?.newSCWidgetSelectorSpec?.selectionGuides?.find {
                    it.loadDataFromNewSCWidget == false
                }?.globalId.orEmpty()
            }

            else -> {
                data.value?.countrySpecs?.wdProductSpec?.selectionGuides?.find {
                    getCurrentRoom(currentRoomId)?.productRangeId == it.productRangeId
                }?.globalId.orEmpty()
            }
        }
    }

    /**
     * Stays true until a load passes the data checks.
     */
    fun isLocaleEmpty(): Boolean = locale.value == null

    fun getDiscountAppliedObj(): DiscountApplied? {
        return quote.value?.discountApplied
    }
    // Fetch the project configuration
    fun initApiCall(quote: Quote?) {
        // With no context nothing is loaded and no error is posted.
        this.context?.let {
            val internetAvailable = isInternetAvailable(it)
            if(internetAvailable){
                initApiCallWhenInternetIsAvailable(quote)
            } else if (!internetAvailable) {
                _loadError.postValue(SEEQuoteV2Event(LoadError.NO_INTERNET))
                noInternetModuleError()
            }
        }
    }

    private fun initApiCallWhenInternetIsAvailable(quote: Quote?) {
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            try {
                val response = repository.getProductCatalog(SEEQuotev2Module.country)
                var productCatalog: ProductCatalog
                // Any response that is not a ProductCatalog is treated as backend V2 master data.
                if (response is ProductCatalog) {
                    productCatalog = response
                } else {
                    val response = (response as MasterDataRes)
                    // Without a flat grouping list, build it from the grouping dictionary
                    if (response.masterData?.productGrouping.isNullOrEmpty()) {
                        response.masterData?.productGrouping = ArrayList<ProductGrouping>().apply {
                            response.masterData?.productGroupingDict?.let {
                                it.list1?.forEach {
                                    add(it)
                                }
                                it.list2?.forEach {
                                    add(it)
                                }
                                it.list3?.forEach {
                                    add( it)
                                }
                                it.list4?.forEach {
                                    add(it)
                                }
                            }
                        }
                    }
                    // Assigning with value is allowed here because viewModelScope runs on the main
                    // thread. Raw master data is published before mapping, so it is set even when
                    // the loading checks below fail.
                    _masterDataRes.value = response
                    productCatalog = MasterDataMapper.mapToProductCatalog(response)
                }
                val locale: SEEQuoteV2Locale = repository.getLocale(
                    SEEQuotev2Module.language ?: "",
                    SEEQuotev2Module.country ?: ""
                )
                // The catalog and locale are published, and the quote loaded, only when
                // fdQuestions, dwellingTypes, projectCustomization and bom are all non-empty;
                // otherwise a MASTER_OR_LOCALE_DATA error is posted and neither LiveData changes.
                if (!productCatalog.fdQuestions.isNullOrEmpty() && !productCatalog.dwellingTypes.isNullOrEmpty() && locale.projectCustomization.isNotEmpty() && locale.bom.isNotEmpty()) {
                    _productCatalog.value = productCatalog
                    _locale.value = locale
                    quoteApiOnLoad(quote)
                } else {
                    _loadError.postValue(SEEQuoteV2Event(LoadError.MASTER_OR_LOCALE_DATA))
                }
            } catch (e: SEEQuoteV2Error) {
                _loadError.postValue(SEEQuoteV2Event(LoadError.SERVER_ERROR))
            }
        }
    }

    private suspend fun quoteApiOnLoad(quote: Quote?) {
        if (quote == null) {
            handleFlowWhenQuoteIsNull()
        } else {
            // A quote without electrical context selections is migrated through the repository
            // before it is set.
            if (!quote.userElectricalContextSelections.isNullOrEmpty()) {
                if (isBackendV2Country()) {
                    v2BackendHandleQuote(quote)
                } else {
                    _quote.postValue(quote)
                }
            } else {
                val response =
                    repository.getMigratedQuote(this@SEEQuoteV2ProjectConfigurationViewModel.countryCode, quote)
                setQuoteWhenDataReceivedFromApp(response as Quote)
            }
        }
    }

}

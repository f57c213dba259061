package com.se.module.seequotev2.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.LoadError
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.getTheDevices
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.isInternetAvailable
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.helper.toFinalDevice
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.VDIDeviceItem
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.mappers.QuoteMapper

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    val repository = SEEQuoteV2ProjectConfigurationRepo()

    private val _loadError = MutableLiveData<SEEQuoteV2Event<LoadError>>()
    val loadError: LiveData<SEEQuoteV2Event<LoadError>> get() = _loadError

    private val _masterDataRes = MutableLiveData<MasterDataRes>()
    private val _defaultDataRes = MutableLiveData<DefaultDataRes>()
    val defaultDataRes: LiveData<DefaultDataRes> get() = _defaultDataRes
    private val _fdSaveResponse = MutableLiveData<FdSaveResponse>()
    val vdiSaveResponse: LiveData<VDIRes> get() = _vdiSaveResponse
    private val _vdiSaveResponse = MutableLiveData<VDIRes>()


    private val _uiUpdate = MutableLiveData<SEEQuoteV2Event<UiUpdateOnApiReturn>>()
    val uiUpdate: LiveData<SEEQuoteV2Event<UiUpdateOnApiReturn>> get() = _uiUpdate

    private val _uiUpdateProductListScreen = MutableLiveData<SEEQuoteV2Event<UiUpdateOnApiProductListScreen>>()
    val uiUpdateProductListScreen: LiveData<SEEQuoteV2Event<UiUpdateOnApiProductListScreen>> get() = _uiUpdateProductListScreen

    private val _quote = MutableLiveData<Quote>()
    val quote: LiveData<Quote> get() = _quote

    private val context: Context? = getModuleContext()

    fun setQuote(req: QuoteRequest, flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE,
                 productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
                 changeType: ChangeTypes = ChangeTypes.NONE) {
        // With no context nothing is requested and no error is raised.
        if (context != null) {
            val isConnected = context.isInternetAvailable()
            if (isConnected) {
                doApiCallInBackgroundWithProgressDialog {
                    if (isBackendV2Country()){
                        handleBackendV2QuoteRequest(req,flag,productListScreen,changeType)
                    } else {
                        // The request carries the settings of the quote currently held, so a null
                        // quote sends none.
                        req.setProjectSettings(quote.value)
                        val quoteResponse = repository.getQuote(
                            countryCode,
                            languageCode,
                            req,
                            changeType
                        )
                        handleQuoteResponse(quoteResponse, flag, productListScreen)
                    }

                }
            } else {
                showShortToast("No Internet Connection!", context)
                noInternetModuleError()
            }
        }
    }

    private fun handleQuoteResponse(quote: Quote, flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE, productListScreen: UiUpdateOnApiProductListScreen
    = UiUpdateOnApiProductListScreen.NONE,) {
        setQuoteWhenDataReceivedFromApp(quote)
        // Both UI events are posted even when the quote was rejected as a load error.
        _uiUpdate.postValue(SEEQuoteV2Event(flag))
        _uiUpdateProductListScreen.postValue(SEEQuoteV2Event(productListScreen))
    }


    private fun v2BackendHandleQuote(quote: Quote, flag: UiUpdateOnApiReturn) {
        if (quote.fdConfigurationCheck){
            val fdSaveResponse = quote.allDevices?.filter {
                it.fdDeviceAttributes!=null
            }?.map {
                it.toFinalDevice(_masterDataRes.value?.masterData?.products)
            }?.toMutableList()
            // setValue, unlike postValue, must run on the main thread, so this handler must too.
            _fdSaveResponse.value = FdSaveResponse(fdSaveResponse)
        }
        if (quote.vdiConfigurationCheck){
            // VDI items take only devices without FD attributes and with option 5000, and only
            // when vdiConfigurationCheck is set.
            quote.allDevices?.filter { it.fdDeviceAttributes==null&&it.optionId == 5000 }?.also { vdiDevices ->
                val countsMap = vdiDevices.groupingBy { it.productId }.eachCount()
                // Products absent from master data are dropped, so the response can be shorter
                // than the distinct device list.
                val vdiSaveResponse = vdiDevices.distinctBy { it.productId }.mapNotNull { uniqueProduct ->
                    val product = _masterDataRes.value?.masterData?.products?.firstOrNull { it.productId == uniqueProduct.productId }
                    product?.let {
                        VDIDeviceItem(it.productId, it.reference, countsMap[it.productId], it.price?.toDouble())
                    }
                }.toMutableList()
                _vdiSaveResponse.value = VDIRes(vdiSaveResponse)
            }
        }
        // Replacing allDevices must stay after the FD and VDI responses, which are built from the
        // list as the quote arrived.
        quote.allDevices = quote.getTheDevices()
        _defaultDataRes.value = QuoteMapper.mapToDefault(quote,_masterDataRes.value)
        // Only project-level selections (roomId null) are copied, and a question with no match
        // keeps its earlier selection.
        data.value?.fdQuestions?.forEach { fdQuestion->
            val userSelectedOption = quote.userElectricalContextSelections?.firstOrNull {
                it.questionId == fdQuestion.questionId &&
                        it.roomId == null
            }?.optionId
            userSelectedOption?.let {
                fdQuestion.userSelectedOptionId = it
            }
        }
        _masterDataRes.value?.masterData?.questions?.forEach { mdQuestion->
            val selectedOption = quote.userElectricalContextSelections?.
            firstOrNull { it.questionId ==  mdQuestion.questionId && it.roomId==null}?.optionId
            selectedOption?.let {
                selectedOption.let {
                    mdQuestion.currentSelectedOptionId = it
                }
            }
        }
        // The product list screen event is always NONE on this path.
        handleQuoteResponse(quote,flag)
    }


    private fun setQuoteWhenDataReceivedFromApp(quote: Quote) {
        val selections = quote.userElectricalContextSelections
        when{
            // A quote with null or empty selections is reported as a load error and never
            // published to quote.
            selections.isNullOrEmpty() -> {
                _loadError.postValue(SEEQuoteV2Event(LoadError.QUOTE_DATA))
            }
            else -> {
                _quote.postValue(quote)
            }
        }
    }
    private suspend fun handleFlowWhenQuoteIsNull() {
        if (isBackendV2Country()){
            // With no quote, a backend V2 country requests one with an empty request and the
            // DEFAULT change type.
            handleBackendV2QuoteRequest(QuoteRequest(), changeType = ChangeTypes.DEFAULT)
        } else{
            val getQuoteResponse = repository.getQuote(
                countryCode,
                languageCode,
                QuoteRequest(true), ChangeTypes.NONE
            )
            setQuoteWhenDataReceivedFromApp(getQuoteResponse)
        }
    }
    fun isQuoteOverviewCategory(): Boolean {
        return repository.isQuoteOverview()
    }

}

package com.se.module.seequotev2.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.seequotev2.helper.LoadError
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.getProductRefForDescription
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.FDQuestionsRes
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.group.FunctionGroupRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.mappers.DefaultDataMapper
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the backend responses for project configuration and exposes progress, error and result
 * streams to the screens.
 */
class SEEQuoteV2ProjectConfigurationViewModel(
    private val repository: SEEQuoteV2ProjectConfigurationRepo
) : ViewModel() {
    companion object {
        /**
         * Each ViewModel built by this factory gets its own repository instance.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { SEEQuoteV2ProjectConfigurationViewModel(SEEQuoteV2ProjectConfigurationRepo()) }
        }
    }

    private val _progressDialog = MutableLiveData<SEEQuoteV2Event<Boolean>>()
    fun getProgressDialog(): LiveData<SEEQuoteV2Event<Boolean>> = _progressDialog

    private val _progressBar = MutableLiveData<SEEQuoteV2Event<Boolean>>()
    fun getProgressBar(): LiveData<SEEQuoteV2Event<Boolean>> = _progressBar

    private val _loadError = MutableLiveData<SEEQuoteV2Event<LoadError>>()
    fun getLoadError(): LiveData<SEEQuoteV2Event<LoadError>> = _loadError

    private val _productCatalog = MutableLiveData<ProductCatalog>()
    fun getData(): LiveData<ProductCatalog> = _productCatalog
    private val _locale = MutableLiveData<SEEQuoteV2Locale>()
    fun getLocale(): LiveData<SEEQuoteV2Locale> = _locale

    private val _masterDataRes = MutableLiveData<MasterDataRes>()
    private val _defaultDataRes = MutableLiveData<DefaultDataRes>()
    private val _fdSaveResponse = MutableLiveData<FdSaveResponse>()
    private val _vdiSaveResponse = MutableLiveData<VDIRes>()
    private val _fdDescription = MutableLiveData<FunctionGroupDescription>()
    private val _fdQuestions = MutableLiveData<FDQuestionsRes>()

    private val _functionGroup = MutableLiveData<SEEQuoteV2Event<FunctionGroupRes>>()
    fun getFunctionGroup(): LiveData<SEEQuoteV2Event<FunctionGroupRes>> = _functionGroup

    /**
     * Results are wrapped in SEEQuoteV2Event and posted, so this can run off the main thread; the
     * language code is sent uppercased.
     */
    fun getFunctionGroup(roomId: Int) {
        doApiCallInBackgroundWithProgressDialog {
            _functionGroup.postValue(
                SEEQuoteV2Event(
                    repository.getFunctionGroupData(
                        getGlobalId(roomId),
                        countryAbbreviation,
                        languageCode.uppercase()
                    )
                )
            )
        }
    }

    private val _functionGroupSubData = MutableLiveData<SEEQuoteV2Event<FunctionGroupRes>>()
    fun getFunctionGroupSubData(): LiveData<SEEQuoteV2Event<FunctionGroupRes>> =
        _functionGroupSubData

    fun getFunctionGroupSubData(roomId: Int, req: HashMap<String, String>) {
        doApiCallInBackgroundWithProgressDialog {
            _functionGroupSubData.postValue(
                SEEQuoteV2Event(
                    repository.getFunctionGroupFeature(
                        getGlobalId(roomId),
                        countryAbbreviation,
                        languageCode.uppercase(),
                        req
                    )
                )
            )
        }
    }

    private val _functionGroupDescription =
        MutableLiveData<SEEQuoteV2Event<FunctionGroupDescription>>()

    val functionGroupDescription: LiveData<SEEQuoteV2Event<FunctionGroupDescription>>
        get() {
            return _functionGroupDescription
        }

    /**
     * Unlike the function group calls, this passes languageCode unchanged and uses countryCode
     * rather than countryAbbreviation.
     */
    fun getFunctionGroupDescription(req: FunctionGroupDescriptionReq) {
        doApiCallInBackgroundWithProgressDialog {
            _functionGroupDescription.postValue(
                SEEQuoteV2Event(
                    repository.getFunctionGroupDescription(
                        languageCode, countryCode, req
                    )
                )
            )
        }
    }

    /**
     * productListScreen is handed to handleQuoteResponse unchanged and defaults to NONE.
     */
    fun getProductDescriptionBackendV2(
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE
    ) {
        // No request is made and no progress bar is shown unless an FD or VDI selection exists.
        if (!isFdSelected() && !isVdiSelected()) return
        doApiCallInBackgroundWithProgressBar {

            val req = FunctionGroupDescriptionReq(
                getProductRefForDescription(
                    _fdSaveResponse.value,
                    _vdiSaveResponse.value
                )
            )


            // Assigned through value rather than postValue so that mapToConfigurator below reads
            // this new description at once; a posted value would not yet be visible in
            // _fdDescription.value.
            _fdDescription.value = repository.getFunctionGroupDescription(
                languageCode,
                countryCode,
                req
            )


            // Combines every cached backend response into a quote; any of them may still be null
            // if its call has not completed.
            val quote = DefaultDataMapper.mapToConfigurator(
                defaultDataRes = _defaultDataRes.value,
                fdSaveResponse = _fdSaveResponse.value,
                fdDescriptionRes = _fdDescription.value,
                prodCatalog = _productCatalog.value,
                vdiSaveResponse = _vdiSaveResponse.value
            )

            handleQuoteResponse(quote, productListScreen = productListScreen)
        }
    }

    private val _uiUpdate = MutableLiveData<SEEQuoteV2Event<UiUpdateOnApiReturn>>()
    private val _uiUpdateProductListScreen = MutableLiveData<SEEQuoteV2Event<UiUpdateOnApiProductListScreen>>()
    private val _quote = MutableLiveData<Quote>()
    private val _viewShare = MutableLiveData<SEEQuoteV2Event<Intent>>()
    private val _fdQuestionSwitchboard = MutableLiveData<List<FdQuestion>>()
    /**
     * Both selection lists start empty and are replaced as a whole, never added to in place.
     */
    private var switchBoardContextSelectionList: List<UserElectricalContextSelection> = ArrayList()
    private val _fdQuestionCommunicationBoxes = MutableLiveData<List<FdQuestion>>()
    private var comBoxesContextSelectionList: List<UserElectricalContextSelection> = ArrayList()

    private val _productsDescriptionHub =
        MutableLiveData<SEEQuoteV2Event<FunctionGroupDescription>>()

    private val _otherDialogDescription = MutableLiveData<SEEQuoteV2Event<String>>()

    /**
     * Null when SEEQuotev2Module has no instance yet.
     */
    private val context = SEEQuotev2Module.getInstance()?.appContext
    private var _autoSaveQuote: Quote? = null

    /**
     * These codes are all read from the loaded product catalog and fall back to an empty string
     * while getData() has no value or its countrySpecs is null, so requests sent before the
     * catalog arrives carry empty codes.
     */
    internal val countryCode
        get() = getData().value?.countrySpecs?.countryCode ?: ""

    internal val countryCodeLowerCase
        get() = getData().value?.countrySpecs?.countryCode?.lowercase() ?: ""

    /**
     * Used as-is for descriptions; uppercased by the function group requests.
     */
    val languageCode
        get() = getData().value?.countrySpecs?.languageCode ?: ""

    val countryAbbreviation
        get() = getData().value?.countrySpecs?.countryAbbrevation ?: ""
}

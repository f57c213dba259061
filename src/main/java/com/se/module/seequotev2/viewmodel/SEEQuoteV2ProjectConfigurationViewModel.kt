/*
 * Drives the quote configuration screens: it loads the product catalogue and the locale, keeps the
 * current quote together with the backend responses it was built from, and hands all of it to the
 * views through LiveData. A user change arrives as a QuoteRequest plus a ChangeTypes value. For
 * backend V2 countries, handleBackendV2QuoteRequest builds a typed request from the cached default
 * data and sends it. handleRawQuoteResponse then merges the reply into _defaultDataRes,
 * _fdSaveResponse and _vdiSaveResponse, sometimes chaining a follow-up change, before
 * DefaultDataMapper rebuilds the quote that is published. Other countries send the request
 * straight to repository.getQuote. Most read-side getters set selection flags and localised names
 * on the objects inside data.value and quote.value in place, so initApiCall must have loaded the
 * catalogue and locale before they return anything useful.
 */
package com.se.module.seequotev2.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seequotev2.R
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.LoadError
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.SEEQuotev2CountingIdlingResource
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.copyProduct
import com.se.module.seequotev2.helper.getProductRefForDescription
import com.se.module.seequotev2.helper.getTheDevices
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.helper.isBackendV2CountrySpain
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.isInternetAvailable
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.helper.toFinalDevice
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.HubItem
import com.se.module.seequotev2.model.backendV2.AdditionalBomEntry
import com.se.module.seequotev2.model.backendV2.AdditionalBomProductDetail
import com.se.module.seequotev2.model.backendV2.AdditionalBomReq
import com.se.module.seequotev2.model.backendV2.AdditionalBomRes
import com.se.module.seequotev2.model.backendV2.BomCategory
import com.se.module.seequotev2.model.backendV2.ConnectedEnergyMgtReq
import com.se.module.seequotev2.model.backendV2.ConnectedEnergyMgtRes
import com.se.module.seequotev2.model.backendV2.CountryCodeReq
import com.se.module.seequotev2.model.backendV2.DeclarationOfConformity
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.DiscountAppliedReq
import com.se.module.seequotev2.model.backendV2.DocumentDownloadReq
import com.se.module.seequotev2.model.backendV2.DocumentFeatureCountrySpecs
import com.se.module.seequotev2.model.backendV2.DocumentSetting
import com.se.module.seequotev2.model.backendV2.DwellingConfigChangeReq
import com.se.module.seequotev2.model.backendV2.DwellingConfigChangeRes
import com.se.module.seequotev2.model.backendV2.DwellingConfigurationSettings
import com.se.module.seequotev2.model.backendV2.FDQuestionsRes
import com.se.module.seequotev2.model.backendV2.FDSaveRequest
import com.se.module.seequotev2.model.backendV2.FDUpdateQuestionReq
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.FdUnCheckReq
import com.se.module.seequotev2.model.backendV2.FinalDevice
import com.se.module.seequotev2.model.backendV2.HousingRoomStyleReq
import com.se.module.seequotev2.model.backendV2.HousingRoomStyleRes
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.Option
import com.se.module.seequotev2.model.backendV2.ProductGrouping
import com.se.module.seequotev2.model.backendV2.ProductsPriceInformation
import com.se.module.seequotev2.model.backendV2.ProductsToUpdate
import com.se.module.seequotev2.model.backendV2.RoomAddReq
import com.se.module.seequotev2.model.backendV2.RoomAddRes
import com.se.module.seequotev2.model.backendV2.RoomCopyDeleteRes
import com.se.module.seequotev2.model.backendV2.RoomCopyReq
import com.se.module.seequotev2.model.backendV2.RoomDeleteReq
import com.se.module.seequotev2.model.backendV2.RoomDevicesUpdateReq
import com.se.module.seequotev2.model.backendV2.RoomDevicesUpdateRes
import com.se.module.seequotev2.model.backendV2.RoomRenameReq
import com.se.module.seequotev2.model.backendV2.VDIDeviceItem
import com.se.module.seequotev2.model.backendV2.VDIReq
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.backendV2.WdUnCheckReq
import com.se.module.seequotev2.model.backendV2.WdUnCheckRes
import com.se.module.seequotev2.model.backendV2.WiserSelectionReq
import com.se.module.seequotev2.model.backendV2.WiserSelectionRes
import com.se.module.seequotev2.model.group.Criteria
import com.se.module.seequotev2.model.group.FunctionGroupRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.model.product.CountrySpecs
import com.se.module.seequotev2.model.product.DwellingRoomType
import com.se.module.seequotev2.model.product.DwellingSize
import com.se.module.seequotev2.model.product.DwellingType
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.FrameColor
import com.se.module.seequotev2.model.product.FrameRange
import com.se.module.seequotev2.model.product.FunctionColor
import com.se.module.seequotev2.model.product.HubRoomProducts
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.product.ProductRange
import com.se.module.seequotev2.model.product.ProductRangeState
import com.se.module.seequotev2.model.product.ProductScope
import com.se.module.seequotev2.model.product.QuestionOptionMapping
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.DiscountApplied
import com.se.module.seequotev2.model.quote.NewFDAnswers
import com.se.module.seequotev2.model.quote.NewWiserAnswers
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.SOC
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection
import com.se.module.seequotev2.model.quote.WDStyleChanged
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.SEEQuotev2DataManager
import com.se.module.seequotev2.repository.mappers.DefaultDataMapper
import com.se.module.seequotev2.repository.mappers.FDQuestionsMapper
import com.se.module.seequotev2.repository.mappers.MasterDataMapper
import com.se.module.seequotev2.repository.mappers.OtherMapper
import com.se.module.seequotev2.repository.mappers.QuoteMapper
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SEEQuoteV2ProjectConfigurationViewModel @JvmOverloads constructor(
    internal val repository: SEEQuoteV2ProjectConfigurationRepo = SEEQuotev2DataManager.repository,
    internal val context: Context? = SEEQuotev2Module.getInstance()?.appContext
) : ViewModel() {
    companion object {
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            addInitializer(SEEQuoteV2ProjectConfigurationViewModel::class, ProjectConfigurationViewModelInitializer)
        }
        val factory: ViewModelProvider.Factory get() = Factory
    }

    /**
     * Posted true when a dialog-style call starts and false in that call's finally block, so
     * observers always get a matching off for every on, even when the call throws.
     */
    private val _progressDialog = MutableLiveData<SEEQuoteV2Event<Boolean>>()
    val progressDialog: LiveData<SEEQuoteV2Event<Boolean>> get() = _progressDialog

    /**
     * Same on and off pairing as the progress dialog, but driven by
     * doApiCallInBackgroundWithProgressBar. The switchboard and communication box question loads
     * use it, as does getProductDescriptionBackendV2.
     */
    private val _progressBar = MutableLiveData<SEEQuoteV2Event<Boolean>>()
    val progressBar: LiveData<SEEQuoteV2Event<Boolean>> get() = _progressBar

    /**
     * Load failures are posted here as LoadError kinds: no internet, missing master or locale
     * data, server error and a quote without selections. The value is exposed read-only as
     * loadError.
     */
    private val _loadError = MutableLiveData<SEEQuoteV2Event<LoadError>>()

    /**
     * The catalogue that nearly every getter reads through data. It stays null until
     * initApiCallWhenInternetIsAvailable has checked both the master data and the locale, so until
     * then countryCode, languageCode and the question lists are empty.
     */
    private val _productCatalog = MutableLiveData<ProductCatalog?>()

    val data: LiveData<ProductCatalog?> get() = _productCatalog
    /**
     * Set in the same step as the catalogue, so a non-null locale also means the catalogue passed
     * its checks; isLocaleEmpty relies on this.
     */
    private val _locale = MutableLiveData<SEEQuoteV2Locale>()
    val locale: LiveData<SEEQuoteV2Locale> get() = _locale

    /**
     * Raw master data, set only when the repository answers with MasterDataRes rather than a ready
     * ProductCatalog. The backend V2 paths read products, questions and the country spec from it,
     * and a null value makes every such lookup find nothing.
     */
    private val _masterDataRes = MutableLiveData<MasterDataRes?>()

    /**
     * Working copy of the backend V2 configuration. handleBackendV2QuoteRequest builds requests
     * from it, and handleRawQuoteResponse writes replies into it, mostly by changing the object it
     * holds rather than setting a new value. LiveData only notifies observers on setValue or
     * postValue, so observers of defaultDataRes do not hear about those in-place changes.
     */
    private val _defaultDataRes = MutableLiveData<DefaultDataRes?>()

    /**
     * Final distribution devices, either from the last FD save reply or rebuilt from a loaded
     * quote by v2BackendHandleQuote. It is one of the five inputs that
     * DefaultDataMapper.mapToConfigurator combines into the published quote.
     */
    private val _fdSaveResponse = MutableLiveData<FdSaveResponse?>()

    /**
     * VDI devices from the last VDI reply or rebuilt from a loaded quote. It is also used,
     * together with the FD response, to collect the references for description requests.
     */
    private val _vdiSaveResponse = MutableLiveData<VDIRes?>()

    /**
     * Cached function group description for the current FD and VDI references. Several change
     * handlers set it back to null, so the next getProductDescriptionBackendV2 call or document
     * download fetches it again with the new references.
     */
    private val _fdDescription = MutableLiveData<FunctionGroupDescription?>()

    /**
     * Holds the reply of the last FD_SCREEN_DEFAULT or VDI_SCREEN_DEFAULT load, so that
     * FD_SCREEN_RESET and VDI_SCREEN_RESET can map it again without a network call.
     * resetSwitchBoardQuestions empties its question list in place.
     */
    internal val _fdQuestions = MutableLiveData<FDQuestionsRes>()

    private val _functionGroup = MutableLiveData<SEEQuoteV2Event<FunctionGroupRes>>()
    val functionGroup: LiveData<SEEQuoteV2Event<FunctionGroupRes>> get() = _functionGroup

    /**
     * Runs under the progress dialog. The global id comes from getGlobalId and the language is
     * upper-cased before sending. Without a loaded catalogue, or outside Spain and France without
     * a matching room, the id sent is an empty string.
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
    val functionGroupSubData: LiveData<SEEQuoteV2Event<FunctionGroupRes>> get() =
        _functionGroupSubData

    /**
     * Same lookup as getFunctionGroup, but also sends the user's criteria in req. The posted
     * result feeds criteriaData, typeOfInstallationItem and functionGroupProductRefForDescription,
     * which all read its current content.
     */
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

    /**
     * getFunctionGroupData reads the current content of this LiveData to fill product
     * descriptions, so it only has descriptions after getFunctionGroupDescription has posted.
     */
    val functionGroupDescription: LiveData<SEEQuoteV2Event<FunctionGroupDescription>>
        get() {
            return _functionGroupDescription
        }

    /**
     * Unlike the two function group calls above, this passes languageCode as it is, not
     * upper-cased, together with the catalogue's country code.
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
     * Refreshes the FD and VDI product descriptions and then republishes a quote rebuilt from the
     * cached backend V2 data. It returns at once unless the quote has FD or VDI checked, and it
     * sends nothing to the quote endpoint.
     */
    fun getProductDescriptionBackendV2(
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE
    ) {
        if (!isFdSelected() && !isVdiSelected()) return
        doApiCallInBackgroundWithProgressBar {

            // getProductRefForDescription collects the product references from the cached FD and
            // VDI responses; either response may still be null here.
            val req = FunctionGroupDescriptionReq(
                getProductRefForDescription(
                    _fdSaveResponse.value,
                    _vdiSaveResponse.value
                )
            )


            // Set with value rather than postValue. The block runs on viewModelScope's main
            // dispatcher, and mapToConfigurator below reads this field straight back, so it must
            // already hold the new description at that point.
            _fdDescription.value = repository.getFunctionGroupDescription(
                languageCode,
                countryCode,
                req
            )


            // Every input comes from the cached responses and the catalogue; only the description
            // was fetched again.
            val quote = DefaultDataMapper.mapToConfigurator(
                defaultDataRes = _defaultDataRes.value,
                developerBOM = _fdSaveResponse.value,
                fdProductDescription = _fdDescription.value,
                productCatalog = _productCatalog.value,
                vdiDevices = _vdiSaveResponse.value
            )

            // productListScreen is passed through so the product list screen receives its refresh
            // hint along with the new quote.
            handleQuoteResponse(quote, productListScreen = productListScreen)
        }
    }

    /**
     * One-shot UI signals: _uiUpdate carries the flag given to setQuote and the document error
     * kinds, and _uiUpdateProductListScreen carries the product list hint. handleQuoteResponse
     * posts both after every quote it publishes.
     */
    private val _uiUpdate = MutableLiveData<SEEQuoteV2Event<UiUpdateOnApiReturn>>()
    private val _uiUpdateProductListScreen = MutableLiveData<SEEQuoteV2Event<UiUpdateOnApiProductListScreen>>()
    /**
     * The quote every getter reads. It is only ever replaced through postValue, so code running
     * right after a post still sees the previous quote until the main thread delivers the new one.
     */
    private val _quote = MutableLiveData<Quote>()
    /**
     * Carries the view or share Intent built by viewShareLogic; exposed read-only as viewShare.
     */
    private val _viewShare = MutableLiveData<SEEQuoteV2Event<Intent?>>()

    /**
     * Switchboard questions shown on the switchboard screens. Backend V2 fills it from
     * fdUpdateData through FDQuestionsMapper, and other countries fill it with the repository's
     * question list directly.
     */
    internal val _fdQuestionSwitchboard = MutableLiveData<List<FdQuestion>>()
    /**
     * Editable copy of the quote's electrical context selections for the switchboard screen. It is
     * filled on the first read of copiedSwitchBoardContextSelection and cleared by
     * resetCopiedSwitchBoardContextSelectionList, so edits stay off the quote until they are sent
     * as answers.
     */
    private val switchBoardContextSelectionList: MutableList<UserElectricalContextSelection> = mutableListOf()

    /**
     * Communication box (VDI) questions, filled the same way as the switchboard list but by
     * getCommunicationBoxesFdQuestions.
     */
    internal val _fdQuestionCommunicationBoxes = MutableLiveData<List<FdQuestion>>()
    /**
     * Editable copy of the selections for the communication box screen, with the same lazy fill
     * and reset rules as the switchboard copy.
     */
    private val comBoxesContextSelectionList: MutableList<UserElectricalContextSelection> = mutableListOf()

    /**
     * hubCommonDevices reads the current content of this LiveData as a fallback source of product
     * descriptions when the quote's commercial references have none.
     */
    internal val _productsDescriptionHub =
        MutableLiveData<SEEQuoteV2Event<FunctionGroupDescription>>()

    /**
     * Receives a single description string for the others dialog from
     * getDescriptionFromAPIForOthersDialog.
     */
    private val _otherDialogDescription = MutableLiveData<SEEQuoteV2Event<String>>()

    /**
     * Snapshot taken by saveQuoteOnTimer. isShowQuitDialog compares the current quote against it,
     * and passAutoSavedQuote sends it.
     */
    private var _autoSaveQuote: Quote? = null

    /**
     * Empty until the catalogue is loaded, so any request built before that carries an empty
     * country code.
     */
    internal val countryCode
        get() = data.value?.countrySpecs?.countryCode ?: ""

    internal val countryCodeLowerCase
        get() = data.value?.countrySpecs?.countryCode?.lowercase() ?: ""

    /**
     * Empty until the catalogue is loaded. It is combined with countryCode as
     * languageCode-countryCode to pick translations from description replies.
     */
    val languageCode
        get() = data.value?.countrySpecs?.languageCode ?: ""

    val countryAbbreviation
        get() = data.value?.countrySpecs?.countryAbbrevation ?: ""
    /**
     * Picks the selection guide id for the function group calls. Spain and France use the first
     * guide in newSCWidgetSelectorSpec whose loadDataFromNewSCWidget is false, whatever the room.
     * Other countries use the wdProductSpec guide whose productRangeId equals the given room's
     * range. Any missing piece gives an empty string, never null.
     */
    private fun getGlobalId(currentRoomId: Int): String {
        return when {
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
     * True until initApiCallWhenInternetIsAvailable has checked and set the locale; a load that
     * failed the check leaves it true.
     */
    fun isLocaleEmpty(): Boolean = locale.value == null

    /**
     * Read by productsQuantityAndPriceForAnalytics for the discount percentage of each scope. It
     * is null when the quote or its discount block is missing, and then no discount is taken off.
     */
    val discountAppliedObj: DiscountApplied? get() {
        return quote.value?.discountApplied
    }
    // Fetch the project configuration
    fun initApiCall(quote: Quote?) {
        // With no context nothing happens, not even an error. Without a connection, a NO_INTERNET
        // load error is posted and the module error listener is told as well.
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
        // The idling resource is counted up before the launch and down in finally. UI tests
        // therefore wait for the whole load, including the quote request that quoteApiOnLoad makes
        // on the same coroutine.
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            try {
                // The repository answers either with a ready ProductCatalog or with raw
                // MasterDataRes, which is mapped below. A response of any other type fails the
                // cast in the else branch.
                val response = repository.getProductCatalog<Any>(SEEQuotev2Module.country)
                var productCatalog: ProductCatalog
                if (response is ProductCatalog) {
                    productCatalog = response
                } else {
                    val response = (response as MasterDataRes)
                    // Without a flat grouping list, build it from the grouping dictionary
                    if (response.masterData?.productGrouping.isNullOrEmpty()) {
                        // The flat grouping list is rebuilt from list1 to list4 in that order. If
                        // the dictionary is missing too, the grouping becomes an empty list
                        // instead of null.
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
                    // Stored before mapping because the backend V2 handlers later read products,
                    // questions and the country spec from the raw master data, not from the
                    // catalogue.
                    _masterDataRes.value = response
                    productCatalog = MasterDataMapper.mapToProductCatalog(response)
                }
                // The locale is fetched with the module's language and country, not with the codes
                // from the catalogue's country specs; a missing value is sent as an empty string.
                val locale: SEEQuoteV2Locale = repository.getLocale(
                    SEEQuotev2Module.language ?: "",
                    SEEQuotev2Module.country ?: ""
                )
                // All four collections must be non-empty before anything is published. Otherwise
                // the screen gets MASTER_OR_LOCALE_DATA and the catalogue stays null, which keeps
                // every getter returning null or empty.
                if (!productCatalog.fdQuestions.isNullOrEmpty() && !productCatalog.dwellingTypes.isNullOrEmpty() && locale.projectCustomization.isNotEmpty() && locale.bom.isNotEmpty()) {
                    // The catalogue is set before quoteApiOnLoad because countryCode, languageCode
                    // and the question lists used while loading the quote are all read from
                    // data.value.
                    _productCatalog.value = productCatalog
                    _locale.value = locale
                    quoteApiOnLoad(quote)
                } else {
                    _loadError.postValue(SEEQuoteV2Event(LoadError.MASTER_OR_LOCALE_DATA))
                }
            } catch (e: SEEQuoteV2Error) {
                _loadError.postValue(SEEQuoteV2Event(LoadError.SERVER_ERROR))
            } finally {
                SEEQuotev2CountingIdlingResource.decrement()
            }
        }
    }

    /**
     * Decides how a quote enters the session. No quote starts a new default quote. A quote with
     * electrical context selections is used as it is, and backend V2 first rebuilds its cached
     * responses from it. A quote without selections goes through getMigratedQuote and must come
     * back with selections, or QUOTE_DATA is posted.
     */
    private suspend fun quoteApiOnLoad(quote: Quote?) {
        if (quote == null) {
            handleFlowWhenQuoteIsNull()
        } else {
            if (!quote.userElectricalContextSelections.isNullOrEmpty()) {
                if (isBackendV2Country()) {
                    v2BackendHandleQuote(quote)
                } else {
                    _quote.postValue(quote)
                }
            } else {
                val response =
                    repository.getMigratedQuote(this@SEEQuoteV2ProjectConfigurationViewModel.countryCode, quote)
                setQuoteWhenDataReceivedFromApp(response)
            }
        }
    }

    val loadError: LiveData<SEEQuoteV2Event<LoadError>> get() = _loadError

    val defaultDataRes: LiveData<DefaultDataRes?> get() = _defaultDataRes
    val vdiSaveResponse: LiveData<VDIRes?> get() = _vdiSaveResponse
    val uiUpdate: LiveData<SEEQuoteV2Event<UiUpdateOnApiReturn>> get() = _uiUpdate

    val uiUpdateProductListScreen: LiveData<SEEQuoteV2Event<UiUpdateOnApiProductListScreen>> get() = _uiUpdateProductListScreen

    val quote: LiveData<Quote> get() = _quote

    /**
     * Entry point for every user change. Backend V2 countries translate req and changeType into a
     * typed request. Other countries attach the current quote as projectSettings and send the
     * whole request. Without a connection a toast and a module error are shown, and with no
     * context nothing happens.
     */
    fun setQuote(req: QuoteRequest, flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE,
                 productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
                 changeType: ChangeTypes = ChangeTypes.NONE) {
        if (context != null) {
            val isConnected = isInternetAvailable(context)
            if (isConnected) {
                doApiCallInBackgroundWithProgressDialog {
                    if (isBackendV2Country()){
                        handleBackendV2QuoteRequest(req,flag,productListScreen,changeType)
                    } else {
                        // The current quote travels inside the request, so the non-V2 backend
                        // always gets the full project state together with the change.
                        req.projectSettings = quote.value
                        val quoteResponse = repository.getQuote<QuoteRequest, Quote>(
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

    /**
     * The quote is posted before the two UI signals, so observers reacting to a signal find the
     * new quote already queued. A quote without selections is not published, but the signals are
     * posted anyway.
     */
    private fun handleQuoteResponse(quote: Quote, flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE, productListScreen: UiUpdateOnApiProductListScreen
    = UiUpdateOnApiProductListScreen.NONE,) {
        setQuoteWhenDataReceivedFromApp(quote)
        _uiUpdate.postValue(SEEQuoteV2Event(flag))
        _uiUpdateProductListScreen.postValue(SEEQuoteV2Event(productListScreen))
    }


    /**
     * Rebuilds the backend V2 working state from a saved quote, so later change requests can be
     * built as if the quote had come from the backend in this session.
     */
    private fun v2BackendHandleQuote(quote: Quote, flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE) {
        if (quote.fdConfigurationCheck){
            // Each device carrying fdDeviceAttributes is turned into a FinalDevice using the
            // master data product list, and the list becomes the FD response.
            val fdSaveResponse = quote.allDevices?.filter {
                it.fdDeviceAttributes!=null
            }?.map {
                it.toFinalDevice(_masterDataRes.value?.masterData?.products)
            }?.toMutableList()
            _fdSaveResponse.value = FdSaveResponse(fdSaveResponse)
        }
        if (quote.vdiConfigurationCheck){
            // VDI devices are those without FD attributes whose optionId is 5000. Each distinct
            // product becomes one VDIDeviceItem whose count is its number of entries, so three
            // entries of product 42 give one item with count 3. Products missing from master data
            // are dropped by mapNotNull.
            quote.allDevices?.filter { it.fdDeviceAttributes==null&&it.optionId == 5000 }?.also { vdiDevices ->
                val countsMap = vdiDevices.groupingBy { it.productId }.eachCount()
                val vdiSaveResponse = vdiDevices.distinctBy { it.productId }.mapNotNull { uniqueProduct ->
                    val product = _masterDataRes.value?.masterData?.products?.firstOrNull { it.productId == uniqueProduct.productId }
                    product?.let {
                        VDIDeviceItem(it.productId, it.reference, countsMap[it.productId], it.price?.toDouble())
                    }
                }.toMutableList()
                _vdiSaveResponse.value = VDIRes(vdiSaveResponse)
            }
        }
        // getTheDevices runs before mapToDefault, so the default data is built from the same
        // device list the quote is published with.
        quote.allDevices = getTheDevices(quote)
        _defaultDataRes.value = QuoteMapper.mapToDefault(quote,_masterDataRes.value)
        // Only house-level selections (roomId null) set userSelectedOptionId; a question without a
        // saved answer keeps whatever value it had before.
        data.value?.fdQuestions?.forEach { fdQuestion->
            val userSelectedOption = quote.userElectricalContextSelections?.firstOrNull {
                it.questionId == fdQuestion.questionId &&
                        it.roomId == null
            }?.optionId
            userSelectedOption?.let {
                fdQuestion.userSelectedOptionId = it
            }
        }
        // The same house-level answers are copied onto the master data questions, which later
        // request builders and the FD save handler read as currentSelectedOptionId.
        _masterDataRes.value?.masterData?.questions?.forEach { mdQuestion->
            val selectedOption = quote.userElectricalContextSelections?.
            firstOrNull { it.questionId ==  mdQuestion.questionId && it.roomId==null}?.optionId
            selectedOption?.let {
                selectedOption.let {
                    mdQuestion.currentSelectedOptionId = it
                }
            }
        }
        handleQuoteResponse(quote,flag)
    }


    /**
     * A quote is published only when it has at least one electrical context selection. A null or
     * empty list posts QUOTE_DATA instead and leaves the previous quote in place.
     */
    private fun setQuoteWhenDataReceivedFromApp(quote: Quote) {
        val selections = quote.userElectricalContextSelections
        when{
            selections.isNullOrEmpty() -> {
                _loadError.postValue(SEEQuoteV2Event(LoadError.QUOTE_DATA))
            }
            else -> {
                _quote.postValue(quote)
            }
        }
    }
    /**
     * Starts a brand-new quote. Backend V2 sends DEFAULT with an empty request, and its reply
     * chains into the first save. Other countries ask getQuote with QuoteRequest(true).
     */
    private suspend fun handleFlowWhenQuoteIsNull() {
        if (isBackendV2Country()){
            handleBackendV2QuoteRequest(QuoteRequest(), changeType = ChangeTypes.DEFAULT)
        } else{
            val getQuoteResponse = repository.getQuote<QuoteRequest, Quote>(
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

    /**
     * Handle quote api request/response for Backend V2 only.
     */
    private suspend fun handleBackendV2QuoteRequest(
        oldRequest: QuoteRequest,
        flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
        changeType: ChangeTypes = ChangeTypes.NONE
    ) {

        // Every change type that reaches the repository call below must be given a request by one
        // of the branches. If none assigns it, reading the lateinit throws
        // UninitializedPropertyAccessException; NONE is the only type that returns before that
        // read.
        lateinit var request: Any
        //branches are keyed by the ordinal of the change type
        when (changeType.ordinal) {
            // Because the branches are numbered by ordinal, adding, removing or reordering
            // ChangeTypes constants silently moves every number to another change type. This
            // branch sends only the lower-cased module country.
            0 -> {
                request = getCountryCodeReq(SEEQuotev2Module.country?.lowercase())
            }

            1 -> {

                var dwellingSizeId: Int? = null

                // The master data country spec decides the range, and the currently selected style
                // range is only used when master data has none.
                val productRangeId =
                    _masterDataRes.value?.masterData?.countrySpec?.productRangeId
                        ?: selectedStyleRange?.productRangeId

                //get dwelling size id
                _masterDataRes.value?.masterData?.dwellingConfigurations?.let { dwellingConfigurations ->

                    dwellingSizeId = dwellingConfigurations.find {
                        // For France, find returns the first configuration, in list order, of the
                        // newly chosen dwelling type whose size name is T3F3 or T3H3, because each
                        // entry is tested for both names before find moves on. Other countries
                        // take the first configuration of that type. Without
                        // dwellingSelectionChanged the size id stays null.
                        if (isBackendV2CountryFrance()) {
                            //check for size T3F3 first
                            if (oldRequest.dwellingSelectionChanged?.dwellingTypeId?.let { checkDwellingId ->
                                    checkDwellingId == it.dwellingTypeId && it.dwellingSizeName == "T3F3"
                                } == true)
                                return@find true
                            //if first is not found, check for T3H3
                            oldRequest.dwellingSelectionChanged?.dwellingTypeId?.let { checkDwellingId ->
                                checkDwellingId == it.dwellingTypeId && it.dwellingSizeName == "T3H3"
                            } ?: false
                        } else {
                            //other countries - first dwelling size of the selected dwelling type
                            oldRequest.dwellingSelectionChanged?.let { checkDwellingId ->
                                checkDwellingId.dwellingTypeId?.let { typeId -> typeId == it.dwellingTypeId } == true
                            } ?: false
                        }
                    }?.dwellingSizeId
                }

                //reset heating questions to their default options
                _defaultDataRes.value?.wiserHeatingConfiguration?.forEach { wiserHeatingConfiguration ->
                    wiserHeatingConfiguration.heatingConfigurationQuestion?.forEach { heatingConfigurationQuestion ->
                        heatingConfigurationQuestion.currentSelectedOptionId =
                            heatingConfigurationQuestion.defaultOptionId
                    }
                    wiserHeatingConfiguration.heatingTypeQuestions?.forEach { heatingTypeQuestion ->
                        heatingTypeQuestion.currentSelectedOptionId =
                            heatingTypeQuestion.defaultOptionId
                    }
                }

                // The size resolved above may be null and the range comes from master data.
                // dwellingConfigurationSettings is false here and in the other dwelling branches,
                // except ordinal 2, which sends true.
                request = DwellingConfigChangeReq(
                    countryCode = getCountryCodeLowerCase(),
                    userSelectedDwellingSizeId = dwellingSizeId,
                    userSelectedWDProductRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )

            }

            2 -> {
                val productRangeId = selectedStyleRange?.productRangeId

                // Uses the size carried by the request, or 0 when it is missing, instead of the
                // quote's current size, together with the selected style range.
                request = DwellingConfigChangeReq(
                    countryCode = getCountryCodeLowerCase(),
                    userSelectedDwellingSizeId = oldRequest.dwellingSelectionChanged?.dwellingSizeId?:0,
                    userSelectedWDProductRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(true),
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            3 -> {
                val productRangeId = selectedStyleRange?.productRangeId

                // Reads no field of oldRequest. The quote's current size and the selected style
                // range are resent together with the cached rooms and configurations.
                request = DwellingConfigChangeReq(
                    countryCode = getCountryCodeLowerCase(),
                    userSelectedDwellingSizeId = selectedDwellingSizeId,
                    userSelectedWDProductRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            4 -> {
                // Sends only the country, the smart home configuration and the rooms, without any
                // dwelling or style ids.
                request = WdUnCheckReq(
                    getCountryCodeLowerCase(),
                    _defaultDataRes.value?.smartHomeConfiguration,
                    _defaultDataRes.value?.productListDefaultDevices
                )
            }

            5 -> {
                // The range comes from the requested style change rather than from the selected
                // style range, while the size is still the quote's current size.
                request = DwellingConfigChangeReq(
                    countryCode = getCountryCodeLowerCase(),
                    userSelectedDwellingSizeId = selectedDwellingSizeId,
                    userSelectedWDProductRangeId = oldRequest.wdStyleChanged?.rangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            6, 15 -> {
                //Change toggle state based on previous state
                var isSolutionChecked =
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked != true
                // The solution toggle is flipped from its previous value, so checked becomes
                // unchecked and the other way round. While the wiring device configuration is
                // unchecked it is forced off, so this branch can never switch it on in that state.
                if (_defaultDataRes.value?.countrySpec?.isWiringDeviceConfigurationChecked == false) {
                    isSolutionChecked = false
                }
                _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked =
                    isSolutionChecked

                //change wiser product toggle as well.
                val wiserConfiguration = _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration
                wiserConfiguration?.wiserSafety?.isToggledOn = isSolutionChecked
                wiserConfiguration?.wiserComfort?.isToggledOn = isSolutionChecked
                wiserConfiguration?.wiserLighting?.isToggledOn = isSolutionChecked
                // For France, the roller shutter toggle also needs the manual shutter special load
                // on, so a checked solution with special loads off still leaves the shutter toggle
                // false.
                wiserConfiguration?.wiserRollerShutter?.isToggledOn =
                    if (isBackendV2CountryFrance())
                        isSolutionChecked && isManualShutterSelected()
                    else
                        isSolutionChecked
                wiserConfiguration?.wiserHeating?.isToggledOn = isSolutionChecked

                //set each wiser solution question to match the toggle: option 0 is checked, option 1 unchecked
                wiserConfiguration?.wiserQuestions?.filter { question ->
                    question.questionCategoryId == 4 && question.questionName != "CONNECTED_ENERGY_MANAGEMENT"
                }?.forEach { question ->
                    //check AND condition to check the roller shutter control switch for FR in case its manual
                    val isOn =
                        if (isBackendV2CountryFrance() && question.questionName == "WISER_ROLLER_SHUTTER_CONTROL")
                            isSolutionChecked && isManualShutterSelected()
                        else
                            isSolutionChecked
                    // The indexing needs each matching question to have at least two options:
                    // index 0 when on and index 1 when off.
                    question.currentSelectedOptionId = question.options[if (isOn) 0 else 1].optionId ?: 0
                }

                // Sent with no room and changedQuestionId 0, unlike the single-answer branch
                // below, which passes the answered room and question.
                request = WiserSelectionReq(
                    countryCode = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    userDwellingRoomTypeId = null,
                    changedQuestionId = 0,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    isEquote = true
                )
            }

            7, 16 -> {
                val wiserConfiguration = _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration

                //find and set updated value
                wiserConfiguration?.wiserQuestions?.let { wiserQuestions ->

                    val found =
                        wiserQuestions.find { it.questionId == oldRequest.newWiserAnswers?.get(0)?.questionId }

                    // Only the first entry of newWiserAnswers is applied. An option name ending in
                    // TRUE turns the matching toggle on and any other name turns it off.
                    // WISER_SAFETY_CONTROL and WISER_ALARM_SWITCH both drive the safety toggle,
                    // and an unknown question name changes no toggle.
                    if (found != null) {
                        //set current selected option id as option has user has selected in new wiser answers list
                        found.currentSelectedOptionId =
                            oldRequest.newWiserAnswers?.get(0)?.optionId ?: 0
                        //get the newly selected option object
                        val selectedOption =
                            found.options.find { it.optionId == found.currentSelectedOptionId }
                        //check if the selected option is checked or not
                        val isSelectedOptionChecked =
                            selectedOption?.optionName?.endsWith("TRUE") ?: false
                        when (found.questionName) {
                            "WISER_LIGHTING_SWITCH" -> wiserConfiguration.wiserLighting?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_HEATING TYPE" -> wiserConfiguration.wiserHeating?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_COMFORT_SWITCH" -> wiserConfiguration.wiserComfort?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_ROLLER_SHUTTER_CONTROL" -> wiserConfiguration.wiserRollerShutter?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_SAFETY_CONTROL", "WISER_ALARM_SWITCH" -> wiserConfiguration.wiserSafety?.isToggledOn =
                                isSelectedOptionChecked
                        }
                    }
                }

                //uncheck the solution toggle once all of its wiser products are off
                if ((isBackendV2CountrySweden()
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserComfort?.isToggledOn == false)
                    || ((isBackendV2CountrySpain() || isBackendV2CountryFrance())
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserLighting?.isToggledOn == false
                            && wiserConfiguration?.wiserRollerShutter?.isToggledOn == false
                            && wiserConfiguration?.wiserHeating?.isToggledOn == false)
                ) {
                    // Sweden unchecks when safety and comfort are both off. Spain and France need
                    // safety, lighting, roller shutter and heating all off. A toggle that is null
                    // never counts as off, because the checks compare with false.
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked = false
                }

                //check the solution toggle when any of its wiser products is on
                if ((isBackendV2CountrySweden()
                            && (wiserConfiguration?.wiserSafety?.isToggledOn == true
                            || wiserConfiguration?.wiserComfort?.isToggledOn == true))
                    || ((isBackendV2CountrySpain() || isBackendV2CountryFrance())
                            && wiserConfiguration?.wiserSafety?.isToggledOn == true)
                    || wiserConfiguration?.wiserLighting?.isToggledOn == true
                    || wiserConfiguration?.wiserRollerShutter?.isToggledOn == true
                    || wiserConfiguration?.wiserHeating?.isToggledOn == true
                ) {
                    // As the conditions are grouped, lighting, roller shutter or heating being on
                    // checks the solution for any country, while safety and comfort only count for
                    // the countries named with them.
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked = true
                }

                // The room and question of the first answer are passed on, and a missing question
                // id is sent as 0.
                request = WiserSelectionReq(
                    countryCode = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    userDwellingRoomTypeId = oldRequest.newWiserAnswers?.get(0)?.roomId,
                    changedQuestionId = oldRequest.newWiserAnswers?.get(0)?.questionId ?: 0,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    isEquote = true
                )

            }

            // Applies the first newFDAnswers entry to the matching wiser question. isFDChecked
            // records whether the new option's name ends in TRUE, and it stays false when the
            // question is not found.
            8 -> {

                //Set the new option which user has selected
                var isFDChecked = false
                val wiserConfiguration = _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration
                wiserConfiguration?.wiserQuestions?.let { wiserQuestions ->
                    val found =
                        wiserQuestions.find { it.questionId == oldRequest.newFDAnswers?.get(0)?.questionId }
                    if (found != null) {
                        //set current selected option id as option has user has selected in new fd answers list
                        found.currentSelectedOptionId = oldRequest.newFDAnswers?.get(0)?.optionId
                            ?: 0
                        //get the newly selected option object
                        val selectedOption =
                            found.options.find { it.optionId == found.currentSelectedOptionId }
                        isFDChecked = selectedOption?.optionName?.endsWith("TRUE") ?: false
                    }
                }

                //uncheck the solution toggle once all of its wiser products are off
                if ((isBackendV2CountrySweden()
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserComfort?.isToggledOn == false)
                    || ((isBackendV2CountrySpain() || isBackendV2CountryFrance())
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserLighting?.isToggledOn == false
                            && wiserConfiguration?.wiserRollerShutter?.isToggledOn == false
                            && wiserConfiguration?.wiserHeating?.isToggledOn == false
                            && !isFDChecked)
                ) {
                    // Unlike the branch above, this branch only ever unchecks the solution. For
                    // Spain and France it also requires the answered option to be off.
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked = false
                }

                request = ConnectedEnergyMgtReq(
                    countryCode = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            // Same request as the branch above, built without touching any answers or toggles.
            9 -> {
                request = ConnectedEnergyMgtReq(
                    countryCode = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            13 -> {
                //Set the heating answers which user has selected
                _defaultDataRes.value?.wiserHeatingConfiguration?.forEach { heatingConfiguration ->
                    heatingConfiguration.heatingConfigurationQuestion?.forEach { question ->
                        oldRequest.newHeatingTypeAnswers?.find { it.questionId == question.questionId }
                            ?.let { answer ->
                                question.currentSelectedOptionId = answer.optionId ?: 0
                            }
                    }
                    // Both heating lists are searched, so an answer id may match in either list;
                    // questions without a matching answer keep their current option.
                    heatingConfiguration.heatingTypeQuestions?.forEach { question ->
                        oldRequest.newHeatingTypeAnswers?.find { it.questionId == question.questionId }
                            ?.let { answer ->
                                question.currentSelectedOptionId = answer.optionId ?: 0
                            }
                    }
                }

                val productRangeId = selectedStyleRange?.productRangeId

                request = DwellingConfigChangeReq(
                    countryCode = getCountryCodeLowerCase(),
                    userSelectedDwellingSizeId = selectedDwellingSizeId,
                    userSelectedWDProductRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            25, 52 -> {

                // When newWiserAnswers is null nothing runs and request stays unassigned. An
                // unknown room or question only skips the local update; the request is still
                // built. The room is the one whose first product grouping has
                // userDwellingRoomTypeId equal to the answer's roomId.
                oldRequest.newWiserAnswers?.get(0)?.let { answers ->
                    //Set the new option which user has selected
                    _defaultDataRes.value?.productListDefaultDevices?.let { productListDefaultDevice ->
                        val found =
                            productListDefaultDevice.find { it.productGrouping?.isNotEmpty() == true && it.productGrouping?.get(
                                0
                            )?.userDwellingRoomTypeId == answers.roomId }
                        if (found != null) {
                            //find and set updated value
                            val roomQuestion = found.roomQuestions?.find { it.questionId == answers.questionId }

                            if (roomQuestion != null) {
                                //set current selected option id as option has user has selected in new wiser answers list
                                roomQuestion.currentSelectedOptionId = answers.optionId ?: 0
                            }
                        }
                    }

                    request = WiserSelectionReq(
                        countryCode = getCountryCodeLowerCase(),
                        smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                        dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                        userDwellingRoomTypeId = answers.roomId,
                        changedQuestionId = answers.questionId ?: 0,
                        wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                        isEquote = true
                    )
                }
            }

            11 -> {
                // Sends the FD devices from the last save response, which may be null before any
                // save.
                request = FdUnCheckReq(
                    countryCode = getCountryCodeLowerCase(),
                    finalDevices = _fdSaveResponse.value?.finalDevices
                )
            }

            30, 31, 32 -> {
                // Answers are converted one to one, with a missing question or option id becoming
                // 0 and no user selection id.
                val fDSaveReqFdAnswer = oldRequest.newFDAnswers?.map {
                    Option(it.questionId ?: 0, it.optionId ?: 0, it.roomId, null)
                }

                // Existing wiring devices are only sent for Spain and France; other countries send
                // null here.
                val finalDevices =
                    if (!isBackendV2CountrySpain() && !isBackendV2CountryFrance()) null
                    else OtherMapper.getDevices(_defaultDataRes.value, null, null, _locale.value, quote.value, null)

                //Find the product range id from the range answer
                var productRangeId: Int? = null
                // The product range id is found through the RANGE question. The answer's option
                // key is matched, ignoring case, against the product range names, so an option
                // keyed X selects the range named x or X. With no RANGE answer it stays null.
                data.value?.fdQuestions?.find { it.questionKey.equals("RANGE", true) }?.let { fdRangeQuestion ->
                    fDSaveReqFdAnswer?.find { it.questionId == fdRangeQuestion.questionId }?.let { fdRangeFound ->
                        fdRangeQuestion.questionOptionMappings.find { it.optionId == fdRangeFound.optionId }?.let { fdRangeOption ->
                            productRangeId = data.value?.productRanges?.find { productRange -> productRange.name.equals(fdRangeOption.optionKey, true) }?.productRangeId
                        }
                    }
                }

                // A null or 0 quote size falls back to the country spec size. A missing range
                // falls back to defaultFDRangeID. initialLoad is true only for FD_SAVE_ON_START,
                // whichever of the three types is sent.
                val dwellingSizeId = selectedDwellingSizeId

                request = FDSaveRequest(
                    countryCode = getCountryCodeLowerCase(),
                    initialLoad = changeType == ChangeTypes.FD_SAVE_ON_START,
                    userDwellingSizeId =
                    if (dwellingSizeId != null && dwellingSizeId != 0)
                        dwellingSizeId
                    else
                        _defaultDataRes.value?.countrySpec?.dwellingSizeId,
                    currentSelectedQuestions = fDSaveReqFdAnswer,
                    userRangeId = productRangeId
                        ?: _defaultDataRes.value?.countrySpec?.wdProductSpec?.defaultFDRangeID,
                    existingWiringDevices = finalDevices,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    isConnectedEnergyManagementOn = isConnectedEnergyManagementSelected(),
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            // This branch overwrites oldRequest.newFDAnswers, so the caller's own answers are
            // replaced by the copied switchboard selection before anything is sent.
            12 -> {
                //Start from the copied switchboard selection
                oldRequest.newFDAnswers = copiedSwitchBoardContextSelection.map {
                    NewFDAnswers(it.questionId, it.optionId, it.roomId)
                }

                //Reset the available house level FD answers to their default option
                data.value?.fdQuestions?.forEach { question ->
                    oldRequest.newFDAnswers?.find {
                        // Only house-level answers (roomId null) for available questions with isFD
                        // equal to 1 go back to their default option; room answers keep their
                        // copied value.
                        it.roomId == null && it.questionId == question.questionId && question.isFD == 1 && question.isAvailable
                    }?.optionId = question.defaultOptionId
                }

                // The chosen range in fdRangeChanged is matched to a RANGE option by option id.
                // That option is written into the range answer, and its key gives the product
                // range id. An unknown option leaves the range id null.
                var productRangeId: Int? = null
                //Find the new range selected by user
                data.value?.fdQuestions?.find { it.questionKey.equals("RANGE", true) }?.let { question ->
                    question.questionOptionMappings.find { questionOptionMapping -> questionOptionMapping.optionId == oldRequest.fdRangeChanged?.fdRangeId }
                        ?.let { questionOptionMapping ->
                            //Find the range answer in new FD Answers list and update as per newly selected answer
                            oldRequest.newFDAnswers?.find { answer ->
                                answer.roomId == null && answer.questionId == question.questionId
                            }?.optionId = questionOptionMapping.optionId

                            //Update the range id as well using question key as Range
                            productRangeId =
                                data.value?.productRanges?.find { productRange ->
                                    productRange.name.equals(
                                        questionOptionMapping.optionKey,
                                        true
                                    )
                                }?.productRangeId
                        }
                }

                val options = oldRequest.newFDAnswers?.map { Option(it.questionId?:0, it.optionId?:0,it.roomId, null) }
                val finalDevices = OtherMapper.getDevices(_defaultDataRes.value, null, null, _locale.value, quote.value, null)

                // initialLoad is true when there are no answers to send. A null quote size is sent
                // as 0 here, without the country spec fallback used by the branch above.
                request = FDSaveRequest(
                    countryCode = getCountryCodeLowerCase(),
                    initialLoad = options.isNullOrEmpty(),
                    userDwellingSizeId = selectedDwellingSizeId ?: 0,
                    currentSelectedQuestions = options,
                    userRangeId = productRangeId,
                    existingWiringDevices = finalDevices,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    isConnectedEnergyManagementOn = isConnectedEnergyManagementSelected(),
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            10 -> {

                var fdSaveReqFdAnswer: List<Option>? = null
                var finalDevices: List<FinalDevice>? = null

                if (isBackendV2CountrySpain() || isBackendV2CountryFrance()) {
                    //in case of Spain & France - update fd save request answers object
                    fdSaveReqFdAnswer =
                        copiedSwitchBoardContextSelection.map {
                            Option(it.questionId, it.optionId, it.roomId, null)
                        }
                    //update the option id for Connected Energy Management to its first option
                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.find { it.questionName == "CONNECTED_ENERGY_MANAGEMENT" }
                        ?.let { wiserQuestion ->
                            fdSaveReqFdAnswer?.find { it.questionId == wiserQuestion.questionId }
                                ?.let { option ->
                                    option.optionId = wiserQuestion.options[0].optionId ?: 0
                                }

                        }

                    //get final device for Spain & France
                    finalDevices = OtherMapper.getDevices(
                        _defaultDataRes.value, null, null, _locale.value, quote.value, null
                    )
                }

                // Other countries send no answers, so initialLoad is true for them, and no
                // existing devices. The range is always the country default FD range.
                request = FDSaveRequest(
                    countryCode = getCountryCodeLowerCase(),
                    initialLoad = fdSaveReqFdAnswer.isNullOrEmpty(),
                    userDwellingSizeId = selectedDwellingSizeId ?: 0,
                    currentSelectedQuestions = fdSaveReqFdAnswer,
                    userRangeId =
                    _defaultDataRes.value?.countrySpec?.wdProductSpec?.defaultFDRangeID,
                    existingWiringDevices = finalDevices,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    isConnectedEnergyManagementOn = isConnectedEnergyManagementSelected(),
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            // Sends every room with the frame colour from the style change; ordinal 24 below sends
            // one room only.
            14 -> {
                request = HousingRoomStyleReq(
                    countryCode = getCountryCodeLowerCase(),
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    userSelectedDwellingSizeId = selectedDwellingSizeId ?: 0,
                    userSelectedProductFrameColorId = oldRequest.wdStyleChanged?.frameColorId ?: 0,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            24 -> {
                request = HousingRoomStyleReq(
                    countryCode = getCountryCodeLowerCase(),
                    dwellingRooms = listOfNotNull(_defaultDataRes.value?.productListDefaultDevices?.find {
                        // Only the room whose first grouping's userDwellingRoomTypeId equals
                        // wdStyleChanged.userDwellingRoomId is sent. listOfNotNull gives an empty
                        // list when no room matches.
                        it.productGrouping?.get(0)?.userDwellingRoomTypeId == oldRequest.wdStyleChanged?.userDwellingRoomId
                    }).toMutableList(),
                    userSelectedDwellingSizeId = selectedDwellingSizeId ?: 0,
                    userSelectedProductFrameColorId = oldRequest.wdStyleChanged?.frameColorId ?: 0,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            17 -> {
                // Rename, add, copy and delete read only the first roomChanged entry; missing ids
                // become 0 and a missing name an empty string.
                request = RoomRenameReq(
                    userDwellingRoomTypeId = oldRequest.roomChanged?.get(0)?.userDwellingRoomId ?: 0,
                    renamedRoomText = oldRequest.roomChanged?.get(0)?.roomName ?: ""
                )
            }

            18 -> {
                // The dwelling type, range and frame colour come from the current selections, each
                // sent as 0 when nothing is selected, along with all existing rooms.
                request = RoomAddReq(
                    countryCode = getCountryCodeLowerCase(),
                    userSelectedDwellingTypeId = getSelectedDwellingType()?.dwellingTypeId ?: 0,
                    userSelectedDwellingRoomTypeId = oldRequest.roomChanged?.get(0)?.dwellingRoomId ?: 0,
                    userSelectedRangeId = selectedStyleRange?.productRangeId ?: 0,
                    userSelectedFrameColorId = selectedStyleFrameColor?.productFrameColorId ?: 0,
                    existingDwellingRoom = _defaultDataRes.value?.productListDefaultDevices,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            19 -> {
                request = RoomCopyReq(
                    countryCode = getCountryCodeLowerCase(),
                    userDwellingRoomTypeId = oldRequest.roomChanged?.get(0)?.userDwellingRoomId ?: 0,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    dwellingRoomTypeId = oldRequest.roomChanged?.get(0)?.dwellingRoomId ?: 0
                )
            }

            20 -> {
                request = RoomDeleteReq(
                    countryCode = getCountryCodeLowerCase(),
                    dwellingRoomId = oldRequest.roomChanged?.get(0)?.dwellingRoomId ?: 0,
                    userDwellingRoomId = oldRequest.roomChanged?.get(0)?.userDwellingRoomId ?: 0,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            /**
             * Wiser special load of the roller shutter changed:
             * 1. Updating the default data response with the current selection
             * 2. Hitting the quote api.
             */
            21 -> {

                var parentQuestionId: Int? = null

                //special load values 2 and 3 switch the special load on
                var isSpecialLoadOn = false
                oldRequest.shutterControlSpecialLoadChanged?.let { wiserSpecialLoadOrIndividual ->
                    isSpecialLoadOn = wiserSpecialLoadOrIndividual == 2 || wiserSpecialLoadOrIndividual == 3
                }

                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads?.isToggledOn =
                    isSpecialLoadOn

                // When the special load is off, the roller shutter control question moves to its
                // second option (or keeps its current option if that one has no id), and its
                // parent becomes changedQuestionId. When it is on, changedQuestionId stays null.
                if (!isSpecialLoadOn) {
                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.find { it.questionName == "WISER_ROLLER_SHUTTER_CONTROL" }?.let {
                        parentQuestionId = it.parentQuestionId
                        //select the second option of the roller shutter control question
                        it.currentSelectedOptionId = it.options[1].optionId ?: it.currentSelectedOptionId
                    }
                }

                request = WiserSelectionReq(
                    countryCode = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    userDwellingRoomTypeId = null,
                    changedQuestionId = parentQuestionId,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    isEquote = true
                )
            }

            40, 42 -> {
                // Add requests carry 2 in the fourth argument and use only the first added entry.
                // Sweden always sends a price of 0.0, and other countries send the entry's price
                // or 0.0.
                request = AdditionalBomReq(
                    getCountryCodeLowerCase(),
                    _defaultDataRes.value?.additionalBomEntries,
                    0,
                    2,
                    AdditionalBomEntry(
                        oldRequest.additionalBomEntriesAdded?.get(0)?.additionalBOMEntryId
                            ?: 0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.bomCategoryId ?: 0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.description ?: "",
                        0.0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.eanReference ?: "",
                        oldRequest.additionalBomEntriesAdded?.get(0)?.categoryName
                            ?: "",
                        if (isBackendV2CountrySweden()) 0.0
                        else oldRequest.additionalBomEntriesAdded?.get(0)?.price?.toDouble() ?: 0.0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.quantity ?: "",
                        oldRequest.additionalBomEntriesAdded?.get(0)?.reference ?: ""
                    ),
                    0
                )
            }

            41, 43 -> {
                // Carries 3 in the fourth argument. Only the entry id and quantity of the first
                // modified entry are real values; every other field is a blank placeholder.
                request = AdditionalBomReq(
                    getCountryCodeLowerCase(),
                    _defaultDataRes.value?.additionalBomEntries,
                    0,
                    3,
                    AdditionalBomEntry(
                        oldRequest.additionalBomEntriesModified?.get(0)?.additionalBomId
                            ?: 0,
                        0,
                        "",
                        0.0,
                        "",
                        "",
                        0.0,
                        oldRequest.additionalBomEntriesModified?.get(0)?.quantity
                            ?: "",
                        ""
                    ),
                    0
                )
            }

            53, 54 -> {

                // isThermostatSelected is true only for HUB_THERMOSTAT_SELECTED, so the other
                // change type of this branch clears it. changedQuestionId is the fixed value 64.
                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.isThermostatSelected =
                    changeType == ChangeTypes.HUB_THERMOSTAT_SELECTED

                request = WiserSelectionReq(
                    countryCode = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices,
                    userDwellingRoomTypeId = null,
                    changedQuestionId = 64,
                    wiserHeatingConfiguration = _defaultDataRes.value?.wiserHeatingConfiguration,
                    isEquote = true
                )
            }

            23, 50 -> {

                //find product references from master data
                var reference: String? = ""
                var secondaryReference = ""
                // The references come from the master data entry for the changed device's product.
                // If the product is not found, empty strings are sent.
                _masterDataRes.value?.masterData?.products?.find {
                    it.productId == (oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.productId ?: 0)
                }?.let { product ->
                    reference = product.reference
                    secondaryReference = product.secondaryReference ?: ""
                }

                // A deviceChangeType of 2 becomes update type 1 and 3 stays 3. Anything else,
                // including null, gives 0.
                val addOrEdit = when (oldRequest.wdDeviceChanged?.get(0)?.deviceChangeType) {
                    2 -> 1
                    3 -> 3
                    else -> 0
                }

                // The backend gets the size of the change, not the new total. A new quantity of 5
                // against a current 3 sends 2, and 1 against 3 sends abs(-2) = 2, so the direction
                // is carried only by deviceUpdateType.
                val quantityYetToAddOrRemove =
                    (oldRequest.wdDeviceChanged?.get(0)?.quantity ?: 0) - (oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.quantity
                        ?: 0)

                val req = listOf(
                    ProductsToUpdate(
                        productId = oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.productId
                            ?: 0,
                        reference = reference.orEmpty(),
                        secondaryReference = secondaryReference,
                        quantity = abs(quantityYetToAddOrRemove),
                        deviceType = 0
                    )
                )

                request = RoomDevicesUpdateReq(
                    countryCode = getCountryCodeLowerCase(),
                    productsToUpdate = req,
                    dwellingRoomTypeId = oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.fdDeviceAttributes?.dwellingRoomTypeId
                        ?: 0,
                    userDwellingRoomTypeId = oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.userDwellingRoomId
                        ?: 0,
                    deviceUpdateType = addOrEdit,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            // Mirrors the wiring device branch above for smart home devices: the product comes
            // from wiserDeviceChanged and deviceType is 2 instead of 0.
            26, 49, 51 -> {

                //find product references from master data
                var reference = ""
                var secondaryReference = ""
                _masterDataRes.value?.masterData?.products?.find {
                    it.productId == (oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.productId ?: 0)
                }?.let { product ->
                    reference = product.reference ?: ""
                    secondaryReference = product.secondaryReference ?: ""
                }

                val addOrEdit = when (oldRequest.wiserDeviceChanged?.get(0)?.deviceChangeType) {
                    2 -> 1
                    3 -> 3
                    else -> 0
                }

                val quantityYetToAddOrRemove =
                    (oldRequest.wiserDeviceChanged?.get(
                        0
                    )?.quantity ?: 0) - (oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.quantity
                        ?: 0)

                val req = listOf(
                    ProductsToUpdate(
                        productId = oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.productId
                            ?: 0,
                        reference = reference,
                        secondaryReference = secondaryReference,
                        quantity = abs(quantityYetToAddOrRemove),
                        deviceType = 2
                    )
                )

                request = RoomDevicesUpdateReq(
                    countryCode = getCountryCodeLowerCase(),
                    productsToUpdate = req,
                    dwellingRoomTypeId = oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.fdDeviceAttributes?.dwellingRoomTypeId
                        ?: 0,
                    userDwellingRoomTypeId = oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.userDwellingRoomId
                        ?: 0,
                    deviceUpdateType = addOrEdit,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices
                )

            }

            // Sends every changed wiring device with its new absolute quantity, not a difference,
            // under deviceUpdateType 2. The room comes from the first entry only.
            22 -> {

                val req = mutableListOf<ProductsToUpdate>()
                oldRequest.wdDeviceChanged?.forEach { changed ->
                    req.add(
                        ProductsToUpdate(
                            productId = changed?.productDetails?.productId
                                ?: 0,
                            reference = changed?.productDetails?.reference
                                ?: "",
                            secondaryReference = changed?.productDetails?.eanReference
                                ?: "",
                            quantity = changed?.quantity ?: 0,
                            deviceType = 0
                        )
                    )
                }

                //find the room type of the room in which the product quantity is updated
                val roomTypeId = _defaultDataRes.value?.productListDefaultDevices?.find {
                    // The room type id falls back to 0 when the first change has no roomId or when
                    // no cached room's first grouping carries that id.
                    oldRequest.wdDeviceChanged?.get(0)?.roomId != null &&
                            it.productGrouping?.get(0)?.userDwellingRoomTypeId == oldRequest.wdDeviceChanged?.get(0)?.roomId
                }?.dwellingRoomTypeId

                request = RoomDevicesUpdateReq(
                    countryCode = getCountryCodeLowerCase(),
                    productsToUpdate = req,
                    dwellingRoomTypeId = roomTypeId ?: 0,
                    userDwellingRoomTypeId = oldRequest.wdDeviceChanged?.get(0)?.roomId ?: 0,
                    deviceUpdateType = 2,
                    dwellingRooms = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            44, 45, 46, 47 -> {
                // All four discount change types send only the first discount percentage;
                // handleRawQuoteResponse then decides which discount field it lands in.
                request = DiscountAppliedReq(
                    oldRequest.discountAdded?.get(0)?.discountPercentage ?: 0.0
                )
            }

            48 -> {
                // VAT travels in the same DiscountAppliedReq type, and MY_VAT later reads it back
                // from the discount field.
                request = DiscountAppliedReq(oldRequest.vatAmountChanged?.vatAmount ?: 0.0)
            }

            33, 38, 39 -> {
                // The VDI answers are converted with missing ids becoming 0; ordinal 34 below
                // sends the country with no answers at all.
                request = VDIReq(
                    getCountryCodeLowerCase(),
                    oldRequest.newVdiAnswers?.map { Option(it.questionId ?: 0, it.optionId ?: 0, it.roomId, null) }
                )
            }

            34 -> {
                request = VDIReq(getCountryCodeLowerCase(), null)
            }

            else -> {}
        }

        // NONE returns before any network call, whatever the branch above built, so setQuote with
        // the default change type only shows and hides the progress dialog.
        if (changeType == ChangeTypes.NONE) return

        // The response type depends on the change type, so it is passed on untyped, and each
        // branch of handleRawQuoteResponse casts it to the type it expects.
        val raw = repository.getQuote<Any?, Any?>(
            country = getCountryCodeLowerCase(),
            language = languageCode,
            req = request,
            changeType = changeType
        )

        handleRawQuoteResponse(
            oldRequest = oldRequest,
            newRequest = request,
            response = raw,
            flag = flag,
            productListScreen = productListScreen,
            changeType = changeType
        )
    }
    // Applies a raw backend response for the given change type to the cached data and,
    // unless a follow-up request is sent, publishes the mapped quote.
    private suspend fun handleRawQuoteResponse(
        oldRequest: QuoteRequest,
        newRequest: Any?,
        response: Any?,
        flag: UiUpdateOnApiReturn,
        productListScreen: UiUpdateOnApiProductListScreen,
        changeType: ChangeTypes
    ) {
        // Branches that send a follow-up request return right after it, so only the last request
        // in a chain publishes the quote. Every other branch falls through to the
        // mapToConfigurator call at the end, including the empty branches and any type not listed.
        when (changeType) {

            // A new quote's default data. The follow-up depends on the country. France sends the
            // electrical context answers as newVdiAnswers under VDI_SAVE_ON_START. Spain sends them
            // as newFDAnswers under FD_SAVE_ON_START. Any other country sends no answers under
            // FD_SAVE_ON_START.
            ChangeTypes.DEFAULT -> {
                val defaultDataRes = response as DefaultDataRes
                // Stored before the follow-up because the follow-up request is built from
                // _defaultDataRes, and DefaultDataMapper derives the electrical context answers
                // from this reply.
                _defaultDataRes.value = defaultDataRes
                if (isBackendV2CountryFrance()) {
                    val userElectricalContextSelections =
                        DefaultDataMapper.getUserElectricalContextSelections(defaultDataRes, data.value)
                    val quoteRequest = QuoteRequest(
                        newVdiAnswers = userElectricalContextSelections.map {
                            NewFDAnswers(it.questionId, it.optionId, it.roomId)
                        }
                    )
                    handleBackendV2QuoteRequest(
                        quoteRequest,
                        flag,
                        productListScreen,
                        ChangeTypes.VDI_SAVE_ON_START
                    )
                    return
                } else {
                    if (isBackendV2CountrySpain()) {
                        val userElectricalContextSelections =
                            DefaultDataMapper.getUserElectricalContextSelections(defaultDataRes, data.value)
                        val newFDAnswers = userElectricalContextSelections.map {
                            NewFDAnswers(it.questionId, it.optionId, it.roomId)
                        }
                        val quoteRequest = QuoteRequest(
                            newFDAnswers = newFDAnswers
                        )
                        handleBackendV2QuoteRequest(
                            quoteRequest,
                            flag,
                            productListScreen,
                            ChangeTypes.FD_SAVE_ON_START
                        )
                        return
                    } else {
                        val quoteRequest = QuoteRequest(newFDAnswers = null)
                        handleBackendV2QuoteRequest(
                            quoteRequest,
                            flag,
                            productListScreen,
                            ChangeTypes.FD_SAVE_ON_START
                        )
                        return
                    }
                }
            }

            ChangeTypes.VDI_ACTIVE_DIMMER_CARD_MAP_KEY,
            ChangeTypes.VDI_STRATOS_REQUIREMENT_CARD_MAP_KEY,
            ChangeTypes.VDI_USER_INFO_CARD_MAP_KEY,
            ChangeTypes.VDI_CHANGES_TO_SCOPE -> {
            }

            ChangeTypes.WD_SCREEN_SELECTED,
            ChangeTypes.WD_SCREEN_UNSELECTED,
            ChangeTypes.REMOVE_WD_FROM_DEMO_SCREEN -> {
            }

            ChangeTypes.WD_SCREEN_UNCHECK_ON_FDSAVE_ERROR -> {
                // The smart home configuration and the room list take the reply's content, and
                // wiring devices are marked unchecked before the energy management check runs.
                val wdUnCheckRes = response as WdUnCheckRes
                _defaultDataRes.value?.smartHomeConfiguration = wdUnCheckRes.smartHomeConfiguration
                // clear and addAll keep the same list object inside the default data, so anything
                // already holding that list sees the new rooms.
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                wdUnCheckRes.productListDefaultDevices?.let {
                    _defaultDataRes.value?.productListDefaultDevices?.addAll(it)
                }
                _defaultDataRes.value?.countrySpec?.isWiringDeviceConfigurationChecked = false
                connectEnergyMgtCondition(flag, productListScreen, changeType)
            }

            // Wiring devices become checked. The connected energy management question follows the
            // final distribution flag, and the cached CEM products are dropped. The reply must
            // contain productListDefaultDevices, or the non-null assertion throws.
            ChangeTypes.WD_SCREEN_SAVE -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                _defaultDataRes.value?.countrySpec?.isWiringDeviceConfigurationChecked =
                    true
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked?.let { finalDistributionConfigurationChecked ->
                    // The second option is preselected while the final distribution is unchecked
                    val optionIndex = if (!finalDistributionConfigurationChecked) 1 else 0
                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.firstOrNull { question ->
                        question.questionName == "CONNECTED_ENERGY_MANAGEMENT"
                    }?.let { question ->
                        question.currentSelectedOptionId = question.options[optionIndex].optionId ?: 0
                    }
                }
                _defaultDataRes.value?.connectedEnergyManagementProducts = null
            }

            ChangeTypes.RESET_SHUTTER_GROUPING -> {
            }

            ChangeTypes.WD_SCREEN_SAVE_DONE -> {
            }

            // After taking the reply's rooms, the style ids from the request are copied into the
            // country spec. A missing range, function colour or frame colour becomes 0, while
            // frameRangeId is copied as it is.
            ChangeTypes.MY_QUOTES_RESET_WIRING_DEVICES -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                oldRequest.wdStyleChanged?.let { wdStyleChanged ->
                    _defaultDataRes.value?.countrySpec?.productRangeId =
                        wdStyleChanged.rangeId ?: 0
                    _defaultDataRes.value?.countrySpec?.defaultFunctionColorId =
                        wdStyleChanged.functionColorId ?: 0
                    _defaultDataRes.value?.countrySpec?.defaultFrameColorId =
                        wdStyleChanged.frameColorId ?: 0
                    _defaultDataRes.value?.countrySpec?.defaultFrameRangeId =
                        wdStyleChanged.frameRangeId
                }
            }

            // Both the country spec and the live quote take the new size. Then FD_SCREEN_SAVE is
            // sent with an empty request, and that reply publishes the quote.
            ChangeTypes.DWELLING_SCREEN_SIZE -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
               oldRequest.dwellingSelectionChanged?.dwellingSizeId?.let {
                   _defaultDataRes.value?.countrySpec?.dwellingSizeId = it
                   quote.value?.userDwellingSelection?.dwellingSizeId = it
               }
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked =
                    true
                _defaultDataRes.value?.countrySpec?.isWiringDeviceConfigurationChecked =
                    true

                val quoteRequest = QuoteRequest()
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SCREEN_SAVE
                )
                return
            }

            // A type change also takes the size chosen while the request was built and resets
            // range and colours to the master data defaults, each 0 when master data is missing.
            // newRequest must be the DwellingConfigChangeReq built for this type.
            ChangeTypes.DWELLING_SCREEN_TYPE -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                oldRequest.dwellingSelectionChanged?.dwellingTypeId?.let {
                    _defaultDataRes.value?.countrySpec?.dwellingTypeId = it
                    quote.value?.userDwellingSelection?.dwellingTypeId = it
                }
                (newRequest as DwellingConfigChangeReq).userSelectedDwellingSizeId?.let {
                    _defaultDataRes.value?.countrySpec?.dwellingSizeId = it
                    quote.value?.userDwellingSelection?.dwellingSizeId = it
                }
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked =
                    true
                _defaultDataRes.value?.countrySpec?.isWiringDeviceConfigurationChecked =
                    true
                _defaultDataRes.value?.countrySpec?.productRangeId =
                    _masterDataRes.value?.masterData?.countrySpec?.productRangeId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFunctionColorId =
                    _masterDataRes.value?.masterData?.countrySpec?.defaultFunctionColorId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFrameColorId =
                    _masterDataRes.value?.masterData?.countrySpec?.defaultFrameColorId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFrameRangeId =
                    _masterDataRes.value?.masterData?.countrySpec?.defaultFrameRangeId ?: 0

                val quoteRequest = QuoteRequest()
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SCREEN_SAVE
                )
                return
            }

            ChangeTypes.WD_SCREEN_HOUSING_STYLE_UPDATE -> {
                val wdStyleRes = response as HousingRoomStyleRes
                // The room list is replaced by the reply's list object instead of being refilled,
                // and the range and colour ids come from the request, each 0 when missing.
                _defaultDataRes.value?.productListDefaultDevices = wdStyleRes.dwellingRooms
                _defaultDataRes.value?.countrySpec?.productRangeId =
                    oldRequest.wdStyleChanged?.rangeId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFunctionColorId =
                    oldRequest.wdStyleChanged?.functionColorId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFrameColorId =
                    oldRequest.wdStyleChanged?.frameColorId ?: 0
            }

            ChangeTypes.FD_SCREEN_RESET,
            ChangeTypes.HUB_THERMOSTAT_SELECTED,
            ChangeTypes.HUB_THERMOSTAT_UNSELECTED,
            ChangeTypes.WD_SCREEN_MANUAL_SHUTTER,
            ChangeTypes.CONNECTED_ENERGY_MGT_WITHOUT_SPECIAL_LOAD_SELECTED,
            ChangeTypes.FREEDOMOS_LITE_ADD_LIGHTS_UNSELECTED,
            ChangeTypes.EEP_DEVICE_UNSELECTED_FROM_ROOMS_FR,
            ChangeTypes.EEP_ROOM_UNSELECTED_FROM_DEVICES_FR,
            ChangeTypes.FD_SCREEN_SMART_WIRING_CHECK,
            ChangeTypes.ENERGY_MANAGEMENT_HEATING_SELECTED,
            ChangeTypes.ENERGY_MANAGEMENT_HEATING_UNSELECTED -> {
                // Only the parts present in the reply replace the cached ones. Returned rooms
                // without a dwellingRoomTypeId are left out of the room list.
                val wiserSelectionRes = response as WiserSelectionRes
                wiserSelectionRes.smartHomeConfiguration?.let {
                    _defaultDataRes.value?.smartHomeConfiguration = it
                }
                wiserSelectionRes.roomsConfiguration?.let {
                    val filteredRooms = it.filter { room -> room.dwellingRoomTypeId != null }
                    _defaultDataRes.value?.productListDefaultDevices?.apply {
                        clear()
                        addAll(filteredRooms)
                    }
                }
                // Thermostat and manual shutter changes invalidate the function group description
                if (changeType == ChangeTypes.HUB_THERMOSTAT_SELECTED ||
                    changeType == ChangeTypes.HUB_THERMOSTAT_UNSELECTED ||
                    changeType == ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                ) {
                    _fdDescription.value = null
                }
                connectEnergyMgtCondition(flag, productListScreen, changeType)
            }

            ChangeTypes.FD_SAVE_ON_START,
            ChangeTypes.FD_SAVE_WITH_SPECIAL_LOAD,
            ChangeTypes.FD_SCREEN_SAVE,
            ChangeTypes.FD_SCREEN_SAVE_DONE -> {
                // The saved house-level answers are written back to the catalogue FD questions and
                // to the master data questions. The description cache is cleared, and the sent
                // range becomes the default FD range. newRequest must be the FDSaveRequest built
                // for these types.
                val fdSaveRes = response as FdSaveResponse
                _fdSaveResponse.value = fdSaveRes
                data.value?.fdQuestions?.forEach { fdQuestion ->
                    oldRequest.newFDAnswers?.firstOrNull {
                        it.questionId == fdQuestion.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        fdQuestion.userSelectedOptionId = optionId
                    }
                }
                _masterDataRes.value?.masterData?.questions?.forEach { question ->
                    oldRequest.newFDAnswers?.firstOrNull {
                        it.questionId == question.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        question.currentSelectedOptionId = optionId
                    }
                }

                _fdDescription.value = null
                (newRequest as FDSaveRequest).apply {
                    userRangeId?.let {
                        _defaultDataRes.value?.countrySpec?.wdProductSpec?.defaultFDRangeID = it
                    }
                }

                // When special loads exist, the first option of the special load question stands
                // for on. If the manual shutter toggle disagrees with the house-level answer,
                // WD_SCREEN_MANUAL_SHUTTER is sent with 2 to turn it on or 1 to turn it off, and
                // that reply publishes instead. For example, an answer of on with the toggle off
                // sends 2.
                if (changeType == ChangeTypes.FD_SCREEN_SAVE_DONE) {
                    val specialLoadAvailability =
                        _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads
                    if (specialLoadAvailability != null) {
                        val specialLoadFDQuestion = specialLoad
                        if (specialLoadFDQuestion != null) {
                            val on = specialLoadFDQuestion.questionOptionMappings[0].optionId
                            val selectedAnswer =
                                oldRequest.newFDAnswers?.firstOrNull { it.questionId == specialLoadFDQuestion.questionId && it.roomId == null }
                            if (selectedAnswer != null) {
                                val isSpecialLoadOn = if (on == selectedAnswer.optionId) 1 else 0

                                val manualShutterQuote =
                                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads
                                // Sync the manual shutter state only when it differs from the special load answer
                                if (manualShutterQuote == null ||
                                    (if (manualShutterQuote.isToggledOn) 1 else 0) != isSpecialLoadOn
                                ) {
                                    val quoteRequest = QuoteRequest(
                                        shutterControlSpecialLoadChanged = if (isSpecialLoadOn != 0) 2 else 1
                                    )
                                    handleBackendV2QuoteRequest(
                                        quoteRequest,
                                        flag,
                                        productListScreen,
                                        ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }

            ChangeTypes.UNSELECT_ALL_DEVICES -> {
            }

            ChangeTypes.CONNECTED_ENERGY_MGT_FR,
            ChangeTypes.CONNECTED_ENERGY_MGT -> {
                // The cached product list is cleared first and only a non-empty reply list is
                // stored, so an empty reply leaves it null.
                _defaultDataRes.value?.connectedEnergyManagementProducts = null
                val defaultDataRes = response as ConnectedEnergyMgtRes
                if (!defaultDataRes.connectedEnergyManagementProducts.isNullOrEmpty()) {
                    _defaultDataRes?.value?.connectedEnergyManagementProducts =
                        defaultDataRes.connectedEnergyManagementProducts
                }
            }

            ChangeTypes.FD_DESCRIPTION -> {
            }

            ChangeTypes.SWITCH_SAVE_ON_START -> {
            }

            ChangeTypes.RESET_FD -> {
            }

            ChangeTypes.RESET_DEVICES_FOR_ROOM -> {
            }

            // Marks VDI as configured and clears the description cache, so the next description
            // fetch includes the new VDI references.
            ChangeTypes.INIT_VDI_ON_START -> {
                val vdiResponse = response as VDIRes
                _vdiSaveResponse.value = vdiResponse
                _defaultDataRes.value?.countrySpec?.isVdiConfigurationChecked = true
                _fdDescription.value = null
            }

            // The VDI answers are resent as FD answers under FD_SAVE_ON_START, and that save's
            // reply publishes the quote.
            ChangeTypes.VDI_SAVE_FOR_COMBO -> {
                val vdiResponse = response as VDIRes
                _vdiSaveResponse.value = vdiResponse
                val quoteRequest = QuoteRequest(
                    newFDAnswers = oldRequest.newVdiAnswers
                )
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SAVE_ON_START
                )
                return
            }

            ChangeTypes.CLIQUE_PLUS_LIGHTING_INFO,
            ChangeTypes.CLIQUE_PLUS_SHUTTER_INFO,
            ChangeTypes.CLIQUE_PLUS_RISE_SHUTTER_INFO,
            ChangeTypes.CLIQUE_PLUS_HEATING_INFO -> {
            }

            // Empties the cached VDI device list in place and marks VDI unconfigured; the response
            // is not read.
            ChangeTypes.VDI_RESET -> {
                _vdiSaveResponse.value?.vdiDevices?.clear()

                _defaultDataRes.value?.countrySpec?.isVdiConfigurationChecked = false
            }

            // Mirrors the FD save write-back: house-level VDI answers update the catalogue and
            // master data questions, and the description cache is cleared.
            ChangeTypes.VDI_SCREEN_SAVE -> {
                val vdiResponse = response as VDIRes
                _vdiSaveResponse.value = vdiResponse
                data.value?.fdQuestions?.forEach { fdQuestion ->
                    oldRequest.newVdiAnswers?.firstOrNull {
                        it.questionId == fdQuestion.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        fdQuestion.userSelectedOptionId = optionId
                    }
                }
                _masterDataRes.value?.masterData?.questions?.forEach { question ->
                    oldRequest.newVdiAnswers?.firstOrNull {
                        it.questionId == question.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        question.currentSelectedOptionId = optionId
                    }
                }

                _fdDescription.value = null
            }

            ChangeTypes.WIZARD_START_NEW -> {
            }

            ChangeTypes.WIZARD_CONTINUE_EXISTING -> {
            }

            ChangeTypes.ADD_ROOM_NOTE -> {
            }

            // Only the first returned room is appended to the cached rooms; an empty or null reply
            // changes nothing.
            ChangeTypes.WD_SCREEN_ROOM_ADD -> {
                val roomAddRes = response as RoomAddRes
                if (!roomAddRes.dwellingRoom.isNullOrEmpty()) {
                    _defaultDataRes.value?.productListDefaultDevices?.add(roomAddRes.dwellingRoom!![0])
                }
            }

            // A userDwellingRoomTypeId of 0 in the reply leaves every name unchanged. Otherwise
            // the room whose first grouping carries that id takes the new name.
            ChangeTypes.WD_SCREEN_ROOM_RENAME -> {
                val roomRenameReq = response as RoomRenameReq
                if (roomRenameReq.userDwellingRoomTypeId != 0) {
                    _defaultDataRes.value?.productListDefaultDevices?.firstOrNull {
                        it.productGrouping?.get(
                            0
                        )?.userDwellingRoomTypeId == roomRenameReq.userDwellingRoomTypeId
                    }?.dwellingRoomTypeName = roomRenameReq.renamedRoomText
                }
            }

            // Delete and copy both replace the cached rooms with the full list from the reply,
            // which must not be null.
            ChangeTypes.WD_SCREEN_ROOM_DELETE -> {
                val roomRes = response as RoomCopyDeleteRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(roomRes.dwellingRooms!!)
            }

            ChangeTypes.WD_SCREEN_ROOM_COPY -> {
                val roomRes = response as RoomCopyDeleteRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(roomRes.dwellingRooms!!)
            }

            // The reply's full room list replaces the cached rooms and must not be null.
            ChangeTypes.ROOM_SCREEN_WD_DEVICE_CRUD, ChangeTypes.AVOMETER_FIREALARM_SELECT -> {
                var defaultDataRes = response as RoomDevicesUpdateRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(defaultDataRes.dwellingRooms!!)
            }

            // Here a reply of another type is ignored instead of failing the cast, and the cached
            // rooms stay as they were.
            ChangeTypes.ADDITIONAL_DEVICE_UNSELECTED, ChangeTypes.AVOMETER_FIREALARM_UNSELECT -> {
                if (response is RoomDevicesUpdateRes) {
                    val defaultDataRes = response
                    _defaultDataRes.value?.productListDefaultDevices?.clear()
                    _defaultDataRes.value?.productListDefaultDevices?.addAll(
                        defaultDataRes.dwellingRooms!!
                    )
                }
            }

            ChangeTypes.EXTRA_FUNC_SELECTED, ChangeTypes.EXTRA_FUNC_UNSELECTED -> {
                val defaultDataRes = response as RoomDevicesUpdateRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(defaultDataRes.dwellingRooms!!)
            }

            // The list is cleared and then replaced by a new list built from the reply, so a reply
            // without entries leaves the cached entries empty.
            ChangeTypes.BOM_ADDITIONS_ADD, ChangeTypes.BOM_ADDITIONS_UPDATE,
            ChangeTypes.PRODUCT_SCREEN_LABOUR_ADD, ChangeTypes.PRODUCT_SCREEN_OTHER_ADD -> {
                val additionalBomRes = response as AdditionalBomRes
                _defaultDataRes.value?.additionalBomEntries?.clear()
                additionalBomRes.additionalBomEntries?.let {
                    _defaultDataRes.value?.additionalBomEntries = it.toMutableList()
                }
            }

            // Entries whose id equals bomEntryIdToUpdate in the reply are removed.
            ChangeTypes.BOM_ADDITIONS_REMOVE, ChangeTypes.BOM_ADDITIONS_DELETE -> {
                val additionalBomReq = response as AdditionalBomReq
                _defaultDataRes.value?.additionalBomEntries?.removeIf {
                    it.additionalBomEntryId == additionalBomReq.bomEntryIdToUpdate
                }
            }

            // Creates DiscountApplied holding only wdDiscount when none exists, otherwise changes
            // just that field; the smart, FD and VDI discount branches below do the same for their
            // own field.
            ChangeTypes.MY_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(wdDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.wdDiscount = req.discount
                }
            }

            ChangeTypes.MY_SMART_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(wsDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.wsDiscount = req.discount
                }
            }

            ChangeTypes.MY_SHUTTER_DISCOUNT -> {
            }

            ChangeTypes.MY_FD_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(fdDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.fdDiscount = req.discount
                }
            }

            ChangeTypes.MY_VDI_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(vdiDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.vdiDiscount = req.discount
                }
            }

            // A null percentage in the reply becomes a VAT of 0.0 in the country spec.
            ChangeTypes.MY_VAT -> {
                val req = response as DiscountAppliedReq
                _defaultDataRes.value?.countrySpec?.vat = req.discount ?: 0.0
            }

            ChangeTypes.MY_ENERGY_SAVINGS -> {
            }

            ChangeTypes.DISABLE_CREATE_QUOTE_BUTTON -> {
            }

            ChangeTypes.ADD_NO_OF_FUNCTIONS_DATA_FR -> {
            }

            ChangeTypes.EEP_UNSELECTED_FROM_ROOMS_FR,
            ChangeTypes.EEP_UNSELECTED_FROM_DEVICES_FR,
            ChangeTypes.EEP_DEVICE_CHECKED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.EEP_ROOM_CHECKED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.EEP_DEVICE_EDITED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.EEP_ROOM_EDITED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.ADDITIONS_ADD_ROOM,
            ChangeTypes.ADDITIONS_DELETE_ROOM,
            ChangeTypes.ADDITIONS_EDIT_NAME
            -> {
            }

            // After taking the new rooms, the electrical context selections derived from the
            // updated default data are resent as FD answers under FD_SCREEN_SAVE.
            ChangeTypes.EEP_ADD_ROOM_FR -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                val userElectricalContextSelections =
                    DefaultDataMapper.getUserElectricalContextSelections(_defaultDataRes.value, data.value)
                val quoteRequest = QuoteRequest(
                    newFDAnswers = userElectricalContextSelections.map {
                        NewFDAnswers(it.questionId, it.optionId, it.roomId)
                    }
                )
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SCREEN_SAVE
                )
                return
            }

            ChangeTypes.EEP_DEVICE_CHECKED_OTHER_THAN_APPLY_PRODUCTS_FR -> {
            }

            ChangeTypes.EEP_ROOM_CHECKED_OTHER_THAN_APPLY_PRODUCTS_FR -> {
            }

            ChangeTypes.CLIQUE_PLUS_LIGHTING_RELATION -> {
            }

            ChangeTypes.CLIQUE_PLUS_SHUTTER_RELATION -> {
            }

            ChangeTypes.CLIQUE_PLUS_RISE_SHUTTER_RELATION -> {
            }

            ChangeTypes.CLIQUE_PLUS_HEATING_RELATION -> {
            }

            // Takes the FD reply, marks final distribution unchecked, moves the CEM question to
            // its second option and drops the CEM products.
            ChangeTypes.CONNECTED_ENERGY_MGT_UNSELECTED -> {
                val fdSaveRes = response as FdSaveResponse
                _fdSaveResponse.value = fdSaveRes
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked = false
                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.firstOrNull { question ->
                    question.questionName == "CONNECTED_ENERGY_MANAGEMENT"
                }?.let { question ->
                    question.currentSelectedOptionId = question.options[1].optionId ?: 0
                }
                _defaultDataRes.value?.connectedEnergyManagementProducts = null
            }

            // Takes the FD reply, marks final distribution checked, clears the description cache
            // and moves the CEM question to its first option.
            ChangeTypes.CONNECTED_ENERGY_MGT_SELECTED -> {
                val fdSaveRes = response as FdSaveResponse
                _fdSaveResponse.value = fdSaveRes
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked = true
                _fdDescription.value = null
                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.firstOrNull { question ->
                    question.questionName == "CONNECTED_ENERGY_MANAGEMENT"
                }?.let { question ->
                    question.currentSelectedOptionId = question.options[0].optionId ?: 0
                }
                connectEnergyMgtCondition(flag, productListScreen, changeType)
            }

            ChangeTypes.AUTOGRAPH_PLUS_DEVICES_UNSELECTED,
            ChangeTypes.AUTOGRAPH_PLUS_RELATION_REMOVED,
            ChangeTypes.WIRING_SWITCH_DEVICES_UNSELECTED -> {
            }

            ChangeTypes.AUTOGRAPH_PLUS_RELATION_REMOVED_FR -> {
            }

            // Only the first returned room is used. It replaces the cached room whose first
            // grouping has the same userDwellingRoomTypeId, and nothing changes when no room
            // matches; the reply's room list must not be null.
            ChangeTypes.EEP_ADD_NUMBER_OF_FUNCTION_FR -> {
                val req = response as HousingRoomStyleRes
                _defaultDataRes.value?.productListDefaultDevices?.let { productListDefaultDevices ->
                    val dwellingRooms = req.dwellingRooms!!
                    val roomIndex = productListDefaultDevices.indexOfFirst {
                        it.productGrouping?.get(0)?.userDwellingRoomTypeId == dwellingRooms[0].productGrouping?.get(
                            0
                        )?.userDwellingRoomTypeId
                    }

                    if (roomIndex != -1) {
                        _defaultDataRes.value?.productListDefaultDevices?.set(
                            roomIndex,
                            dwellingRooms[0]
                        )
                    }
                }
            }

            ChangeTypes.DISABLE_DEVICES_FROM_GROUP -> {
            }

            ChangeTypes.ENABLE_DEVICES_FROM_GROUP -> {
            }

            ChangeTypes.SPECIAL_LOAD_UPDATE_ON_DEV_SCREEN_ONLY -> {
            }

            ChangeTypes.SPECIAL_LOAD_UPDATE -> {
            }

            ChangeTypes.ENVIRONMENTAL_CONDITIONS_UNSELECTED -> {
            }

            ChangeTypes.WIZARD_SPECIAL_LOAD -> {
            }

            ChangeTypes.WIZARD_VIEW_SELECTED_CHANGE -> {
            }

            ChangeTypes.ROOM_NOTE_UNCHECKED -> {

            }

            ChangeTypes.ROOM_NOTE_CHECKED -> {
            }

            ChangeTypes.ELECTRICAL_WIRING_SPY_OPTION_SPAIN_UNSELECTED -> {
            }

            ChangeTypes.ELECTRICAL_WIRING_SPY_OPTION_SPAIN -> {
            }

            ChangeTypes.UNSELECT_DEVICES_BACKGROUND_SPAIN -> {
            }

            ChangeTypes.COPY_DEVICES_CALLBACK -> {
            }

            ChangeTypes.FD_APPLY_PRODUCTS -> {
            }

            else -> {}
        }

        // The published quote is always rebuilt from the cached responses and the catalogue, never
        // taken from the raw reply.
        handleQuoteResponse(
            DefaultDataMapper.mapToConfigurator(
                _defaultDataRes.value,
                _fdSaveResponse.value,
                _fdDescription.value,
                _productCatalog.value,
                _vdiSaveResponse.value
            ),
            flag,
            productListScreen
        )
    }
    /**
     * For the listed energy change types, compares the solution toggle as it was with the CEM
     * question's current answer. Turning on sends CONNECTED_ENERGY_MANAGEMENT_EDGE_CASES. When it
     * was already on, the CEM products are cleared. When both are off nothing happens.
     */
    private suspend fun connectEnergyMgtCondition(
        flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
        changeType: ChangeTypes = ChangeTypes.NONE
    ) {
        when (changeType) {
            ChangeTypes.EV_CHARGERS,
            ChangeTypes.BATTERY,
            ChangeTypes.SURGE_PROTECTION ,
            ChangeTypes.SOLAR,
            ChangeTypes.SOLAR_MANAGEMENT,
            ChangeTypes.HEATING -> {
                val isSolutionEdgeCheckedOld =
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked
                        ?: false
                val isSolutionEdgeCheckedNew = isConnectedEnergyManagementSelectedNew()

                // Condition for connect Energy MGT on/off
                if (!isSolutionEdgeCheckedOld && isSolutionEdgeCheckedNew) {
                    // Switched on: request the edge case handling from the backend
                    handleBackendV2QuoteRequest(
                        QuoteRequest(),
                        flag,
                        productListScreen,
                        ChangeTypes.CONNECTED_ENERGY_MANAGEMENT_EDGE_CASES
                    )
                } else if (isSolutionEdgeCheckedOld) {
                    // Already on: clear the connected energy management products
                    _defaultDataRes.value?.connectedEnergyManagementProducts = null
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Views or shares the selected document when the internet is available
     *
     * @param datum
     */
    fun onViewOrShareFile(
        datum: DocumentOptions,
        isWithPrice: Int,
        isPdf: Boolean,
        isViewFile: Boolean
    ) {
        // Backend V2 countries build the document request in this class, and other countries go
        // through viewOrShareDocument. isWithPrice is 1 for a priced product list.
        context?.let {
            if (isInternetAvailable(it)) {
                if (isBackendV2Country()) {
                    viewOrShareV2BackendCountry(datum, isPdf, isViewFile, isWithPrice)
                } else {
                    viewOrShare(datum, isWithPrice, isPdf, isViewFile)
                }
            } else {
                showShortToast("No Internet Connection!", it)
                noInternetModuleError()
            }
        }
    }

    /**
     * [clearLoginAccessToken] to clear the user logged in access token
     */
    fun clearLoginAccessToken() {
        // Removes the stored login token through the repository; loginAccessToken then returns an
        // empty string.
        repository.clearLoginTokenInPref()
    }

    /**
     * [saveLoginAccessToken] save the user logged in access token
     *
     * @param token
     */
    fun saveLoginAccessToken(token: String) {
        repository.saveLoginIDTokenInPref(token)
    }

    /**
     * [getLoginAccessToken] get user logged in access token ID_TOKEN string
     *
     * @return the stored token
     */
    val loginAccessToken: String
        get() = repository.getLoginIDTokenFromPref().orEmpty()

    /**
     * Downloads the excel or PDF document of the quote from the backend and views or shares it
     *
     * @param datum
     */
    private fun viewOrShareV2BackendCountry(
        datum: DocumentOptions,
        isPdf: Boolean,
        isViewFile: Boolean,
        isWithPrice: Int
    ) {
        // Nothing to generate unless WD or FD is selected
        if (!isWdSelected() && !isFdSelected()) return

        // Runs under the progress dialog. A SEEQuoteV2Error from the download reaches
        // showToastOnFail through the wrapper, while write and share failures are caught below.
        doApiCallInBackgroundWithProgressDialog {
            val docSettings = DocumentSetting(false)
            /**
             * DeclarationOfConformity is injection point of user inputs from quote screen
             */
            val soc = quote.value?.soc?.run {
                DeclarationOfConformity(
                    address = address,
                    city = city,
                    companyName = companyName,
                    country = country,
                    date = date,
                    phoneNo = phoneNo,
                    place = place,
                    projectorPanelRef = projectorPanelRef,
                    responsibleSignatoryName = responsibleSignatoryName,
                    zip = zip
                )
            }
            /**
             * [DocumentDownloadReq.additionalBomProductDetails] values for the document
             * download api. Set up from quote data
             */
            val additionalBomProductDetails = quote.value?.additionalBomEntries?.map {
                // The category name shown in the document is the locale name for the entry's
                // category, or an empty string.
                val categoryStr = locale.value?.dbNames?.additionalBomCategory?.get(it.categoryName) ?: ""
                val category = BomCategory(it.bomCategoryId, categoryStr)
                AdditionalBomProductDetail(
                    reference = it.reference,
                    secondaryReference = it.eanReference,
                    description = it.description,
                    quantity = it.quantity,
                    additionalBomCategory = category,
                    /** 0.0 selected for Sweden */
                    price = if (isBackendV2CountrySweden()) "0.0" else it.price,
                )
            }
            val list = productsQuantityAndPriceForAnalytics
            // The destructuring is by position: hardwareQuantity receives the product count,
            // hardwarePrice the net total, softwareQuantity the VAT percent and softwarePrice the
            // total with VAT, whatever the names say.
            val (hardwareQuantity, hardwarePrice, softwareQuantity, softwarePrice) = list
            // So the request gets the VAT percent, the total with VAT, the net total and the
            // currency, in that order.
            val productsPriceInformation = ProductsPriceInformation(
                vatPercent,
                softwarePrice.toDouble(),
                hardwarePrice.toDouble(),
                currency,
            )
            /**
             * [documentFeatureCountrySpecs] DocumentFeatureCountrySpecs is injection point of user
             * inputs from excel/pdf selection screen
             */
            val documentFeatureCountrySpecs =
                getDocumentFeature(datum, isPdf, isWithPrice == 1)
            // The description is fetched only when none is cached. The fetched copy is used for
            // this document alone and is not stored in _fdDescription.
            val fdDescriptionVal = if (_fdDescription.value != null) {
                null
            } else {
                val req = FunctionGroupDescriptionReq(
                    getProductRefForDescription(_fdSaveResponse.value, _vdiSaveResponse.value)
                )
                repository.getFunctionGroupDescription(
                    languageCode, countryCode, req
                )
            }
            // Devices for the document come from OtherMapper using every cached response and the
            // current quote, so unsent style choices in the pseudo fields do not show up.
            val excelRequest = DocumentDownloadReq(
                countryCodeLowerCase,
                languageCode,
                docSettings,
                soc, /** soc from quote screen */
                OtherMapper.getDevices(
                    _defaultDataRes.value,
                    _fdSaveResponse.value,
                    fdDescriptionVal ?: _fdDescription.value,
                    _locale.value,
                    quote.value,
                    _vdiSaveResponse.value
                ),
                documentFeatureCountrySpecs,

                additionalBomProductDetails,
                productsPriceInformation,
            )
            // PDF and Excel use separate repository calls with the same request object.
            val response = if (isPdf.not()) {
                repository.getExcelDocument(excelRequest)
            } else {
                repository.getPdfDocument(excelRequest)
            }

            val ext = if (isPdf) ".pdf" else ".xlsx"
            val docType = if (isPdf) "application/pdf" else "application/vnd.ms-excel"
            // Without a context the downloaded response is dropped and nothing is posted.
            val context = this@SEEQuoteV2ProjectConfigurationViewModel.context
                ?: return@doApiCallInBackgroundWithProgressDialog
            // A failure while writing the file posts a document error event, and no view or share
            // intent is posted.
            try {
                // The file goes into the app cache directory, named by the current time in
                // milliseconds plus .pdf or .xlsx.
                val filename = context.cacheDir.run {
                    File(this, System.currentTimeMillis().toString() + ext)
                }

                // Writing happens on Dispatchers.IO, so the main thread running this block is not
                // blocked.
                withContext(Dispatchers.IO) {
                    writeResponseBody(response, filename)
                }

                // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
                // outside the paths configured for the authority. Then the URI is null and no
                // intent is posted.
                val fileUri: Uri? = try {
                    FileProvider.getUriForFile(
                        context,
                        context.getString(R.string.seequotev2_file_provider_authority),
                        filename
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }
                fileUri?.run { viewShareLogic(this, isViewFile, docType) }

            } catch (e: Exception) {
                // Failures while storing or sharing the document are reported to the screen
                _uiUpdate.postValue(SEEQuoteV2Event(UiUpdateOnApiReturn.DOCUMENT_ERROR))
            }

        }
    }

    /**
     * Builds one entry per requested document in a fixed order. isBom and isSld with isPdf true
     * give ProductList and then SLD, both marked PDF, not Excel, and selected. Only ProductList
     * passes isWithPrice; the other entries leave it to the constructor.
     */
    fun getDocumentFeature(
        datum: DocumentOptions,
        isPdf: Boolean,
        isWithPrice: Boolean
    ): List<DocumentFeatureCountrySpecs> {
        val list = arrayListOf<DocumentFeatureCountrySpecs>()
        if (datum.isBom) list.add(
            DocumentFeatureCountrySpecs(
                documentName = "ProductList",
                isDocumentEditable = false,
                isExcelDocument = isPdf.not(),
                isPDFDocument = isPdf,
                isSelected = true,
                isWithPrice = isWithPrice
            )
        )
        if (datum.isLabel) list.add(
            DocumentFeatureCountrySpecs(
                "Labels", false, isPdf.not(), isPdf, true
            )
        )
        if (datum.isSld) list.add(
            DocumentFeatureCountrySpecs(
                "SLD", false, isPdf.not(), isPdf, true
            )
        )
        if (datum.isSwb) list.add(
            DocumentFeatureCountrySpecs(
                "SwitchBoard", false, isPdf.not(), isPdf, true
            )
        )
        if (datum.isCircuit) list.add(
            DocumentFeatureCountrySpecs(
                "ElectricCircuitTable", false, isPdf.not(), isPdf, true
            )
        )
        if (datum.isReport) list.add(
            DocumentFeatureCountrySpecs(
                "ControlReport", false, isPdf.not(), isPdf, true
            )
        )
        if (datum.isDeclaration) list.add(
            DocumentFeatureCountrySpecs(
                "DeclarationOfConformity", false, isPdf.not(), isPdf, true
            )
        )
        return list
    }

    /**
     * ViewModel is doing excel or PDF document generation in background with progressbar
     *
     * @param datum
     */
    private fun viewOrShare(
        datum: DocumentOptions, isWithPrice: Int, isPdf: Boolean, isViewFile: Boolean
    ) {
        // Runs under the progress dialog, so a SEEQuoteV2Error raised while generating reaches
        // showToastOnFail.
        doApiCallInBackgroundWithProgressDialog {
            viewOrShareDocument(isPdf, datum, isWithPrice, isViewFile)
        }
    }

    /**
     * [viewShare] livedata expose [_viewShare] livedata for observation.
     * Posted from [viewShareLogic] with the view or share intent.
     *
     */
    val viewShare: LiveData<SEEQuoteV2Event<Intent?>>
        get() = _viewShare

    /**
     * Doing follow up logic with generated [fileUri] file.
     * Posting an result [Intent] to listener screen - view or share
     *
     * @param fileUri
     */
    internal fun viewShareLogic(fileUri: Uri, isViewFile: Boolean, docType: String) {
        // View intents get FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from a non-activity context. Both variants grant read permission on the content
        // URI so the receiving app can open the file.
        val shareIntent: Intent = if (isViewFile) {
            Intent().apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setDataAndType(fileUri, docType)
            }
        } else {
            Intent().apply {
                // A share intent carries the file in EXTRA_STREAM with only a MIME type and no
                // data URI, which is the form ACTION_SEND expects.
                action = Intent.ACTION_SEND
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_STREAM, fileUri)
                type = docType
            }
        }
        _viewShare.postValue(SEEQuoteV2Event(shareIntent))
    }


    val fdQuestionSwitchboard: LiveData<List<FdQuestion>> get() {
        return _fdQuestionSwitchboard
    }

    /**
     *  Get Switchboard based on - Dwelling Size and Composition
     * */
    @SuppressLint("NullSafeMutableLiveData")
    fun getSwitchBoardFdQuestions(
        req: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        // Backend V2 branches on changeTypes. Other countries ignore questionId, optionId and
        // changeTypes and post the repository's list directly.
        if (isBackendV2Country()) {
            this.handleSwitchBoardQuestionsBackendV2(
                oldReq = req,
                questionId = questionId,
                optionId = optionId,
                changeTypes = changeTypes
            )
        } else {
            doApiCallInBackgroundWithProgressBar {
                val result = repository.getFdQuestions(
                    country = SEEQuotev2Module.country,
                    req = req
                )
                _fdQuestionSwitchboard.postValue(result)
            }
        }
    }

    /*
    * use this method if user country uses backend v2
    * */
    private fun handleSwitchBoardQuestionsBackendV2(
        oldReq: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        // FD_SCREEN_DEFAULT sends the current answers with no user selection and keeps the reply
        // for resets. FD_SCREEN_UPDATE marks the answer for questionId with optionId as the user's
        // pick. FD_SCREEN_RESET maps the kept reply again without a request, and other types do
        // nothing.
        when (changeTypes) {
            ChangeTypes.FD_SCREEN_DEFAULT -> {
                doApiCallInBackgroundWithProgressBar {
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            userSelectionOptionId = null
                        )
                    }
                    // The arguments are positional: lower-cased country code, false, the quote's
                    // dwelling size, null, the answers and null.
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        selectedDwellingSizeId, null, userOptionRequest, null
                    )
                    val defaultQuestions = repository.fdUpdateData(
                        req = fdQuestionNewReq
                    )
                    // keep the default response so a reset can restore it
                    _fdQuestions.postValue(defaultQuestions)
                    _fdQuestionSwitchboard.postValue(FDQuestionsMapper.mapToFDQuestions(defaultQuestions))
                }
            }

            ChangeTypes.FD_SCREEN_UPDATE -> {
                doApiCallInBackgroundWithProgressBar {
                    // Only the entry whose questionId equals questionId carries
                    // userSelectionOptionId. Answering question 7 with option 30 sends 30 on
                    // question 7 and null on every other answer.
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            userSelectionOptionId = if (it.questionId == questionId) optionId else null
                        )
                    }
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        selectedDwellingSizeId, null, userOptionRequest, null
                    )
                    val updatedQuestion = repository.fdUpdateData(
                        req = fdQuestionNewReq
                    )
                    _fdQuestionSwitchboard.postValue(FDQuestionsMapper.mapToFDQuestions(updatedQuestion))
                }
            }

            ChangeTypes.FD_SCREEN_RESET -> {
                // Runs at once without a progress bar. If no default reply was kept, nothing is
                // posted and the screen keeps its current questions.
                val data = _fdQuestions.value
                val oldResponse = data?.let {
                    FDQuestionsMapper.mapToFDQuestions(data)
                }
                if (oldResponse != null) {
                    _fdQuestionSwitchboard.postValue(oldResponse)
                }
            }

            else -> {
                /*not being used*/
            }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun resetSwitchBoardFdQuestions() {
        // Posts an empty list, so switchboard getters return empty lists until the next load.
        _fdQuestionSwitchboard.postValue(arrayListOf())
    }

    val copiedSwitchBoardContextSelection: List<UserElectricalContextSelection> get() {
        // The copy is filled from the quote on first read. An empty result, when there is no quote
        // or no selection, is tried again on every read.
        if (this.switchBoardContextSelectionList.isEmpty()) {
            this.getCopiedSwitchBoardContextSelectionList()
        }
        return this.switchBoardContextSelectionList
    }

    /**
     * copy first time electrical context selection
     * selection list will only get update
     * via this mechanism
     * */
    private fun getCopiedSwitchBoardContextSelectionList() {
        // Each entry is a new UserElectricalContextSelection, so later option changes on the copy
        // do not touch the quote's own selections.
        this.userElectricalContext?.let { contextList ->
            contextList.forEach {
                this.switchBoardContextSelectionList.add(
                    UserElectricalContextSelection(
                        optionId = it.optionId,
                        questionId = it.questionId,
                        roomId = it.roomId
                    )
                )
            }
        }
    }

    /**
     * Update copied switchboard context selection
     * */
    fun updateCopiedSwitchBoardContextSelection(questionId: Int, optionId: Int) {
        // Changes only the first entry with that question id, whatever its room; an unknown
        // question id changes nothing.
        this.copiedSwitchBoardContextSelection.firstOrNull {
            it.questionId == questionId
        }?.let {
            it.optionId = optionId
        }
    }

    /**
     * Clear the copied switchboard context selection
     * so it is copied again on next access
     * */
    fun resetCopiedSwitchBoardContextSelectionList() {
        // After clearing, the next read copies the quote's selections again, which drops every
        // unsent edit.
        this.switchBoardContextSelectionList.clear()
    }

    /**
     * Clear Switchboard questions
     * */
    fun resetSwitchBoardQuestions() {
        // Empties the question list inside the kept default reply in place, so a later
        // FD_SCREEN_RESET or VDI_SCREEN_RESET maps a reply with no questions.
        this._fdQuestions.value?.fdQuestions?.clear()
    }

    /**
     * map the selected options in switchboard to NewFDAnswers
     * */
    fun convertCopiedSwitchBoardContextSelectionToFdAnswers(): List<NewFDAnswers> {
        // Converts every copied entry, room answers included, into NewFDAnswers in the copy's
        // order.
        val newFDAnswers: MutableList<NewFDAnswers> = mutableListOf()
        this.copiedSwitchBoardContextSelection.forEach {
            newFDAnswers.add(
                NewFDAnswers(
                    questionId = it.questionId,
                    optionId = it.optionId,
                    roomId = it.roomId
                )
            )
        }
        return newFDAnswers
    }

    val fdQuestionCommunicationBoxes: LiveData<List<FdQuestion>> get() {
        return _fdQuestionCommunicationBoxes
    }

    /**
     *  Get com-boxes based on - Dwelling Size and Composition
     * */
    @SuppressLint("NullSafeMutableLiveData")
    fun getCommunicationBoxesFdQuestions(
        req: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        // Backend V2 branches on changeTypes. Other countries post the repository's list directly
        // and ignore the extra parameters.
        if (isBackendV2Country()) {
            this.handleVDIQuestionsBackendV2(
                oldReq = req,
                questionId = questionId,
                optionId = optionId,
                changeTypes = changeTypes
            )
        } else {
            doApiCallInBackgroundWithProgressBar {
                val result = repository.getFdQuestions(
                    country = SEEQuotev2Module.country,
                    req = req
                )
                _fdQuestionCommunicationBoxes.postValue(result)
            }
        }
    }

    /*
    * use this method if user country uses backend v2
    * */
    private fun handleVDIQuestionsBackendV2(
        oldReq: FdQuestionRequest,
        questionId: Int = 0,
        optionId: Int = 0,
        changeTypes: ChangeTypes = ChangeTypes.NONE
    ) {
        // Same three-way flow as the switchboard handler, keyed by the VDI screen change types;
        // the update case also applies one dependency rule before sending.
        when (changeTypes) {
            ChangeTypes.VDI_SCREEN_DEFAULT -> {
                doApiCallInBackgroundWithProgressBar {
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            userSelectionOptionId = null
                        )
                    }
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        selectedDwellingSizeId, null, userOptionRequest, null
                    )
                    val defaultQuestions = repository.fdUpdateData(
                        req = fdQuestionNewReq
                    )
                    // keep the default response so a reset can restore it
                    _fdQuestions.postValue(defaultQuestions)
                    _fdQuestionCommunicationBoxes.postValue(FDQuestionsMapper.mapToFDQuestions(defaultQuestions))
                }
            }

            ChangeTypes.VDI_SCREEN_UPDATE -> {
                doApiCallInBackgroundWithProgressBar {
                    // Before sending, if the updated question is INTERNET_ROUTER_SOLUTION and the
                    // answers hold its AMBIANT option, the EXTENSION_BOX answer is set to option
                    // 214 in oldReq, which changes the caller's list.
                    _fdQuestionCommunicationBoxes.value?.firstOrNull {
                        it.questionKey == "INTERNET_ROUTER_SOLUTION"
                    }?.let { vdiQuestion ->
                        if (vdiQuestion.questionId == questionId) {
                            vdiQuestion.questionOptionMappings.firstOrNull {
                                it.optionKey == "AMBIANT"
                            }?.let { vdiQuestionOption ->
                                oldReq.userOptionSelections.firstOrNull {
                                    it.questionId == vdiQuestion.questionId
                                            && it.optionId ==
                                            vdiQuestionOption.optionId
                                }?.let {
                                    _fdQuestionCommunicationBoxes.value?.find { fdQuestion ->
                                        fdQuestion.questionKey == "EXTENSION_BOX"
                                    }?.let { extensionBoxesQuestion ->
                                        oldReq.userOptionSelections.find { grid ->
                                            grid.questionId == extensionBoxesQuestion.questionId
                                        }?.optionId = 214
                                    }
                                }
                            }
                        }
                    }
                    // Only the answer for questionId carries the user's option as
                    // userSelectionOptionId; every other answer sends null there.
                    val userOptionRequest = oldReq.userOptionSelections.map {
                        Option(
                            questionId = it.questionId,
                            optionId = it.optionId,
                            roomId = it.roomId,
                            userSelectionOptionId = if (it.questionId == questionId) optionId else null
                        )
                    }
                    val fdQuestionNewReq = FDUpdateQuestionReq(
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        getCountryCodeLowerCase(),
                        false,
                        this@SEEQuoteV2ProjectConfigurationViewModel.
                        selectedDwellingSizeId, null, userOptionRequest, null
                    )
                    val updatedQuestion = repository.fdUpdateData(
                        req = fdQuestionNewReq
                    )
                    val oldResponse = FDQuestionsMapper.mapToFDQuestions(updatedQuestion)
                    _fdQuestionCommunicationBoxes.postValue(oldResponse)
                }
            }

            // Maps the kept default reply again; nothing is posted when none was kept.
            ChangeTypes.VDI_SCREEN_RESET -> {
                val data = _fdQuestions.value
                val oldResponse = data?.let {
                    FDQuestionsMapper.mapToFDQuestions(data)
                }
                if (oldResponse != null) {
                    _fdQuestionCommunicationBoxes.postValue(oldResponse)
                }
            }

            else -> {
                /*not being used*/
            }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun resetComBoxesFdQuestions() {
        // Posts an empty list, so the VDI getters return empty lists until the next load.
        _fdQuestionCommunicationBoxes.postValue(arrayListOf())
    }

    val copiedComBoxesContextSelection: List<UserElectricalContextSelection> get() {
        // Filled lazily from the quote and retried on every read while empty, like the switchboard
        // copy.
        if (this.comBoxesContextSelectionList.isEmpty()) {
            this.getCopiedVdiContextSelectionList()
        }
        return this.comBoxesContextSelectionList
    }

    fun getProjectName(): String? {
        return quote.value?.projectName
    }

    /**
     * Returns the same projectName as getProjectName, with an empty string in place of null.
     */
    fun getProjectId() = quote.value?.projectName ?: ""

    val dwellingSizeCompositionRoomTypes get() = data.value?.dwellingSizeCompositionRoomTypes

    private fun noInternetModuleError() {
        // Reports missing connectivity to the module error listener, with the message text HTTP
        // 502.
        SEEQuotev2Module.errorListener?.onError(
            SEEQuoteV2EQException(
                SEEQuoteV2EQError.SEEQuoteV2_NO_INTERNET_CONNECTIVITY_ERROR
            ), "HTTP 502"
        )
    }


        private fun getCopiedVdiContextSelectionList() {
        // Fills the communication box copy with new objects built from the quote's selections;
        // nothing is added when there is no quote.
        userElectricalContext?.forEach {
            comBoxesContextSelectionList.add(
                UserElectricalContextSelection(
                    it.optionId,
                    it.questionId,
                    it.roomId
                )
            )
        }
    }

    fun updateCopiedComBoxesContextSelection(item: FdQuestion, itemMap: QuestionOptionMapping) {
        // Sets the option on the first copied entry for the question. Only the two ids are read
        // from item and itemMap.
        copiedComBoxesContextSelection.find {
            it.questionId == item.questionId
        }?.apply {
            this.optionId = itemMap.optionId
        }
    }

    fun resetCopiedComBoxesContextSelectionList() {
        comBoxesContextSelectionList.clear()
    }

    fun convertCopiedComBoxesContextSelectionToVdiAnswers(): MutableList<NewFDAnswers> {
        val vdiAnswers = mutableListOf<NewFDAnswers>()
        // Converts every copied communication box entry, room answers included, in the copy's
        // order.
        copiedComBoxesContextSelection.forEach {
            vdiAnswers.add(NewFDAnswers(it.questionId, it.optionId,  it.roomId))
        }
       return vdiAnswers
    }

    val dwellingTypes: List<DwellingType>? get() {
        // Marks each catalogue dwelling type as selected when it matches the quote's type, and
        // fills its locale name, changing the catalogue objects themselves. The returned copy list
        // loses its last entry when there are more than two, so three types give the first two.
        return data.value?.dwellingTypes?.onEach { dwellings ->
            dwellings.isSelected = false
            quote.value?.userDwellingSelection?.let { userDwellingSelection ->
                val dwellingTypeId = userDwellingSelection.dwellingTypeId
                dwellings.isSelected = dwellingTypeId == dwellings.dwellingTypeId
            }
            locale.value?.dbNames?.let { localeDbNames ->
                localeDbNames.dwellingType?.get(dwellings.name)?.let { localeName ->
                    dwellings.localeName = localeName
                }
            }
        }?.toMutableList()?.apply {
            // Drops the last dwelling type while more than two are listed
            if (size > 2) removeAt(size - 1)
        }

    }

    fun getSelectedDwellingType(): DwellingType? {
        // The last type dropped in dwellingTypes can never be returned here, even if the
        // quote points at it.
        return dwellingTypes?.find {
            quote.value?.userDwellingSelection?.dwellingTypeId == it.dwellingTypeId
        }
    }

    val dwellingSizes: List<DwellingSize>? get() {
        // Sizes of the selected dwelling type only, with locale names filled and the quote's size
        // marked selected on the catalogue objects.
        val selectedDwellingType = getSelectedDwellingType()
        return data.value?.dwellingSizes?.filter {
            selectedDwellingType?.dwellingTypeId == it.dwellingTypeId
        }?.onEach { dwellingSize ->
            locale.value?.dbNames?.let { localeDwellingSize ->
                localeDwellingSize.dwellingSize?.get(dwellingSize.name)?.let { localeName ->
                    dwellingSize.localeName = localeName
                }
            }
            dwellingSize.isSelected = false
            quote.value?.userDwellingSelection?.let { userDwellingSelection ->
                val dwellingSizeId = userDwellingSelection.dwellingSizeId
                dwellingSize.isSelected = dwellingSizeId == dwellingSize.dwellingSizeId
            }
        }
    }

    val selectedDwellingSize: DwellingSize? get() {
        return dwellingSizes?.find {
            quote.value?.userDwellingSelection?.dwellingSizeId == it.dwellingSizeId
        }
    }

    /**
     * The quote's dwelling size id, sent as userDwellingSizeId or userSelectedDwellingSizeId by
     * most backend V2 requests.
     */
    val selectedDwellingSizeId: Int? get() {
        return quote.value?.userDwellingSelection?.dwellingSizeId
    }

    private val userElectricalContext: List<UserElectricalContextSelection>? get() {
        // All reads of the user's answers go through this property, and it is null before a quote
        // is published.
        return quote.value?.userElectricalContextSelections
    }

    val heating: List<FdQuestion>? get() {
        val selectedDwellingType = getSelectedDwellingType()
        // Heating type questions are those of type 3 in category 6. Each one gets its locale name
        // and is marked selected when the quote's answer for it is an option whose key ends in
        // TRUE; the marks are cleared at the start of every read.
        return data.value?.fdQuestions?.filter {
            // Keep this filter in step with heatingToSendQuoteAPI, so the list shown and the
            // list sent stay the same.
            it.type == 3 && it.categoryId == 6
        }?.onEach { heating ->
            locale.value?.dbNames?.heatingTypeSelection?.get(heating.questionKey)?.let {
                heating.localeName = it
            }
            heating.isSelected = false
        }?.onEach { heating ->
            userElectricalContext?.forEach { ueComboBox ->
                if (ueComboBox.questionId == heating.questionId) {
                    val itemMapSelected =
                        heating.questionOptionMappings.find { it.optionId == ueComboBox.optionId }
                    itemMapSelected?.let {
                        if (it.optionKey.endsWith("TRUE", ignoreCase = true)) {
                            heating.isSelected = true
                        }
                    }

                }
            }
        }?.filter {
            // For a House, COLLECTIVE_HEATING is removed after selections are marked, so a quote
            // that selected it gets null from selectedHeating.
            if (selectedDwellingType?.name.equals("House", ignoreCase = true)) it.questionKey != "COLLECTIVE_HEATING" else true
        }
    }

    val selectedHeating: FdQuestion? get() {
        // The first heating question marked selected by heating, or null when none is selected.
        return heating?.find {
            it.isSelected
        }
    }

    // Heating questions filtered like heating, without localising names or marking selections.
    val heatingToSendQuoteAPI: List<FdQuestion>? get() {
        val selectedDwellingType = getSelectedDwellingType()
        return data.value?.fdQuestions?.filter {
            it.type == 3 && it.categoryId == 6
        }?.filter {
            if (selectedDwellingType?.name.equals("House", ignoreCase = true)) it.questionKey != "COLLECTIVE_HEATING" else true
        }
    }

    fun getRadiatorToSendQuoteAPI(heating: FdQuestion?): List<FdQuestion>? {
        return data.value?.fdQuestions?.filter {
            heating?.questionId == it.parentQuestionId && it.categoryId == 7
        }
    }

    fun getRadiator(heating: FdQuestion?): List<FdQuestion>? {
        // Radiator questions are the category 7 children of the given heating question, with the
        // same locale filling and TRUE-key selection rules as heating.
        return data.value?.fdQuestions?.filter {
            heating?.questionId == it.parentQuestionId && it.categoryId == 7
        }?.onEach { heatingType ->
            locale.value?.dbNames?.heatingTypeSelection?.get(heatingType.questionKey)?.let {
                heatingType.localeName = it
            }
            if (heatingType.localeName.isNullOrEmpty()) {
                data.value?.fdQuestions?.find {
                    it.questionId == heatingType.parentQuestionId
                }?.let { parentQuestion ->
                    locale.value?.dbNames?.heatingTypeSelection?.toList()?.find {
                        // Fallback key match: locale key K is used when the child's key equals K +
                        // "_" + the parent's key, so a child keyed A_B under a parent keyed B
                        // takes the text stored under A.
                        heatingType.questionKey == it.first + "_" + parentQuestion.questionKey
                    }?.let {
                        heatingType.localeName = it.second
                    }
                }
            }
            heatingType.isSelected = false
        }?.onEach { heating ->
            userElectricalContext?.forEach { ueComboBox ->
                if (ueComboBox.questionId == heating.questionId) {
                    val itemMapSelected =
                        heating.questionOptionMappings.find { it.optionId == ueComboBox.optionId }
                    itemMapSelected?.let {
                        if (it.optionKey.endsWith("TRUE", ignoreCase = true)) {
                            heating.isSelected = true
                        }
                    }

                }
            }
        }
    }

    val selectedRadiator: FdQuestion? get() {
        // Rebuilds the radiator list for the selected heating and returns the first one marked
        // selected.
        return getRadiator(selectedHeating)?.find {
            it.isSelected
        }
    }

    fun getProducts(): List<ProductScope>? {

        // Each scope gets its locale name and info text by scope id 1 to 4, with the first letter
        // of the info capitalised, and is first reset to unselected. A missing catalogue returns
        // null.
        val products = data.value?.productScope?.onEach {
            when (it.productScopeId) {
                1 -> locale.value?.globalVariables?.get("Electrical_switchboard")
                2 -> locale.value?.globalVariables?.get("Switches_Sockets")
                3 -> locale.value?.projectCustomization?.get("SMART_HOME_SOLUTION")
                4 -> locale.value?.projectCustomization?.get("COFFRET_DECOMMUNICATION")
                else -> ""
            }?.let { nameLocale ->
                it.productScopeNameLocale = nameLocale
            }
            when (it.productScopeId) {
                1 -> locale.value?.documents?.description
                2 -> locale.value?.projectCustomization?.get("SOCKETS_DESCRIPTION")
                3 -> locale.value?.documents?.wiserProductDescription
                4 -> locale.value?.documents?.docTitle ?: ""
                else -> ""
            }?.let { info ->
                it.productInfo = info.replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(com.se.module.seequotev2.helper.locale) else c.toString()
                }
            }
            it.isSelected = false
        } ?: return null

        // Scope 1 follows FD, 2 WD, 3 WS or connected energy management, and any other id VDI.
        products.forEach {
            when (it.productScopeId) {
                1 -> it.isSelected = isFdSelected()
                2 -> it.isSelected = isWdSelected()
                3 -> it.isSelected = isWsSelected() || isConnectedEnergyManagementSelected()
                else -> it.isSelected = isVdiSelected()
            }
        }

        // Reorder the scopes when switches and sockets is not already first
        if (products[0].productScopeId != 2) {
            // [1,2,3,4] becomes [3,2,1,4] after the first swap and [2,3,1,4] after the second. The
            // list must hold at least three scopes for these swaps.
            Collections.swap(products, 0, 2)
            Collections.swap(products, 0, 1)
        }

        return products
    }

    /**
     * in new quote, we check the same question but with v2 structure
     */
    private fun isConnectedEnergyManagementSelected(): Boolean {
        // With a quote, selected means the user's answer to CONNECTED_ENERGY_MANAGEMENT is that
        // question's first option. Without a quote the backend V2 default data decides. A missing
        // question gives false.
        if (quote.value == null)
            return isConnectedEnergyManagementSelectedNew()

        val question =
            getWiserQuestions()?.find { it.questionKey == "CONNECTED_ENERGY_MANAGEMENT" }
        val selection =
            question?.let { questionF ->
                userElectricalContext?.find { it.questionId == questionF.questionId }
            }

        return question?.questionOptionMappings?.get(0)?.optionId?.let {
            (it == selection?.optionId)
        } ?: false
    }

    private fun isConnectedEnergyManagementSelectedNew(): Boolean {
        // Reads the backend V2 default data: selected when the question's current option is its
        // first option. Missing default data or a missing question gives false.
        this._defaultDataRes.value?.let { defaultRes ->
            defaultRes.smartHomeConfiguration
                ?.wiserConfiguration?.wiserQuestions?.let { questionList ->
                    return questionList.find { it.questionName == "CONNECTED_ENERGY_MANAGEMENT" }
                        ?.let {
                            it.currentSelectedOptionId == it.options[0].optionId
                        } ?: false
                }
        }
        return false
    }

    /**
     * Whether the roller shutter special loads toggle is on.
     */
    private fun isManualShutterSelected(): Boolean {
        this._defaultDataRes.value?.let { defaultDataRes ->
            return defaultDataRes.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads?.let {
                it.isToggledOn
            } ?: false
        }
        return false
    }

    fun getProductRange(): List<ProductRange>? {
        // Every catalogue range is first reset to enabled and unselected. Then the scope 3 ranges
        // are swapped for entries built from the wiser questions, and, when a RANGE question
        // exists, the scope 1 ranges for entries built from its options. Finally ranges with
        // productRangeId 1 are kept only if they are selected.
        val productRanges = data.value?.productRanges?.onEach {
            it.selection = ProductRangeState.ENABLED
            it.isSelected = false
            onGetProductRangeLocaleNameEmpty(it)
        }?.toMutableList()

        productRanges?.let {
            onGetProductRangeWs(it)
            onGetProductRangeFd(it)

            it.forEach {
                locale.value?.dbNames?.productRange?.get(it.name)?.let { nameLocale ->
                    it.localeName = nameLocale
                }
                onGetProductRangeSelection(it)
            }

            return it.filter {
                when (it.productRangeId) {
                    1 -> it.isSelected
                    else -> true
                }
            }
        }

        return null
    }

    private fun onGetProductRangeFd(productRanges: MutableList<ProductRange>) {
        val fdQuestion = data.value?.fdQuestions?.find {
            it.questionKey.equals("RANGE", true)
        }

        fdQuestion?.let {
            // Removal works on the copy list, so the catalogue's own list keeps its scope 1
            // ranges.
            productRanges.removeAll { range -> range.productScopeId == 1 }
        }

        fdQuestion?.questionOptionMappings?.let {
            val productRangesFd = it.map {
                ProductRange(
                    null,
                    it.optionKey,
                    it.localeName,
                    it.optionId,
                    1,
                    emptyList(),
                    emptyList(),
                    it.isSelected,
                    ProductRangeState.ENABLED,
                    false,
                    null
                )
            }

            productRanges.addAll(productRangesFd)
        }
    }

    private fun onGetProductRangeWs(productRanges: MutableList<ProductRange>) {
        productRanges.removeAll { range -> range.productScopeId == 3 }
        // Each wiser question becomes a scope 3 range carrying its selection flag, its option
        // mappings and a state from onGetProductRangeState.
        getWiserQuestions()?.forEach { fdQuestion ->

            var state: ProductRangeState = onGetProductRangeState(fdQuestion)

            val productRangesWs = ProductRange(
                null,
                fdQuestion.questionKey,
                fdQuestion.localeName,
                fdQuestion.questionId,
                3,
                emptyList(),
                emptyList(),
                fdQuestion.isSelected,
                state,
                false,
                fdQuestion.questionOptionMappings
            )

            productRanges.add(productRangesWs)
        }
    }

    private fun onGetProductRangeState(mapFdQues: FdQuestion): ProductRangeState {
        // CONNECTED_ENERGY_MANAGEMENT is enabled by FD. The other wiser keys are enabled by WD,
        // and the roller shutter also needs the electric roller shutter answer; any unknown key is
        // disabled.
        return when (mapFdQues.questionKey) {
            "CONNECTED_ENERGY_MANAGEMENT" ->
                if (isFdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_LIGHTING_SWITCH" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_SAFETY_CONTROL" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_ALARM_SWITCH" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_HEATING TYPE" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_COMFORT_SWITCH" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_ROLLER_SHUTTER_CONTROL" ->
                if (isWdSelected() && isElectricRollerShutterEnabled(mapFdQues.parentQuestionId)) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            else -> ProductRangeState.DISABLED
        }
    }

    private fun onGetProductRangeSelection(productRange: ProductRange) {

        // Scope 1 is selected when the catalogue range with the same name, ignoring case, has the
        // quote's fdRangeId. Scope 2 is selected when its id equals the quote's dwelling range.
        // Other scopes keep the flag they already have.
        when (productRange.productScopeId) {
            1 -> {
                val productRangeId =
                    data.value?.productRanges?.firstOrNull { it.name.equals(productRange.name, true) }?.productRangeId
                if (productRangeId !== null && quote.value?.fdRangeId == productRangeId) {
                    productRange.isSelected = true
                }
            }

            2 -> {
                val wiserDwellingSelected = quote.value?.userDwellingSelection?.productRangeId
                if (wiserDwellingSelected !== null && productRange.productRangeId == wiserDwellingSelected) {
                    productRange.isSelected = true
                }
            }

        }
    }

    private fun onGetProductRangeLocaleNameEmpty(productRange: ProductRange) {
        // Only fills an empty locale name, using the wiserSelection table.
        if (!productRange.localeName.isNullOrEmpty()) return

        val wiserSelectionLocale =
            locale.value?.dbNames?.wiserSelection
        val localLocale = wiserSelectionLocale?.get(productRange.name)

        localLocale?.let { localeName ->
            productRange.localeName = localeName
        }
    }

    fun isElectricRollerShutterEnabled(parentQuestionId: Int): Boolean {
        // True when the user's answer to the parent question is its first option. When neither the
        // parent question nor an answer exists, both sides are null and the result is true.
        val sberSelectionDwellingQuestion = data.value?.fdQuestions?.find {
            it.questionId == parentQuestionId
        }
        val sberSelectionUserDwelling = sberSelectionDwellingQuestion?.let { question ->
            userElectricalContext?.find {
                it.questionId == question.questionId
            }
        }

        val sberSelectionDwellingOption =
            sberSelectionDwellingQuestion?.questionOptionMappings?.get(0)?.optionId

        return (sberSelectionDwellingOption == sberSelectionUserDwelling?.optionId)
    }

    /**
     * get product scope withOut Smart Home Solutions
     */
    val productScopeWithoutSmartHomeSolutions: List<ProductScope>? get() {
        // Depends on the isSelected flags left by the last getProducts call, since this getter
        // sets none itself.
        data.value?.productScope?.let {
            return it.filter { product -> product.isSelected && product.productScopeId != 3 /*EXCLUDE SMART HOME*/ }
        }
        return null
    }

    // Wiser questions with their localized names, selected when the user's electrical context
    // (outside any room) points to an option whose key ends with "TRUE"
    private fun getWiserQuestions(): List<FdQuestion>? {
        val wisers = data.value?.fdQuestions?.filter { it.categoryId == 4 } ?: return null // categoryId 4 is wiser
        wisers.forEach { wiser ->
            locale.value?.dbNames?.wiserSelection?.get(wiser.questionKey)?.let { wiser.localeName = it }
            wiser.isSelected = false
        }
        // With no quote every wiser question stays unselected. An answer whose option id is not
        // among the mappings leaves the flag false.
        wisers.forEach {
            val list = userElectricalContext ?: return@forEach
            list.forEach { context ->
                if (context.roomId == null && context.questionId == it.questionId) {
                    it.questionOptionMappings.firstOrNull { option ->
                        context.optionId == option.optionId
                    }?.let { option ->
                        it.isSelected = option.optionKey.endsWith("TRUE", true)
                    }
                }
            }
        }
        return wisers
    }

    fun getHubTabFdQuestionLocale(): List<FdQuestion>? {
        // Selected wiser questions except CEM, renamed from the wiserPopups table; names missing
        // there keep the wiserSelection names set by getWiserQuestions.
        val wiser = selectedWiserQuestionsExceptConnectedEnergyMgt ?: return null
        return wiser.onEach { question ->
            locale.value?.dbNames?.wiserPopups?.get(question.questionKey)?.let { question.localeName = it }
        }
    }
    private fun FdQuestion.isConnectedEnergyManagementQuestion() = questionKey == "CONNECTED_ENERGY_MANAGEMENT"

    private fun getWiserQuestionsExceptConnectedEnergyMgt(): List<FdQuestion>? {
        return getWiserQuestions()?.toMutableList()?.apply {
            removeAll { it.isConnectedEnergyManagementQuestion() }
        }
    }

    private val selectedWiserQuestionsExceptConnectedEnergyMgt: List<FdQuestion>? get() {
        return getWiserQuestionsExceptConnectedEnergyMgt()?.filter { it.isSelected }
    }

    val wiserQuestionsExceptConnectedEnergyMgtForWDScreen: List<FdQuestion>? get() {
        // Same questions unfiltered by selection, with names from the wiser table for the wiring
        // devices screen.
        return getWiserQuestionsExceptConnectedEnergyMgt()?.onEach { question ->
            locale.value?.dbNames?.wiser?.get(question.questionKey)?.let { question.localeName = it }
        }
    }

    fun isWdSelected(): Boolean {
        // The four scope flags come straight from the quote and are all false before a quote is
        // published.
        return quote.value?.wdConfigurationCheck ?: false
    }

    fun isWsSelected(): Boolean {
        return quote.value?.wsConfigurationCheck ?: false
    }

    fun isWsSelectedOrCEMSelected(): Boolean {
        return isWsSelected() || isConnectedEnergyManagementSelected()
    }

    fun isWiserOnORHubPresent(): Boolean {
        // The hub room counts whatever the smart home flag says; isWiserOffAndHubPresent is the
        // case where only the hub room exists.
        return isWsSelected() || getHubRoom() != null
    }

    fun isWiserOffAndHubPresent(): Boolean {
        return !isWsSelected() && getHubRoom() != null
    }

    fun isFdSelected(): Boolean {
        return quote.value?.fdConfigurationCheck ?: false
    }

    fun isVdiSelected(): Boolean {
        return quote.value?.vdiConfigurationCheck ?: false
    }

    fun isAnyProductScopeSelected(): Boolean {
        return isWdSelected() || isWsSelected() || isFdSelected() || isVdiSelected()
    }

    fun isAnyProductScopeSelectedWithoutWS(): Boolean {
        return isWdSelected() || isFdSelected() || isVdiSelected()
    }

    fun isOldOdacePresentInQuote(): Boolean {
        // France only: true when the quote's dwelling range id is 1 and master data holds a range
        // with the name tested below.
        if (isBackendV2CountryFrance().not()) return false
        return quote.value?.userDwellingSelection?.productRangeId == 1 &&
                _masterDataRes.value?.masterData?.productRanges?.firstOrNull { it.productRangeName == "Odace 2011" } != null
    }

    fun migrateOldOdaceToNew(
        flag: UiUpdateOnApiReturn,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
    ) {
        // The quote's devices are sent expanded to one entry per unit, and the reply's devices and
        // dwelling selection are written into the live quote object in place. Commercial
        // references and additional devices are only replaced when the reply has some. The
        // expansion also sets the quantity of the quote's own device objects to 0 before the
        // request.
        context?.let {
            if (isInternetAvailable(it)) {
                doApiCallInBackgroundWithProgressDialog {
                    val itemPairToSend = convertDevicesToItemsBasedOnQuantity(quote.value)

                    val quoteToSend = Quote(
                        countryCode = getCountryCodeLowerCase(),
                        allDevices = itemPairToSend.first.toMutableList(),
                        userDwellingSelection = quote.value?.userDwellingSelection,
                        additionalDevices = itemPairToSend.second.toMutableList(),
                        commercialRefs = quote.value?.commercialRefs ?: emptyList()
                    )
                    val quoteResponse = repository.migrateOldOdace(quoteToSend)
                    quote.value?.allDevices = quoteResponse.allDevices
                    quote.value?.userDwellingSelection = quoteResponse.userDwellingSelection

                    if (quoteResponse.commercialRefs.isNotEmpty()) {
                        quote.value?.commercialRefs = quoteResponse.commercialRefs
                    }

                    if (!quoteResponse.additionalDevices.isNullOrEmpty()) {
                        quote.value?.additionalDevices = quoteResponse.additionalDevices
                    }

                    updateMigratedOdaceQuote(
                        quote = quote.value,
                        flag = flag,
                        productListScreen = productListScreen,
                    )
                }
            } else {
                showShortToast("No Internet Connection!", it)
                noInternetModuleError()
            }
        }
    }

    private fun updateMigratedOdaceQuote(
        quote: Quote?,
        flag: UiUpdateOnApiReturn,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
    ) {
        // Same rebuild as v2BackendHandleQuote without the FD and VDI responses: normalise
        // devices, remap the default data, then publish.
        quote?.let { it.allDevices = getTheDevices(it) }
        _defaultDataRes.value = QuoteMapper.mapToDefault(quote, _masterDataRes.value)
        quote?.let { handleQuoteResponse(it, flag, productListScreen) }
    }

    fun switchOnWiser(): List<NewWiserAnswers>? {
        // Answers every wiser question except CEM with its first option; switchOffWiser below uses
        // the second option, so each question needs at least two options.
        return getWiserQuestionsExceptConnectedEnergyMgt()?.map {
            NewWiserAnswers(
                questionId = it.questionId,
                optionId = it.questionOptionMappings[0].optionId
            )
        }
    }

    fun switchOffWiser(): List<NewWiserAnswers>? {
        return getWiserQuestionsExceptConnectedEnergyMgt()?.map {
            NewWiserAnswers(
                questionId = it.questionId,
                optionId = it.questionOptionMappings[1].optionId
            )
        }
    }

    // Parent question of the first Wiser sub-question, selected when the user's answer is its first option
    val specialLoad: FdQuestion? get() {
        // Only the first sub-question with a positive parentQuestionId is looked at, and a parent
        // with controlType 4 is skipped, which returns null. The isSelected flag and locale name
        // are set on the catalogue question itself.
        val subQuestion = getWiserQuestionsExceptConnectedEnergyMgt()
            ?.firstOrNull { it.parentQuestionId > 0 }
        val selectedQuestion = data.value?.fdQuestions
            ?.firstOrNull { question ->
                question.questionId == subQuestion?.parentQuestionId &&
                question.controlType != 4
            }
        val userEnergyContext = userElectricalContext?.firstOrNull { context ->
            context.questionId == selectedQuestion?.questionId
        }
        selectedQuestion?.let { question ->
            val selectedOptionId = question.questionOptionMappings?.get(0)?.optionId
            question.isSelected = selectedOptionId == userEnergyContext?.optionId
        }

        locale.value?.dbNames?.wiser?.get(selectedQuestion?.questionKey)?.let { selectedQuestion?.localeName = it }

        return selectedQuestion
    }

    // endregion
    fun isWiserShutterONOrOFF(): Boolean {
        // True when the first selected wiser sub-question (parentQuestionId above 0) is answered
        // with its first option; any missing piece gives false.
        var isWiserShutterYesOrNo = false
        val questions = selectedWiserQuestionsExceptConnectedEnergyMgt ?: return false

        val wiserShutterQuestion = questions.firstOrNull { it.parentQuestionId > 0 } ?: return false

        val electricalContexts = userElectricalContext ?: return false
        val wiserShutterContext = electricalContexts.firstOrNull {
            it.questionId == wiserShutterQuestion.questionId
        }
        if (wiserShutterContext != null && (wiserShutterQuestion.questionOptionMappings[0].optionId == wiserShutterContext.optionId)) {
            isWiserShutterYesOrNo = true
        }
        return isWiserShutterYesOrNo
    }

    fun getUserDwellingRooms(): List<UserDwellingRoom>? {
        // A quote without rooms returns null. A non-empty room list is required, because first()
        // throws on an empty one.
        val userDwellingRooms =
            quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms ?: return null

        val mutableUserDwellingRooms = userDwellingRooms.toMutableList()

        val firstRoom = mutableUserDwellingRooms.first()

        // The first room named Hub, ignoring case, is moved to the front; the other rooms keep
        // their order.
        if (!firstRoom.name.equals("Hub", true)) {
            val itemToMove = mutableUserDwellingRooms.indexOfFirst { it.name.equals("Hub", true) }
            if (itemToMove > 0) {
                mutableUserDwellingRooms.add(0, mutableUserDwellingRooms.removeAt(itemToMove))
            }
        }

        mutableUserDwellingRooms.forEach { userRoom ->
            // Split room name at first "("
            var roomNameWithoutNumber = userRoom.name
            var roomNameNumberWithoutN = ""
            // The name is split at the first "(", so "Bedroom (2)" gives the base Bedroom, looked
            // up in the locale, and the suffix "(2)", giving "<translated> (2)".
            if (userRoom.name.contains("(")) {
                val nameSplit = userRoom.name.split("(", limit = 2)
                roomNameWithoutNumber = nameSplit[0].trimEnd()
                //Recompose name
                roomNameNumberWithoutN = "(${nameSplit[1]}"
            }
            // Localize names
            val dwellingRoomTypeList = locale.value?.dbNames?.dwellingRoomType
            val name = dwellingRoomTypeList?.get(roomNameWithoutNumber)
            if (name != null) {
                userRoom.localeName = "$name $roomNameNumberWithoutN"
            }
            // When the base name has no entry, it is tried again with underscores turned into
            // spaces.
            if (userRoom.localeName.isNullOrEmpty()) {
                val correctedName = dwellingRoomTypeList?.get(roomNameWithoutNumber.replace("_", " "))
                if (correctedName != null) {
                    userRoom.localeName = "$correctedName $roomNameNumberWithoutN"
                }
            }
            // Room image
            val dwhRoomType =
                data.value?.dwellingRoomTypes?.firstOrNull { it.dwellingRoomTypeId == userRoom.dwellingRoomTypeId }
            if (dwhRoomType != null) {
                userRoom.image = dwhRoomType.image
            }
            // Plates and frames color
            val productRange =
                data.value?.productRanges?.firstOrNull { it.productRangeId == userRoom.productRangeId && userRoom.name != "Hub" }

            // The hub room never gets a range, because the lookup above excludes it with an exact,
            // case-sensitive name check.
            if (productRange != null) {
                userRoom.rangeName = productRange.name
                userRoom.localeRangeName =
                    locale.value?.dbNames?.productRange?.get(productRange.name).orEmpty()
                val frameColor =
                    productRange.productFrameRangeColor.firstOrNull { it.productFrameColorId == userRoom.productFrameColorId }

                if (frameColor != null) {
                    userRoom.colorName = frameColor.name
                    userRoom.localeColorName =
                        locale.value?.dbNames?.housingColors?.get(frameColor.name).orEmpty()
                }
            }

            // Devices in room
            val allQuoteProducts = quote.value?.allDevices
            val productsInRoom = allQuoteProducts?.filter {
                // A userDwellingRoomId of 0 or less falls back to dwellingRoomTypeId, so room 0 of
                // type 5 counts devices filed under 5; an id that is still not positive counts
                // nothing.
                val dwellingRoomId = if (userRoom.userDwellingRoomId <= 0)
                    userRoom.dwellingRoomTypeId
                else userRoom.userDwellingRoomId
                (dwellingRoomId > 0) && (it.userDwellingRoomId == dwellingRoomId)
            }
            if (productsInRoom != null) {
                // Two device entries with quantities 3 and 1 give a room quantity of 2, or 4 for
                // backend V2, which sums the quantities.
                userRoom.quantity = productsInRoom.size
                var manualCount = 0
                productsInRoom.forEach { prod ->
                    manualCount += prod.quantity
                }
                if(isBackendV2Country()){
                    userRoom.quantity = manualCount
                }
            }
        }
        return mutableUserDwellingRooms
    }

    fun getDwellingRoomCount(): Int {
        val userDwellingRooms =
            quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms ?: return 0
        // Counts rooms not named exactly Hub; this check is case-sensitive, unlike getHubRoom.
        val dwellingRoomCount = userDwellingRooms.count { it.name != "Hub" }

        return dwellingRoomCount
    }

    private fun getDwellingRoomByID(userRoomId: Int?): UserDwellingRoom? {
        val userDwellingRooms =
            quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms ?: return null
        return userDwellingRooms.firstOrNull { (userRoomId != null) && (it.userDwellingRoomId == userRoomId) }
    }

    fun getRoomFunctionDevices(dwellingRoomId: Int): List<Product>? {
        // A dwellingRoomId of 0 matches no device. Only devices whose catalogue product is a
        // function count here.
        val allQuoteProducts = quote.value?.allDevices?.filter { p ->
            data.value?.products?.firstOrNull { currentProd ->
                (dwellingRoomId != 0)
                    && (p.userDwellingRoomId == dwellingRoomId)
                    && (currentProd.productId == p.productId)
                    && (currentProd.isFunction == 1)
            } != null
        }
        val groupedAllQuoteProducts = allQuoteProducts?.groupingBy { it.productId }?.eachCount()
        // Get filtered products from product list
        val filteredProducts = data.value?.products?.filter { p ->
            val addedProduct = allQuoteProducts?.find { it.productId == p.productId }
            if (addedProduct != null) {
                // Products outside scope 2 that were added through a non-zero option id are left
                // out of the list.
                !((p.productScopeId != 2) && (addedProduct.optionId != null) && (addedProduct.optionId != 0))
            } else {
                false
            }
        }
        // Get quantities
        filteredProducts?.forEach { prod ->
            prod.quantity = groupedAllQuoteProducts?.get(prod.productId) ?: 0
            // The quantity is the number of device entries; backend V2 uses the quantity of the
            // first matching device instead.
            allQuoteProducts?.firstOrNull { it.productId == prod.productId }?.let {
                if(isBackendV2Country()){
                    prod.quantity = it.quantity
                }
            }
            // A matching commercial reference replaces the catalogue description with its BOM text
            // on the catalogue product itself.
            val commercialRef = quote.value?.commercialRefs?.firstOrNull { it.reference == prod.reference }
            if (commercialRef != null)  {
                prod.description = commercialRef.bomDesc
            }
        }
        return filteredProducts
    }

    fun getFrameworkDevices(dwellingRoomId: Int): List<Product>? {
        // Frame products in the room, counted like function devices but without the room 0 and
        // option checks.
        val allQuoteProducts = quote.value?.allDevices?.filter { p ->
            data.value?.products?.firstOrNull { currentProd ->
                (p.userDwellingRoomId == dwellingRoomId)
                    && (currentProd.productId == p.productId)
                    && (currentProd.isFrame == 1)
            } != null
        }
        val groupedAllQuoteProducts =
            allQuoteProducts?.groupingBy { it.productId }?.eachCount()
        // Get filtered products from product list
        val filteredProducts = data.value?.products?.filter { p ->
            allQuoteProducts?.any { it.productId == p.productId } ?: false
        }
        // Get quantities
        filteredProducts?.forEach { prod ->
            prod.quantity = groupedAllQuoteProducts?.get(prod.productId) ?: 0
            allQuoteProducts?.firstOrNull { it.productId == prod.productId }?.let {
                if(isBackendV2Country()){
                    prod.quantity = it.quantity
                }
            }
            val commercialRef = quote.value?.commercialRefs?.firstOrNull { it.reference == prod.reference }
            if (commercialRef != null)  {
                prod.description = commercialRef.bomDesc
            }
        }

        return filteredProducts
    }

    fun getBoxesDevices(dwellingRoomId: Int): List<Product>? {
        val userDevices = quote.value?.allDevices ?: emptyList()
        val boxesDevices = ArrayList<AllDevice>()
        // Box products in the room, counted like frames; a missing catalogue returns null.
        val filterUserDevices = userDevices.filter { device ->
            dwellingRoomId == device.userDwellingRoomId && (data.value?.products?.firstOrNull {
                it.productId == device.productId && it.isBox == 1
            }) != null
        }
        boxesDevices.addAll(filterUserDevices)

        val count = boxesDevices.groupingBy {
            it.productId
        }.eachCount()

        val selectedProducts = data.value?.products?.filter { product ->
            boxesDevices.firstOrNull {
                it.productId == product.productId
            } != null
        } ?: return null

        selectedProducts.forEach { product ->
            product.quantity = count[product.productId] ?: 0

            val matchingDevice = boxesDevices.firstOrNull { device -> device.productId == product.productId }
            matchingDevice?.let { device ->
                if (isBackendV2Country()) {
                    product.quantity = device.quantity
                }
            }

            quote.value?.commercialRefs?.firstOrNull { commercialRef ->
                commercialRef.reference == product.reference
            }?.let {
                product.description = it.bomDesc
            }
        }
        return selectedProducts
    }

    fun getWiserDevices(dwellingRoom: UserDwellingRoom): List<Product> {
        val wiserDeviceList = ArrayList<Product>()
        // Builds the rows for one room. For each wiser question switched on at house level (first
        // option) and not disabled for this room type by an inactive association setting, a header
        // row (viewType 2) is added, followed by one row per scope 3 product found in the room.
        val wiserQuestions = data.value?.fdQuestions?.filter {
            // fdCategoryId == 4 for wiser
            it.categoryId == 4 && it.questionKey != "CONNECTED_ENERGY_MANAGEMENT"
        } ?: return wiserDeviceList

        // Per-room answers set isRoomWiserSelected on the catalogue questions before the headers
        // are built.
        wiserQuestions.forEach { subQues ->
            userElectricalContext?.forEach { userElectricalContext ->
                onGetWiserDevicesSelection(userElectricalContext, subQues, dwellingRoom)
            }
            //apply lang for wiser selection dynamically
            locale.value?.dbNames?.wiserSelectionRoomConfig?.get(subQues.questionKey)?.let {
                subQues.localeName = it
            }
        }

        val mainQuesAndOptions = wiserQuestions.filter { mainQuestion ->
            // fd_usrElectricalContextSelection.roomId == null , if roomId is null, its not per room selection. Its for whole selection
            val foundSelection =
                userElectricalContext?.firstOrNull { electricalContextSelection ->
                    electricalContextSelection.roomId == null && electricalContextSelection.questionId == mainQuestion.questionId && electricalContextSelection.optionId == mainQuestion.questionOptionMappings[0].optionId
                }
            // A question is dropped for this room when an association setting for the room type
            // and question has isActive 0.
            return@filter foundSelection != null && data.value?.countrySpecs?.dwellingRoomAssociationSettings?.firstOrNull {
                it.dwellingRoomTypeID == dwellingRoom.dwellingRoomTypeId && it.questionId == mainQuestion.questionId && it.isActive == 0
            } == null
        }

        mainQuesAndOptions.forEach { mainQuestion ->
            //add header
            wiserDeviceList.add(
                Product(
                    quantity = 1,
                    reference = mainQuestion.questionKey,
                    isSelected = mainQuestion.isRoomWiserSelected,
                    fdQuestionId = mainQuestion.questionId,
                    questionOptionMappings = mainQuestion.questionOptionMappings,
                    description = mainQuestion.localeName,
                    viewType = 2,
                ),
            )

            //get the product and the selection, selected for each room
            val allDevices =
                quote.value?.allDevices?.filter { userDevice ->
                    dwellingRoom.userDwellingRoomId == userDevice.userDwellingRoomId && userDevice.optionId != null && (userDevice.optionId == mainQuestion.questionOptionMappings[0].optionId || userDevice.optionId == mainQuestion.questionOptionMappings[1].optionId) && data.value?.products?.firstOrNull { userDevice.productId == it.productId } != null
                }
            // Devices count when they are in this room and their optionId is the question's first
            // or second option; count holds entries per product.
            val count = allDevices?.groupingBy {
                it.productId
            }?.eachCount()

            // Rows are copies made by copyProduct, one per product id, so the per-room values are
            // set on the copies.
            val selectedProducts = data.value?.products?.filter { product ->
                return@filter (product.productScopeId == 3 && allDevices?.firstOrNull {
                    it.productId == product.productId
                } != null)
            }?.map { it.copyProduct() }?.distinctBy { it.productId }

            selectedProducts?.forEach { product ->
                product.isSelected = mainQuestion.isRoomWiserSelected
                product.fdQuestionId = mainQuestion.questionId
                product.quantity = count?.get(product.productId) ?: 0
                val matchingDevice = allDevices?.firstOrNull { device -> device.productId == product.productId }
                matchingDevice?.let { device ->
                    if (isBackendV2Country()) {
                        product.quantity = device.quantity
                    }
                }

                quote.value?.commercialRefs?.firstOrNull { commercialRef -> commercialRef.reference == product.reference }?.let {
                    product.description = it.bomDesc
                }
                product.questionOptionMappings = mainQuestion.questionOptionMappings
            }

            if (selectedProducts != null) {
                wiserDeviceList.addAll(selectedProducts)
            }
        }
        return wiserDeviceList
    }

    private fun onGetWiserDevicesSelection(userElectricalContextSelection: UserElectricalContextSelection, subQues: FdQuestion, dwellingRoom: UserDwellingRoom) {
        // if roomId not equal to null, its per room selection
        if ((userElectricalContextSelection.roomId != null) && (userElectricalContextSelection.roomId == dwellingRoom.userDwellingRoomId) && (userElectricalContextSelection.questionId == subQues.questionId)) {
            val selectedOption = subQues.questionOptionMappings.firstOrNull {
                userElectricalContextSelection.optionId == it.optionId
            }
            if (selectedOption != null) {
                if (selectedOption.optionKey.endsWith("TRUE", true)) {
                    subQues.isRoomWiserSelected = true
                } else {
                    subQues.isRoomWiserSelected = false
                }
            }
        }
    }

    val styleRange: List<ProductRange>? get() {

        // Wiring device ranges are those in scope 2 other than id 999. A range is marked when
        // productRangeId × 1000 equals the quote's pseudoProductRangeId, so range 3 is marked for
        // 3000. Range 1 is kept only when its isSelected flag is true, a flag this getter never
        // sets.
        val styleRanges = data.value?.productRanges?.filter {
            it.productScopeId == 2 && it.productRangeId != 999
        } ?: return null

        //initialize the selected status
        styleRanges.forEach { productRange ->
            productRange.isStyleRangeSelected = false

            //apply lang
            locale.value?.dbNames?.productRange?.get(productRange.name)?.let {
                productRange.localeName = it
            }
        }

        //get the selected status
        quote.value?.userDwellingSelection?.let { dwellingSelection ->
            styleRanges.firstOrNull { productRange ->
                productRange.productRangeId * 1000 == dwellingSelection.pseudoProductRangeId
            }?.isStyleRangeSelected = true
        }

        // remove archive style
        val result = styleRanges.filter { productRange ->
            return@filter !(productRange.productRangeId == 1 && !productRange.isSelected)
        }
        return result
    }

    /**
     * styleRange compares this value with productRangeId × 1000 and updateStyle divides it by
     * 1000, so it is stored in that form, for example 3000 for range 3.
     */
    fun setSelectedStyleRange(productRangeId: Int) {
        quote.value?.userDwellingSelection?.let {
            it.pseudoProductRangeId = productRangeId
        }
    }

    /**
     * Rebuilds styleRange and returns the first marked range, or null when nothing is marked.
     */
    val selectedStyleRange: ProductRange? get() {
        var selectedProductRange: ProductRange? = null
        val listProductRanges = styleRange
        if (listProductRanges != null) {
            for (productRange in listProductRanges) {
                if (productRange.isStyleRangeSelected) {
                    selectedProductRange = productRange
                    break  // break out of the loop if selected product range is found
                }
            }
        }
        return selectedProductRange
    }

    val styleFunctionColor: List<FunctionColor>? get() {
        // Function colours of the selected style range, with locale names filled and the chosen
        // one marked; the list belongs to the range object, so the marks are made on shared
        // objects.
        val selectedProductRange = selectedStyleRange
        var listFunctionColors: List<FunctionColor>? = null
        if (selectedProductRange != null && selectedProductRange.functionColors != null) {
            listFunctionColors = selectedProductRange.functionColors!!
            // refresh housingcolor locales and selected housingcolor
            listFunctionColors.forEach { functionColor ->
                functionColor.isStyleFunctionColorSelected = false
                locale.value?.dbNames?.housingColors?.get(functionColor.name)?.let {
                    functionColor.localeName = it
                }
            }
        }
        if (listFunctionColors != null) {
            quote.value?.userDwellingSelection?.let {
                var selectedFunctionColor: FunctionColor? = null
                for (funcColor in listFunctionColors) {
                    val pseudoProductFunctionColorId =
                        (selectedProductRange!!.productRangeId * 1000) + funcColor.productFunctionColorId
                    if (pseudoProductFunctionColorId == it.pseudoProductFunctionColorId) {
                        selectedFunctionColor = funcColor
                        break
                    }
                }
                // With no match the first colour is marked, and its plain colour id is stored in
                // the pseudo field.
                if (selectedFunctionColor == null) {
                    listFunctionColors[0].isStyleFunctionColorSelected = true
                    it.pseudoProductFunctionColorId =
                        listFunctionColors[0].productFunctionColorId
                } else {
                    selectedFunctionColor.isStyleFunctionColorSelected = true
                }
            }
        }
        return listFunctionColors
    }

    fun setSelectedStyleFunctionColor(
        productFunctionColorId: Int
    ) {
        quote.value?.userDwellingSelection?.let {
            it.pseudoProductFunctionColorId = productFunctionColorId
        }
    }

    val selectedStyleFunctionColor: FunctionColor? get() {
        val listFunctionColors = styleFunctionColor
        var selectedFunctionColor: FunctionColor? = null

        if (listFunctionColors != null) {
            for (funcColor in listFunctionColors) {
                if (funcColor.isStyleFunctionColorSelected) {
                    selectedFunctionColor = funcColor
                    break  // break out of the loop if selected function color is found
                }
            }
        }

        return selectedFunctionColor
    }

    val styleFrameColorTab: List<FrameRange>? get() {
        // The frame ranges used by the selected function colour's frame colours, one per frame
        // range id, with locale names filled and the chosen tab marked.
        val selectedFunctionColor = selectedStyleFunctionColor
        val listFrameColors = selectedFunctionColor?.frameColors
        val listFrameRanges = data.value?.frameRanges?.onEach {
            it.isStyleFrameColorTabSelected = false
            locale.value?.dbNames?.frameRangeNames?.get(it.name)?.let { locale ->
                it.localeName = locale
            }
        }?.filter { frameRange ->
            listFrameColors?.any { frameColor ->
                frameColor.frameRangeId == frameRange.frameRangeId
            } ?: false
        }?.distinctBy { it.frameRangeId }

        if (listFrameRanges != null) {
            var selectedFrameRange: FrameRange? = null

            quote.value?.userDwellingSelection?.let {
                selectedFrameRange =
                    listFrameRanges.find { frameRange -> frameRange.frameRangeId == it.pseudoFrameRangeId }

                // With no match on pseudoFrameRangeId, the frame range of the first frame colour
                // is marked and stored.
                if (selectedFrameRange == null) {
                    listFrameColors?.get(0)?.let { listFirstColor ->
                        selectedFrameRange = listFrameRanges.find { frameRange ->
                            frameRange.frameRangeId == listFirstColor.frameRangeId
                        }
                        selectedFrameRange?.let { sFrameRange ->
                            sFrameRange.isStyleFrameColorTabSelected = true
                            it.pseudoFrameRangeId = sFrameRange.frameRangeId
                        }
                    }
                } else {
                    selectedFrameRange?.let { sFrameRange ->
                        sFrameRange.isStyleFrameColorTabSelected = true
                    }
                }
            }
        }

        return listFrameRanges
    }

    fun setSelectedStyleFrameColorTab(
        frameRangeId: Int
    ) {
        quote.value?.userDwellingSelection?.let {
            it.pseudoFrameRangeId = frameRangeId
        }
    }

    val selectedStyleFrameColorTab: FrameRange? get() {
        val listFrameRanges = styleFrameColorTab
        var selectedFrameRange: FrameRange? = null

        if (listFrameRanges != null) {
            for (frameRange in listFrameRanges) {
                if (frameRange.isStyleFrameColorTabSelected) {
                    selectedFrameRange = frameRange
                    break  // break out of the loop if selected frame range is found
                }
            }
        }

        return selectedFrameRange
    }

    val selectedStyleFrameColorTabIndex: Int get() {
        // Returns -1 when a list exists but nothing is marked, and 0 when there is no list.
        var selectedFrameRangeIndex = -1
        val listFrameRanges = styleFrameColorTab

        if (listFrameRanges != null) {
            listFrameRanges.forEachIndexed { index, frameRange ->
                if (frameRange.isStyleFrameColorTabSelected) {
                    selectedFrameRangeIndex = index
                    return@forEachIndexed
                }
            }
        } else {
            selectedFrameRangeIndex = 0
        }

        return selectedFrameRangeIndex
    }

    fun getStyleFrameColor(selectedFrameRangeID: Int): List<FrameColor>? {
        // Frame colours of the selected function colour. The mark is chosen across all of them by
        // pseudoProductFrameColorId, and only then is the list filtered to selectedFrameRangeID,
        // so the marked colour may not be in the result.
        val selectedFunctionColor = selectedStyleFunctionColor
        val listFrameColors = selectedFunctionColor?.frameColors?.onEach { frameColor ->
            frameColor.isStyleFrameColorSelected = false
            locale.value?.dbNames?.housingColors?.get(frameColor.name)?.let {
                frameColor.localeName = it
            }
        }
        var listFrameColorByFrameRange: List<FrameColor>? = null
        var selectedFramecolor: FrameColor? = null
        if (listFrameColors != null) {
            quote.value?.userDwellingSelection?.let {
                for (frameColor in listFrameColors) {
                    if (frameColor.productFrameColorId == it.pseudoProductFrameColorId) {
                        selectedFramecolor = frameColor
                        break
                    }
                }
                if (selectedFramecolor == null) {
                    listFrameColors[0].isStyleFrameColorSelected = true
                    it.pseudoProductFrameColorId = listFrameColors[0].productFrameColorId
                } else {
                    selectedFramecolor!!.isStyleFrameColorSelected = true
                }
            }
            listFrameColorByFrameRange =
                listFrameColors.filter { it.frameRangeId == selectedFrameRangeID }
        }
        return listFrameColorByFrameRange
    }

    fun setSelectedStyleFrameColor(
        productFrameColorId: Int
    ) {
        quote.value?.userDwellingSelection?.let {
            it.pseudoProductFrameColorId = productFrameColorId
        }
    }

    val selectedStyleFrameColor: FrameColor? get() {
        val selectedFrameColorTab = selectedStyleFrameColorTab
        // A missing tab filters by frame range 0, which gives an empty list unless some colour
        // uses that id.
        val listFrameColors = getStyleFrameColor(selectedFrameColorTab?.frameRangeId ?: 0)
        var selectedFrameColor: FrameColor? = null

        if (listFrameColors != null) {
            for (frameColor in listFrameColors) {
                if (frameColor.isStyleFrameColorSelected) {
                    selectedFrameColor = frameColor
                    break // Break out of the loop if selected frame color is found
                }
            }
        }

        return selectedFrameColor
    }

    fun resetStyle() {
        // Copies the saved ids back into the pseudo fields, which throws away choices that were
        // not sent.
        quote.value?.userDwellingSelection?.let {
            it.pseudoProductRangeId = it.productRangeId
            it.pseudoProductFunctionColorId = it.productFunctionColorId
            it.pseudoFrameRangeId = it.frameRangeId
            it.pseudoProductFrameColorId = it.productFrameColorId
        }
    }

    fun updateStyle(changeType: ChangeTypes = ChangeTypes.NONE) {
        // Pseudo range 3000 becomes range 3 and pseudo function colour 3007 becomes colour 7. The
        // frame ids are sent as stored, and userDwellingRoomId 0 marks a whole-dwelling change.
        quote.value?.userDwellingSelection?.let {
            val wdStyleChanged = WDStyleChanged(
                isHouseStyleChanged = true,
                rangeId = it.pseudoProductRangeId / 1000,
                functionColorId = it.pseudoProductFunctionColorId % 1000,
                frameRangeId = it.pseudoFrameRangeId,
                frameColorId = it.pseudoProductFrameColorId,
                userDwellingRoomId = 0,
                dwellingInstallationTypeId = it.dwellingInstallationTypeId
            )
            setQuote(
                QuoteRequest(wdStyleChanged = wdStyleChanged),
                changeType = changeType
            )
        }
    }

    fun getRoomStyleRange(dwellingRoomId: Int): List<ProductRange>? {
        // Room-level twin of styleRange, marking the range that matches the room's
        // pseudoProductRangeId and dropping range 1 unless selected.
        val listProductRanges = data.value?.productRanges?.filter { productRange ->
            productRange.productScopeId == 2 && productRange.productRangeId != 999
        }
        listProductRanges?.onEach { productRange ->
            productRange.isStyleRangeSelected = false
            locale.value?.dbNames?.productRange?.get(productRange.name)?.let {
                productRange.localeName = it
            }
        }
        getCurrentRoom(dwellingRoomId)?.let { currentRoom ->
            listProductRanges?.firstOrNull {
                it.productRangeId * 1000 == currentRoom.pseudoProductRangeId
            }?.let { selectedPRange ->
                selectedPRange.isStyleRangeSelected = true
            }
        }
        return listProductRanges?.filter { productrange ->
            productrange.productRangeId != 1 || productrange.isSelected
        }
    }

    /**
     * Finds the room by userDwellingRoomId in the quote; a missing quote, dwelling or room gives
     * null, and every room setter then does nothing.
     */
    private fun getCurrentRoom(dwellingRoomId: Int): UserDwellingRoom? {
        var currentRoom: UserDwellingRoom? = null
        quote.value?.userDwellingSelection?.let {
            it.userDwelling?.let {
                currentRoom =
                    it.userDwellingRooms?.find { userDwellingRoom -> userDwellingRoom.userDwellingRoomId == dwellingRoomId }

            }
        }
        return currentRoom
    }

    fun setSelectedRoomStyleRange(
        productRangeId: Int,
        dwellingRoomId: Int
    ) {
        val currentRoom = getCurrentRoom(dwellingRoomId)
        currentRoom?.pseudoProductRangeId = productRangeId
    }

    fun getSelectedRoomStyleRange(dwellingRoomId: Int): ProductRange? {
        val listProductRanges = getRoomStyleRange(dwellingRoomId)

        var selectedProductRange: ProductRange? = null
        if (listProductRanges != null) {
            for (productRange in listProductRanges) {
                if (productRange.isStyleRangeSelected) {
                    selectedProductRange = productRange
                    break // Break out of the loop if selected product range is found
                }
            }
        }
        return selectedProductRange
    }

    fun getRoomStyleFunctionColor(dwellingRoomId: Int): List<FunctionColor>? {
        // Room-level twin of styleFunctionColor. The pseudo id is range × 1000 + colour, with the
        // first colour as fallback.
        val selectedProductRange = getSelectedRoomStyleRange(dwellingRoomId)
        val listFunctionColors = selectedProductRange?.functionColors?.onEach { functionColor ->
            functionColor.isStyleFunctionColorSelected = false
            locale.value?.dbNames?.housingColors?.get(functionColor.name)?.let {
                functionColor.localeName = it
            }
        }
        getCurrentRoom(dwellingRoomId)?.let { currentRoom ->
            val selectedFunctionColor = listFunctionColors?.firstOrNull { functionColor ->
                val pseudoProductFunctionColorId =
                    (selectedProductRange!!.productRangeId * 1000) + functionColor.productFunctionColorId
                pseudoProductFunctionColorId == currentRoom.pseudoProductFunctionColorId
            }
            if (selectedFunctionColor == null) {
                listFunctionColors?.get(0)?.let { listFirstFC ->
                    listFirstFC.isStyleFunctionColorSelected = true
                    currentRoom.pseudoProductFunctionColorId = listFirstFC.productFunctionColorId
                }
            } else
                selectedFunctionColor.isStyleFunctionColorSelected = true
        }

        return listFunctionColors
    }

    fun setSelectedRoomStyleFunctionColor(productFunctionColorId: Int, dwellingRoomId: Int) {
        getCurrentRoom(dwellingRoomId)?.let {
            it.pseudoProductFunctionColorId = productFunctionColorId
        }
    }


    fun getSelectedRoomStyleFunctionColor(dwellingRoomId: Int): FunctionColor? {
        val listFunctionColors = getRoomStyleFunctionColor(dwellingRoomId)
        var selectedFunctionColor: FunctionColor? = null
        if (listFunctionColors != null) {
            for (functionColor in listFunctionColors) {
                if (functionColor.isStyleFunctionColorSelected) {
                    selectedFunctionColor = functionColor
                    break
                }
            }
        }
        return selectedFunctionColor

    }
    fun getRoomStyleFrameColorTab(dwellingRoomId: Int): List<FrameRange>? {
        // Room-level twin of styleFrameColorTab; marks are reset on every catalogue frame range
        // before filtering.
        val functionColor = getSelectedRoomStyleFunctionColor(dwellingRoomId)
        val frameColors = functionColor?.frameColors
        val catalog = data.value
        catalog?.frameRanges?.forEach {
            it.isStyleFrameColorTabSelected = false
            locale.value?.dbNames?.frameRangeNames?.get(it.name)?.let { name -> it.localeName = name }
        }
        val userDwellingRoom = catalog?.frameRanges?.filter { range ->
            frameColors?.any { it.frameRangeId == range.frameRangeId } == true
        }?.distinctBy { it.frameRangeId } ?: return null

        getCurrentRoom(dwellingRoomId)?.let {
            val selectedTab = userDwellingRoom.find { tab ->
                tab.frameRangeId == it.pseudoFrameRangeId
            }

            if (selectedTab == null) {
                // Fall back to the frame range of the first available frame color
                val selectedColor = frameColors?.get(0)?.let { firstColor ->
                    userDwellingRoom.find { tab ->
                        tab.frameRangeId == firstColor.frameRangeId
                    }
                }
                selectedColor?.let { color ->
                    color.isStyleFrameColorTabSelected = true
                    it.pseudoFrameRangeId = color.frameRangeId
                }
            } else {
                selectedTab.isStyleFrameColorTabSelected = true
            }
        }

        return userDwellingRoom
    }

    /**
     * Sets Room Style Frame Color Tab
     * @param frameRangeId Int
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun setSelectedRoomStyleFrameColorTab(frameRangeId: Int, dwellingRoomId: Int) {
        getCurrentRoom(dwellingRoomId)?.apply {
            pseudoFrameRangeId = frameRangeId
        }
    }

    fun getSelectedRoomStyleFrameColorTab(dwellingRoomId: Int): FrameRange? {
        val tab = getRoomStyleFrameColorTab(dwellingRoomId)

        return tab?.firstOrNull { it.isStyleFrameColorTabSelected }
    }

    fun getSelectedRoomStyleFrameColorTabIndex(dwellingRoomId: Int): Int {
        val tab = getRoomStyleFrameColorTab(dwellingRoomId)

        // Gives -1 when the list exists with nothing marked, and 0 when there is no list.
        return tab?.indexOfFirst { it.isStyleFrameColorTabSelected } ?: 0
    }

    fun getRoomStyleFrameColor(selectedFrameRangeID: Int, dwellingRoomId: Int): List<FrameColor>? {
        // Room-level twin of getStyleFrameColor. Needs at least one frame colour, since the
        // fallback reads index 0.
        val functionColor = getSelectedRoomStyleFunctionColor(dwellingRoomId)
        val frameColor = functionColor?.frameColors ?: return null
        frameColor.forEach {
            it.isStyleFrameColorSelected = false
            locale.value?.dbNames?.housingColors?.get(it.name)?.let { name -> it.localeName = name }
        }

        getCurrentRoom(dwellingRoomId)?.let {
            val selectedColor = frameColor.find { color ->
                color.productFrameColorId == it.pseudoProductFrameColorId
            }

            if (selectedColor == null) {
                frameColor.get(0).isStyleFrameColorSelected = true
                it.pseudoProductFrameColorId = frameColor.get(0).productFrameColorId
            } else {
                selectedColor.isStyleFrameColorSelected = true
            }
        }

        val filteredColor = frameColor.filter { item -> item.frameRangeId == selectedFrameRangeID }

        return filteredColor
    }

    /**
     * Sets Room Style Frame Color
     * @param productFrameColorId Int
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun setSelectedRoomStyleFrameColor(productFrameColorId: Int, dwellingRoomId: Int) {
        getCurrentRoom(dwellingRoomId)?.apply {
            pseudoProductFrameColorId = productFrameColorId
        }
    }

    fun getSelectedRoomStyleFrameColor(dwellingRoomId: Int): FrameColor? {
        val tab = getSelectedRoomStyleFrameColorTab(dwellingRoomId)?.frameRangeId ?: 0
        val colors = getRoomStyleFrameColor(tab, dwellingRoomId)

        return colors?.firstOrNull { it.isStyleFrameColorSelected }
    }

    /**
     * Resets Room Style to the room's saved style choices
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun resetRoomStyle(dwellingRoomId: Int) {
        // Copies the room's saved ids back into its pseudo fields, throwing away unsent choices
        // for that room.
        getCurrentRoom(dwellingRoomId)?.apply {
            pseudoProductRangeId = productRangeId
            pseudoProductFunctionColorId = productFunctionColorId
            pseudoFrameRangeId = frameRangeId
            pseudoProductFrameColorId = productFrameColorId
        }
    }

    /**
     * Sends the room's pending style choices in a quote request
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun updateRoomStyle(
        dwellingRoomId: Int,
        changeType: ChangeTypes = ChangeTypes.NONE,
    ) {
        // The arguments are positional: house style flag true, range pseudo / 1000, colour pseudo
        // % 1000, frame range, frame colour, room id and installation type.
        getCurrentRoom(dwellingRoomId)?.apply {
            val wdStyle = WDStyleChanged(
                true,
                pseudoProductRangeId.div(1000),
                pseudoProductFunctionColorId.rem(1000),
                pseudoFrameRangeId,
                pseudoProductFrameColorId,
                userDwellingRoomId,
                dwellingInstallationTypeId
            )

            // wdStyle is the eleventh positional argument of QuoteRequest, so this call depends on
            // that constructor's parameter order.
            val request = QuoteRequest(
                null, null, null, null, null,
                null, null, null, null, null,
                wdStyle
            )

            setQuote(request, changeType = changeType)
        }

    }

    /**
     * Checks if Wiser devices is more than selected Country's Hub MIN Count
     * @return String
     */
    fun isWiserDevicesGreaterThanX(): String {
        // Returns the alert text for too many smart home devices. Above the maximum it gives the
        // maximum alert, above the minimum the minimum alert, otherwise an empty string. With
        // limits 60 and 120, a quantity of 70 gives the minimum alert and 130 the maximum alert.
        var count: Int
        var wiserDevicesQuantity = 0
        val catalog = data.value

        catalog?.fdQuestions?.let { fdqs ->
            val list = fdqs.filter {
                it.categoryId == 4 && it.questionKey != "CONNECTED_ENERGY_MANAGEMENT"
            }
            count = 0
            list.forEach { fdq ->
                val allDevices = quote.value?.allDevices?.filter {
                    it.optionId != null &&
                            (it.optionId == fdq.questionOptionMappings[0].optionId ||
                                    it.optionId == fdq.questionOptionMappings[1].optionId) &&
                            data.value?.products?.firstOrNull { product ->
                                product.productScopeId == 3 && it.productId == product.productId
                            } != null
                }
                count += allDevices?.size ?: 0
                wiserDevicesQuantity += allDevices?.sumOf { it.quantity } ?: 0
            }
        } ?: run { count = 0 }

        // Backend V2 compares the summed device quantities, other countries the number of device
        // entries.
        wiserDevicesQuantity = if (isBackendV2Country()) wiserDevicesQuantity else count

        val countrySpecs: CountrySpecs? = data.value?.countrySpecs
        // When the country specs lack the limits, 120 and 60 are used.
        val hubMaxCount: Int = countrySpecs?.hubMaxCount ?: 120
        val hubMinCount: Int = countrySpecs?.hubMinCount ?: 60

        return when {
            wiserDevicesQuantity > hubMaxCount -> {
                get126WiserDevicesLocale(hubMaxCount)
            }

            wiserDevicesQuantity > hubMinCount -> {
                get63WiserDevicesLocale(hubMinCount)
            }

            else -> ""
        }
    }

    val productsDescriptionHub: LiveData<SEEQuoteV2Event<FunctionGroupDescription>>
        get() = _productsDescriptionHub

    /**
     * The above function retrieves the common electrical devices associated with a hub device based
     * on matching criteria from multiple data sources.
     *
     * @return The function `hubCommonDevices` returns a list of `Product` objects representing
     * the common electrical devices associated with a hub device. The list contains the common
     * devices found for the hub device based on the provided data filters, or null when the hub
     * room or the catalogue products are missing.
     */
    val hubCommonDevices: List<Product>? get() {
        // First, find the hub room from the list of selected rooms
        val hubRoom = getHubRoom() ?: return null

        // Determine the ID of the room:
        // - If userDwellingRoomId is less than or equal to 0, use dwellingRoomTypeId
        // - Otherwise, use userDwellingRoomId as the ID of the room
        val roomId = if (hubRoom.userDwellingRoomId <= 0) {
            hubRoom.dwellingRoomTypeId // Use dwellingRoomTypeId if userDwellingRoomId is invalid (<= 0)
        } else {
            hubRoom.userDwellingRoomId // Use userDwellingRoomId as the room ID if it's valid (> 0)
        }

        // List to hold common devices
        var commonDevices = data.value?.hubRoomProducts?.let {
            // Filters the hubRoomProducts list to include only those where the data matches
            // certain conditions (installation type, room type, product range and colour) and
            // whose option is part of the user's electrical context.
            // The filtered result is then converted to a mutable list.
            it.filter { itHubRoomProducts ->
                (itHubRoomProducts.dIId == hubRoom.dwellingInstallationTypeId &&
                        itHubRoomProducts.drtId == roomId &&
                        itHubRoomProducts.rId == hubRoom.productRangeId &&
                        (itHubRoomProducts.cId == hubRoom.productFunctionColorId
                                || itHubRoomProducts.cId == 9999
                                || itHubRoomProducts.cId == hubRoom.productFrameColorId)) &&
                        userElectricalContext?.find { x ->
                            x.optionId == itHubRoomProducts.optionId
                        } != null
            }.toMutableList()
        }

        // userProducts are the quote's devices in the hub room that exist in the catalogue. Any of
        // them missing from the matched hub products is appended as a bare HubRoomProducts with
        // only pId, so it still becomes a row.
        var userProducts: List<AllDevice>? = null
        val popupDevicesList: ArrayList<HubRoomProducts> = arrayListOf()

        // Add devices from the quote if available
        quote.value?.allDevices?.let { allDevices ->
            userProducts = allDevices.filter {
                // Check if the device is linked to the selected room
                roomId > 0 && it.userDwellingRoomId == roomId && data.value?.products?.any { product ->
                    product.productId == it.productId
                } == true
            }

            userProducts?.forEach { device ->
                // If the device is not in the common devices list, add it to the popup list

                val contains = commonDevices?.find {
                    it.pId == device.productId
                }
                if (contains == null) {
                    popupDevicesList.add(
                        HubRoomProducts(pId = device.productId)
                    )
                }
            }
        }

        // Add popup devices to the common devices list
        commonDevices?.addAll(popupDevicesList)

        // Group and count devices for the selected room
        val hubRoomProductCount =
            userProducts?.let { devices -> devices.groupingBy { device -> device.productId }.eachCount() }

        val productList = data.value?.products?.let {
            // productList holds copies of the catalogue products (data.value.products) whose ID
            // matches any product ID in the commonDevices list.
            it.filter { itProduct ->
                commonDevices?.find { x -> x.pId == itProduct.productId } != null
            }.map { itProduct ->
                Product(
                    itProduct.enclosureSpecs,
                    itProduct.flush,
                    itProduct.isBox,
                    itProduct.isEnclosure,
                    itProduct.isFrame,
                    itProduct.isFunction,
                    itProduct.price,
                    itProduct.productAttribute,
                    itProduct.productId,
                    itProduct.productScopeId,
                    itProduct.productSupportSpecId,
                    itProduct.productTypeId,
                    itProduct.reference,
                    itProduct.supportSpec,
                    itProduct.supportedColors,
                    itProduct.supportedRanges,
                    itProduct.surface,
                    itProduct.quantity,
                    itProduct.viewType,
                    itProduct.isSelected,
                    itProduct.fdQuestionId,
                    // copy the question option mappings
                    itProduct.questionOptionMappings?.map {
                        QuestionOptionMapping(
                            it.optionId,
                            it.optionKey,
                            it.localeName,
                            it.isSelected
                        )
                    },
                    itProduct.description,
                    itProduct.functionQuantity,
                    itProduct.secondaryReference
                )
            }
        } ?: return null

        // Set each product's quantity from the number of matching devices in the room
        productList.forEach {
            // The quantity starts as the number of entries in the hub room; backend V2 then uses
            // the first matching device's own quantity.
            it.quantity = hubRoomProductCount?.get(it.productId) ?: 0

            if (isBackendV2Country()) {
                val userProduct =
                    userProducts?.firstOrNull { device -> device.productId == it.productId }

                if (isBackendV2Country()) {
                    if (userProduct != null) {
                        it.quantity = userProduct.quantity
                    }
                }
            }

            //get description from quote
            quote.value?.commercialRefs?.firstOrNull { ref ->
                ref.reference == it.reference
            }?.let { ref ->
                it.description = ref.bomDesc
            }

            // Catalogue descriptions from productsDescriptionHub are used only when the quote's
            // commercial references give none, keyed by languageCode-countryCode.
            if (it.description.isNullOrEmpty()) {
                //get from catalogue
                productsDescriptionHub.value?.peekContent()?.onEach { descriptionItem ->
                    if (descriptionItem.catalogueProduct.id == it.reference) {
                        descriptionItem.catalogueProduct.longDesc.translation?.let { map ->
                            map["$languageCode-$countryCode"]?.let { value ->
                                it.description = value
                            }
                        }
                    }
                }

            }
        }

        return productList
    }

    fun getProductsDescription(list: List<Product>) {
        doApiCallInBackground {
            // Load the catalogue descriptions of the given products and publish them for the hub
            loadProductsDescription(list)
        }
    }

    /**
     * The function `rooms` filters and returns a list of `DwellingRoomType` objects whose name
     * is not "Hub" (ignoring case), with their localised names filled in.
     *
     * @return A list of `DwellingRoomType` objects that do not have the name "Hub".
     */
    val rooms: List<DwellingRoomType>? get() {
        return data.value?.dwellingRoomTypes?.filter {
            !it.name.equals("Hub", ignoreCase = true)
        }?.onEach {
            val roomName: String
            val metric: String

            // The name is split at the first "(", so "Kitchen (12 m2)" gives the base Kitchen for
            // the lookup and keeps "(12 m2)" after the translation.
            if (it.name.contains("(")) {
                val parts = it.name.split("(", limit = 2) // Split only on the first occurrence of "("
                roomName = parts[0].trimEnd() // room name without the dimensions
                metric = "(${parts[1]}" // dimensions with the opening parenthesis
            } else {
                roomName = it.name
                metric = ""
            }

            locale.value?.dbNames?.dwellingRoomType?.get(roomName)?.let { localeName ->
                it.localeName = "$localeName $metric"
            }
            // The underscore fallback only runs when the first lookup found nothing.
            if (it.localeName.isEmpty()) {
                locale.value?.dbNames?.dwellingRoomType?.get(roomName.replace("_", " "))?.let { localeName ->
                    it.localeName = "$localeName $metric"
                }
            }
        }
    }


    fun getRoomsWithoutHub(questionId: Int): List<UserDwellingRoom>? {
        // Rooms other than the hub, with image and locale name filled, minus those whose room type
        // has an inactive association setting for questionId.
        return quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms?.filter {
            !it.name.equals("Hub", ignoreCase = true)
        }?.onEach {

            var roomName = it.name.takeIf { name -> name.contains("(") }
                ?.split("(", limit = 2)?.get(0)?.trimEnd() ?: it.name

            // The image lookup uses the base name before "(", compared after trimming, so "Bedroom
            // (2)" takes the Bedroom type's image.
            val typeRecord =
                data.value?.dwellingRoomTypes?.find { dType -> dType.name.trim() == roomName.trim() }

            if (typeRecord != null) {
                it.image = typeRecord.image
            }

            val roomMetric: String
            val metric: String
            if (it.name.contains("(")) {
                val parts =
                    it.name.split("(", limit = 2) // Split only on the first occurrence of "("
                roomMetric = parts[0].trimEnd() // room name without the dimensions
                metric = "(${parts[1]}" // dimensions with the opening parenthesis
            } else {
                roomMetric = it.name
                metric = ""
            }

            locale.value?.dbNames?.dwellingRoomType?.get(roomMetric)?.let { localeName ->
                it.localeName = "$localeName $metric"
            }

            if (it.localeName.isNullOrEmpty()) {
                locale.value?.dbNames?.dwellingRoomType?.get(roomMetric.replace("_", " "))?.let { localeName ->
                    it.localeName = "$localeName $metric"
                }
            }
        }?.filter { room ->
            data.value?.countrySpecs?.dwellingRoomAssociationSettings?.find {
                it.dwellingRoomTypeID == room.dwellingRoomTypeId &&
                        it.questionId == questionId &&
                        it.isActive == 0
            } == null
        }
    }
    fun getHubRoom(): UserDwellingRoom? {
        // The first room named Hub, ignoring case, or null without a quote or such a room.
        return quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms?.find {
            it.name.equals(
                "Hub",
                true
            )
        }
    }

    // Catalog products of scope 3 with a device for the question's option in a room other than the hub room
    private fun getHubRoomProduct(fdQuestion : FdQuestion): List<Product>? {
        val hub = quote.value?.allDevices?.filter { it.optionId ==  fdQuestion.questionOptionMappings[0].optionId}
        val hubRoom = getHubRoom()
        val hubProduct = data.value?.products?.filter { product ->
            hub?.find {
                it.productId == product.productId &&
                        product.productScopeId == 3 &&
                        hubRoom != null && hubRoom.userDwellingRoomId != it.userDwellingRoomId
            } != null
        }
        hubProduct?.forEach { product ->
            quote.value?.commercialRefs?.find { ref ->
                ref.reference == product.reference
            }?.let {
                product.description = it.bomDesc
            }
        }
        return hubProduct
    }

    fun getHubWiserItems(fdQuestion : FdQuestion): List<HubItem> {
        val list = ArrayList<HubItem>()
        // For each hub product this adds one header item of type 0, then one item of type 1 per
        // non-hub room holding the product. That item's quantity is the room's entry count, or the
        // device quantity for backend V2.
        getHubRoomProduct(fdQuestion)?.forEach { hubRoomProduct ->
            list.add(
                HubItem (
                    hubRoomProduct.reference,
                    0,
                    description = hubRoomProduct.description,
                    productId = hubRoomProduct.productId
                )
            )
            val hubRoomWiserDevices = getHubRoomWiserDevices(hubRoomProduct)
            getRoomsWithoutHub(fdQuestion.questionId)?.forEach { room ->
                hubRoomWiserDevices?.find { it.userDwellingRoomId == room.userDwellingRoomId }?.let { hubItem ->
                    list.add(
                        HubItem (
                            room.localeName?.let { localeName -> localeName.ifEmpty { room.name } } ?: room.name,
                            1,
                            hubItem.uiQuantity,
                            room.userDwellingRoomId,
                            room.dwellingRoomTypeId,
                            null,
                            hubRoomProduct.productId,
                            room.image
                        ).apply {
                            if(isBackendV2Country()) {
                                hubItem.let { quantity = it.quantity }
                            }
                        }
                    )
                }
            }
        }
        return list
    }
    private fun getHubRoomWiserDevices(hubRoomProduct: Product) : List<AllDevice>? {
        // Sets uiQuantity on the first device object of each room to the number of entries of the
        // product there, so three entries in room 12 give 3; the quote's device objects are
        // changed in place.
        val wiserNum = quote.value?.allDevices?.filter { it.productId == hubRoomProduct.productId }
        val groupByRoomId = wiserNum?.groupingBy { it.userDwellingRoomId }?.eachCount()
        return wiserNum?.distinctBy { it.userDwellingRoomId }?.map {
            it.apply {
                uiQuantity = groupByRoomId?.get(it.userDwellingRoomId) ?: 0
            }
        }
    }

    fun showThermostat(): Boolean {
        // True when the radiator-with-hot-water-loop question is answered with its first option.
        // For France, when that is not the case, the collective heating and individual boiler
        // variants are checked instead.
        val isThermostatNeeded =  data.value?.fdQuestions?.filter { question ->
            question.questionKey == "WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP" &&
                    userElectricalContext?.find { selection ->
                        selection.questionId == question.questionId &&
                                selection.optionId == question.questionOptionMappings[0].optionId
                    } != null
        }
        return if(isBackendV2CountryFrance() && (isThermostatNeeded == null || isThermostatNeeded.isEmpty())) {
            showThermostatBackendV2()
        } else isThermostatNeeded != null && isThermostatNeeded.isNotEmpty()
    }
    private fun showThermostatBackendV2(): Boolean {
        val isThermostatNeeded =  data.value?.fdQuestions?.filter { question ->
            (question.questionKey == "WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP_COLLECTIVE_HEATING" ||
                    question.questionKey == "WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP_INDIVIDUAL_BOILER") &&
                    userElectricalContext?.find { selection ->
                        selection.questionId == question.questionId &&
                                selection.optionId == question.questionOptionMappings[0].optionId
                    } != null
        }
        return isThermostatNeeded != null && isThermostatNeeded.isNotEmpty()
    }

    fun getThermostatFdQuestion(): FdQuestion? {
        return data.value?.fdQuestions?.find { question ->
            question.questionKey == "WISER THERMOSTAT"
        }
    }

    val thermostatDefaultValue: Boolean get() {
        val thermostatFdQuestion = getThermostatFdQuestion()
        // True when the user's answer to WISER THERMOSTAT is its first option; no question or no
        // answer gives false.
        return userElectricalContext?.find { selection ->
            thermostatFdQuestion != null &&
            selection.questionId == thermostatFdQuestion.questionId &&
                    selection.optionId == thermostatFdQuestion.questionOptionMappings[0].optionId
        } != null
    }

    fun getScopeDevices(productScopeId: Int): List<Product>? {
        // List of AllDevices in the Quote which Have a Product in the Catalog
        val devicesInQuote = quote.value?.allDevices?.filter { rDevice ->
            data.value?.products?.find { rProd ->
                rProd.productId == rDevice.productId
            } != null
        }
        // Create a Map1 with  <ProductId,Number of Devices> Pairs ON Quote
        val countByProductId = devicesInQuote?.groupingBy { it.productId }?.eachCount()

        // Catalog products of the requested scope that have a device in the quote
        val products = data.value?.products?.filter { prod ->
                prod.productScopeId == productScopeId
                && quote.value?.allDevices?.find {it.productId  == prod.productId} != null
        }
        // Each product takes the BOM description of a matching commercial reference. Its quantity
        // is the number of device entries, and for backend V2 and scopes other than 1 the sum of
        // the device quantities instead.
        products?.forEach { product ->
            // use the BOM description of the matching commercial reference
            quote.value?.commercialRefs?.find { ref ->
                ref.reference == product.reference
            }?.let {
                product.description = it.bomDesc
            }
            // count visible devices from map1
            product.quantity = countByProductId?.get(product.productId) ?: 0
            // sum of the quantities of the devices with this product
            devicesInQuote?.filter{ it.productId == product.productId }?.let { ds ->
                var sum = 0
                ds.forEach { sum += it.quantity }
                if(isBackendV2Country() &&
                    productScopeId != 1) {
                     product.quantity = sum
                }
            }

        }
        // Products with quantity 0 are dropped, and the result is a new mutable list.
        val cable = products?.filter { it.quantity > 0 }?.toMutableList()
        // For scope 3 with nothing left, the backend V2 CEM products are mapped from master data
        // and added with their own quantity and description.
        if(productScopeId == 3 && cable?.isEmpty() == true) {
            if( _defaultDataRes.value?.connectedEnergyManagementProducts?.isNotEmpty() == true) {
                val cables = _defaultDataRes.value?.connectedEnergyManagementProducts?.map { conEnergyMgmtProduct ->
                    MasterDataMapper.mapProduct(conEnergyMgmtProduct, _masterDataRes.value).apply {
                        quantity = conEnergyMgmtProduct.quantity
                        description = conEnergyMgmtProduct.description
                    }
                }
                if (cables != null && cables.isNotEmpty()) {
                    cable.addAll(cables)
                }
            }
        }
        return cable
    }
    val labourData: List<AdditionalBomCategory>? get() {
        // Labour entries are those with bomCategoryId 2; othersData below takes bomCategoryId 1.
        return quote.value?.additionalBomEntries?.filter { bom -> bom.bomCategoryId == 2 }
    }

    val othersData: List<AdditionalBomCategory>? get() {
        return quote.value?.additionalBomEntries?.filter { bom -> bom.bomCategoryId == 1 }
    }

    val productReference: Map<String, Product> get() {
        // Only active products are included, keyed by reference. A null reference becomes the
        // empty key, and when references repeat the later product wins.
        val productReferences = mutableMapOf<String, Product>()
        data.value?.let {
            it.products?.let { products ->
                products.forEach { entries ->
                    if (entries.isActive)
                        productReferences[entries.reference.orEmpty()] = entries
                }
            }
        }
        return productReferences
    }

    fun getProductItemFromId(id: Int): Product? {
        // First catalogue product with that id, or null before the catalogue loads.
        return data.value?.let {
            it.products?.firstOrNull { item ->
                    item.productId == id
                }
        }
    }

    fun getDescriptionFromReference(reference: String):String{
        // BOM description of the first commercial reference matching the given reference; an empty
        // string when there is no quote or no match.
        quote.value?.let {
            it.commercialRefs?.firstOrNull { item ->
                item.reference == reference
            }.let { item->
                return item?.bomDesc ?: ""
            }
        }
        return ""
    }

    val otherDialogDescription: LiveData<SEEQuoteV2Event<String>> get() = _otherDialogDescription

    fun getDescriptionFromAPIForOthersDialog(req: FunctionGroupDescriptionReq) {
        doApiCallInBackground {
            val otherDescriptionData = repository.getFunctionGroupDescription(languageCode, countryCode, req)
            val description: FunctionGroupDescription?

            if (otherDescriptionData.isEmpty()) {
                // An empty reply posts nothing, so the dialog keeps its previous description; only
                // the first item of a reply is read.
                description = null
            } else
                description = otherDescriptionData

            description?.let {
                // falls back to the en-GB text when the local translation is missing or empty
                _otherDialogDescription.postValue(
                    SEEQuoteV2Event(
                        (it[0].catalogueProduct.longDesc.translation?.get(languageCode + "-" + countryCode) ?: "").ifEmpty {
                            it[0].catalogueProduct.longDesc.translation?.get("en-GB") ?: ""
                        }
                    )
                )
            }
        }
    }

    fun getElectricalSwitchboardTabsLocale(): Array<String> {
        val list = mutableListOf<String>()
        // Returns the trimmed locale names of the three switchboard tabs in this fixed order.
        // Missing names are dropped, so the array can have fewer than three entries.
        arrayOf("ELECTRICAL CONTEXT", "PROTECTIONS", "SPECIAL LOADS").forEach { string ->
            locale.value?.dbNames?.questionCategories?.get(string)?.let { list.add(it.trim()) }
        }
        return list.toTypedArray()
    }

    private fun autoSelectRadioWhenMappingObjectSizeOneFd(fdQuestion: FdQuestion) {
        // a radio button question with only one option gets that option pre-selected
        if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty()) {
            // The single option is also written to the switchboard copy, so the pre-selection is
            // sent with the next answers.
            if (fdQuestion.questionOptionMappings.size == 1) {
                fdQuestion.questionOptionMappings[0].isSelected = true
                updateCopiedSwitchBoardContextSelection(fdQuestion.questionId, fdQuestion.questionOptionMappings[0].optionId)
            }
        }
    }

    private fun autoSelectRadioVdi(fdQuestion: FdQuestion) {
        // a radio button question with only one option gets that option pre-selected
        if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty()) {
            if (fdQuestion.questionOptionMappings.size == 1) {
                fdQuestion.questionOptionMappings[0].isSelected = true
                updateCopiedComBoxesContextSelection(fdQuestion, fdQuestion.questionOptionMappings[0])
                return
            }
        }

        // the door for the extension box is only available for the matching extension box selection
        if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty() && fdQuestion.questionKey == "DOOR_FOR_EXTENSION_BOX") {
            // DOOR_FOR_EXTENSION_BOX is available only when the copied EXTENSION_BOX answer is
            // option 215; with no copied answer its availability is left as it is.
            fdQuestionCommunicationBoxes.value?.firstOrNull {it.questionKey == "EXTENSION_BOX"}?.let { fdQue->
                copiedComBoxesContextSelection.firstOrNull { sel->
                    sel.questionId == fdQue.questionId
                }?.let { selection ->
                    fdQuestion.isAvailable = selection.optionId == 215 // hard-coded option id, no enumeration links the related options
                }
            }
        } else if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty() && fdQuestion.questionKey == "NUMBER_OF_RJ45") {
            copiedComBoxesContextSelection.firstOrNull { sel->
                sel.questionId == fdQuestion.questionId
            }?.let { selection ->
                // when the saved option is not among the mappings, the first option is selected
                fdQuestion.questionOptionMappings.firstOrNull { mapping ->
                    mapping.optionId == selection.optionId // question control type is 1 ( radio btn )
                }.let { mapping ->
                    if (mapping == null) fdQuestion.questionOptionMappings.get(0).let {
                       it.isSelected = true
                        updateCopiedComBoxesContextSelection(fdQuestion, it)
                    }
                }
            }
        }
    }

    val electricalContextFdQuestions: List<FdQuestion>? get() {
        // Takes the available category 1 switchboard questions, refreshes their selection marks
        // from the copy, fills locale names and applies group titles and borders, then sorts them.
        val list = fdQuestionSwitchboard.value?.filter { que -> que.categoryId == 1 }?.filter { que -> que.isAvailable }

        list?.forEach { que ->
            val item = copiedSwitchBoardContextSelection.firstOrNull { sel-> sel.questionId == que.questionId }

            // Check questions take isSelected from whether the copied answer's option key ends in
            // TRUE; radio questions mark every option against the copied option id.
            if (que.controlType == 2) // question control type is 2 ( check btn )
                que.questionOptionMappings.firstOrNull { mapping-> item?.optionId == mapping.optionId }?.let { mapping ->
                    que.isSelected = mapping.optionKey.endsWith("TRUE", true)
                }
            else {
                que.questionOptionMappings.forEach { mapping ->
                    mapping.isSelected = item?.optionId == mapping.optionId // question control type is 1 ( radio btn )
                }
                autoSelectRadioWhenMappingObjectSizeOneFd(que)
            }
            setFdQuestionsLocale(que)

            data.value?.let {
                it.countrySpecs?.questionGrouping?.forEach{ group->

                    val groupSize = group.groupQuestionIds.size
                    group.groupQuestionIds.forEachIndexed { index, id ->

                        if (index == 0 && id == que.questionId) {
                            que.title = group.groupname
                            // The group titled Energy Management takes the locale text stored
                            // under CONNECTED_ENERGY_MANAGEMENT.
                            if (que.title == "Energy Management") {
                                locale.value?.dbNames?.wiserSelectionRoomConfig?.get("CONNECTED_ENERGY_MANAGEMENT")?.let { que.title = it }
                            }
                        }
                        else if (index == (groupSize - 1) && id == que.questionId) que.border = "Border"
                    }
                }
            }
        }

        return list?.sortedWith(ElectricalContextFdQuestionsComparator())
    }

    val protectionsFdQuestions: List<FdQuestion>? get() {
        // Same steps as electricalContextFdQuestions for the category 2 questions, without the
        // title localisation.
        val list = fdQuestionSwitchboard.value?.filter {
            que -> que.categoryId == 2
        }?.filter { que -> que.isAvailable }

        list?.forEach { que ->
            val item = copiedSwitchBoardContextSelection.firstOrNull { sel-> sel.questionId == que.questionId }

            if (que.controlType == 2) // question control type is 2 ( check btn )
                que.questionOptionMappings.firstOrNull { mapping-> item?.optionId == mapping.optionId }?.let { mapping ->
                    que.isSelected = mapping.optionKey.endsWith("TRUE", true)
                }
            else {
                que.questionOptionMappings.forEach { mapping ->
                    mapping.isSelected = item?.optionId == mapping.optionId // question control type is 1 ( radio btn )
                }
                autoSelectRadioWhenMappingObjectSizeOneFd(que)
            }
            setFdQuestionsLocale(que)
            // The first question id of a group takes the group name as its title, and the last one
            // gets the Border marker.
            data.value?.let {
                it.countrySpecs?.questionGrouping?.forEach{ group->
                    val groupSize = group.groupQuestionIds.size
                    group.groupQuestionIds.forEachIndexed { index, id ->
                        if (index == 0 && id == que.questionId) que.title = group.groupname
                        else if (index == (groupSize - 1) && id == que.questionId) que.border = "Border"
                    }
                }
            }
        }

        return list?.sortedWith(ProtectionsFdQuestionsComparator())
    }

    // Special Load Loads
    val specialLoadsFdQuestions: List<FdQuestion>? get() =
        fdQuestionSwitchboard.value?.filter { question ->
            (question.categoryId ?: 0) == 3 && question.isAvailable
        }?.onEach { question ->
            val copiedSelected =
                copiedSwitchBoardContextSelection.find { it.questionId == question.questionId }
            // Category 3 questions follow the same check and radio rules as the other switchboard
            // tabs.
            if (question.controlType == 2) {
                val selectedOption =
                    question.questionOptionMappings.find { copiedSelected?.optionId == it.optionId }
                selectedOption?.let { option ->
                    question.isSelected = option.optionKey.endsWith("TRUE", true)
                }
            } else {
                question.questionOptionMappings.onEach { option ->
                    option.isSelected = (copiedSelected?.optionId == option.optionId)
                }
                autoSelectRadioWhenMappingObjectSizeOneFd(question)
            }
            setFdQuestionsLocale(question)
            data.value?.countrySpecs?.questionGrouping?.forEach { group ->
                group.groupQuestionIds.forEachIndexed { index, groupQuestionId ->
                    when {
                        index == 0 && groupQuestionId == question.questionId -> {
                            question.title = group.groupname
                        }

                        (index == group.groupQuestionIds.size - 1) && (groupQuestionId == question.questionId) -> {
                            // Only MODULE_IP is given the border at the end of its group; other
                            // last questions get none.
                            if (question.questionKey == "MODULE_IP") {
                                question.border = "Border"
                            }
                        }
                    }
                }
            }
        }?.sortedWith(
            SpecialLoadsSortComparator()
        )

    // VDI
    val vdiFdQuestions: List<FdQuestion>? get() =
        fdQuestionCommunicationBoxes.value?.filter { question ->
            (question.categoryId ?: 0) == 5 && question.type == 4 && question.isAvailable
        }?.onEach { question ->
            val copiedSelected =
                copiedComBoxesContextSelection.find { it.questionId == question.questionId }
            // Category 5 questions of type 4 are refreshed from the communication box copy.
            if (question.controlType == 2) {
                val selectedOption =
                    question.questionOptionMappings.find { copiedSelected?.optionId == it.optionId }
                selectedOption?.let { option ->
                    question.isSelected = option.optionKey.endsWith("TRUE", true)
                }
                // An EXTENSION_BOX whose userSelectedOptionId is 215 is forced selected, and its
                // second option, or its only option, is written to the copy.
                if (question.questionKey == "EXTENSION_BOX") {
                    if (question.userSelectedOptionId == 215) {
                        question.isSelected = true
                        val optionToSelect = when {
                            question.questionOptionMappings.size > 1 -> question.questionOptionMappings[1]
                            else -> question.questionOptionMappings[0]
                        }
                        updateCopiedComBoxesContextSelection(question, optionToSelect)
                    }
                }
            } else {
                question.questionOptionMappings.onEach { option ->
                    option.isSelected = (copiedSelected?.optionId == option.optionId)
                }
                autoSelectRadioVdi(question)
            }
            setFdQuestionsLocale(question)
            data.value?.countrySpecs?.questionGrouping?.forEach { group ->
                group.groupQuestionIds.forEachIndexed { index, groupQuestionId ->
                    if (index == 0 && groupQuestionId == question.questionId) {
                        question.title = group.groupname
                        // A group titled ACCESSORIES takes the locale's accessories text.
                        if (question.title == "ACCESSORIES") {
                            locale.value?.accessories?.let {
                                question.title = it
                            }
                        }
                    }
                }
            }
        }?.filter {
            // Filtered again after the refresh because autoSelectRadioVdi can make
            // DOOR_FOR_EXTENSION_BOX unavailable.
            it.isAvailable
        }?.sortedWith(
            VdiFdQuestionsSortComparator()
        )

    // Falls back through the locale tables until a name is found.
    private fun setFdQuestionsLocale(fdQuestion: FdQuestion) {
        // Question names are tried in the order communication, fdQuestions, vdiOptions, fdOptions,
        // each only while the name is still empty.
        if (fdQuestion.localeName.isNullOrEmpty()) {
            locale.value?.dbNames?.communication?.get(fdQuestion.questionKey)?.let {
                fdQuestion.localeName = it
            }
        }

        if (fdQuestion.localeName.isNullOrEmpty()) {
            locale.value?.dbNames?.fdQuestions?.get(fdQuestion.questionKey)
                ?.let {
                    fdQuestion.localeName = it
                }
        }

        if (fdQuestion.localeName.isNullOrEmpty()) {
            locale.value?.dbNames?.vdiOptions?.get(fdQuestion.questionKey)
                ?.let {
                    fdQuestion.localeName = it
                }
        }

        if (fdQuestion.localeName.isNullOrEmpty()) {
            locale.value?.dbNames?.fdOptions?.get(fdQuestion.questionKey)?.let {
                fdQuestion.localeName = it
            }
        }
        // Option names always take the fdQuestions entry when one exists, even over an earlier
        // name; vdiOptions and fdOptions then fill only empty names.
        fdQuestion.questionOptionMappings.forEach { option ->
            locale.value?.dbNames?.fdQuestions?.get(option.optionKey)
                ?.let {
                    option.localeName = it
                }

            if (option.localeName.isNullOrEmpty()) {
                locale.value?.dbNames?.vdiOptions?.get(option.optionKey)
                    ?.let {
                        option.localeName = it
                    }
            }

            if (option.localeName.isNullOrEmpty()) {
                locale.value?.dbNames?.fdOptions?.get(option.optionKey)?.let {
                    option.localeName = it
                }
            }

            if (fdQuestion.localeName.isNullOrEmpty()) {
                locale.value?.dbNames?.communication?.get(fdQuestion.questionKey)
                    ?.let {
                        fdQuestion.localeName = it
                    }
            }

        }
    }

    val vatPercent: Double get() {
        // VAT percent from the quote, 0.0 without one; used by the analytics totals and the
        // document price information.
        return quote.value?.vat ?: 0.0
    }

    fun getWiserQuantityApiData(productId: Int?, roomId: Int?): AllDevice? {
        // First device in the quote with both the product and the room matching; a null id matches
        // nothing.
        quote.value?.allDevices.apply {
            this?.forEach { allDevice ->
                if (productId != null && allDevice.productId == productId) {
                    allDevice.userDwellingRoomId.apply {
                        if (roomId != null && this == roomId) {
                            return allDevice
                        }
                    }
                }
            }
        }

        return null
    }


    fun getFunctionWiserQuantityApiData(
        product: Product,
        roomId: Int
    ): AllDevice? {
        // First device in the room for the product whose optionId is the product's first or second
        // option mapping; devices without an optionId are skipped.
        this.quote.value?.allDevices?.forEach { allDevice ->
            if ((allDevice.productId == product.productId) && (allDevice.userDwellingRoomId == roomId) && (allDevice.optionId != null)) {
                when {
                    ((allDevice.optionId) == (product.questionOptionMappings?.get(0)?.optionId ?: 0)) || ((allDevice.optionId) == product.questionOptionMappings?.get(
                        1
                    )?.optionId) -> {
                        return allDevice
                    }
                }

            }
        }
        return null
    }

    fun getHubRoomProductsOptionId(productId: Int): Int? {
        // Option id of the first hub room product entry with that product id, or null.
        return data.value?.hubRoomProducts?.find { it.pId == productId }?.optionId
    }

    fun getDeviceFromProduct(productId: Int): AllDevice? {
        // First device of that product in any room, or null.
        this.quote.value?.allDevices?.forEach { allDevice ->
            if (allDevice.productId == productId) {
                return allDevice
            }
        }
        return null
    }

    // Project Customization
    fun saveSOCInQuote(datum: SOC) {
        // Stored on both the live quote and the default data, so both copies hold the same
        // declaration values.
        quote.value?.soc = datum
        _defaultDataRes.value?.soc = datum
    }

    val housingTypeLocale: String get() {
        // The locale accessors below return an empty string, or a fixed English text, when the
        // locale or the key is missing, and read whichever locale is loaded at the time of the
        // call.
        return locale.value?.projectCustomization?.get("MOBILE_HOUSING_TYPE") ?: ""
    }

    val housingSizeLocale: String get() {
        return locale.value?.projectCustomization?.get("MOBILE_HOUSING_SIZE") ?: ""
    }

    val housingStyleLocale: String get() {
        return locale.value?.projectCustomization?.get("HOUSING_STYLE") ?: ""
    }

    val smartHomeSolutionLocale: String get() {
        return locale.value?.projectCustomization?.get("SMART_HOME_SOLUTION") ?: ""
    }

    val specialLoadsLocale: String get() {
        return locale.value?.projectCustomization?.get("SPECIAL_LOADS_LOWER_CASE")
            ?: ""
    }

    val roomsLocale: String get() {
        // Falls back to the key itself, ROOMS, rather than to an empty string.
        return locale.value?.dbNames?.dwellingSize?.get("ROOMS") ?: "ROOMS"
    }

    val addLocale: String get() {
        return locale.value?.roomConfiguration?.get("Add") ?: ""
    }
    val quantityLocale: String get() {
        return locale.value?.projectPlaceholder?.get("QUANTITY") ?: ""
    }

    val productListLocale: String get() {
        return locale.value?.documents?.docTitle ?: ""
    }

    val customizeLocale: String get() {
        return locale.value?.projectCustomization?.get("CUSTOMIZE") ?: ""
    }

    fun getProjectConfigurationLocale(): String {
        return locale.value?.projectCustomization?.get("MOBILE_PROJECT_CONFIGURATION") ?: ""
    }

    val heatingTypeLocale: String get() {
        return locale.value?.projectCustomization?.get("MOBILE_HEATING_TYPE") ?: ""
    }
    val radiatorTypeLocale: String get() {
        return locale.value?.dbNames?.fdQuestions?.get("RADIATOR_TYPE") ?: ""
    }

    val productsLocale: String get() {
        return locale.value?.documents?.selectProducts ?: ""
    }

    val controlYourLocale: String get() {
        return locale.value?.projectCustomization?.get("MOBILE_CONTROL_YOUR") ?: ""
    }

    val projectNameLocale: String get() {
        return locale.value?.reseller?.get("PROJECT_NAME") ?: ""
    }

    val saveLocaleLowerCase: String get() {
        return locale.value?.labelEditor?.get("SAVE") ?: ""
    }

    fun getSaveLocaleUpperCase(): String {
        return locale.value?.productFilterGroups?.get("SAVE") ?: ""
    }

    val submitLocale: String get() {
        return locale.value?.submit ?: ""
    }

    val doneLocale: String get() {
        return locale.value?.globalVariables?.get("DONE") ?: ""
    }

    val switchesAndSocketsLocaleUpperCase: String get() {
        return locale.value?.projectCustomization?.get("SWITCHES_SOCKETS") ?: ""
    }

    val smartHomeSolutionsLocale: String get() {
        return locale.value?.projectCustomization?.get("SMART_HOME_SOLUTION") ?: ""
    }

    fun getSmartHomeSolutionsLocaleUpperCase(): String {
        return locale.value?.bom?.get("SMART_HOME_SOLUTION") ?: ""
    }

    fun getSwitchBoardLocale(): String {
        return locale.value?.globalVariables?.get("Electrical_switchboard") ?: ""
    }

    fun getSwitchBoardLocaleUpperCase(): String {
        return locale.value?.projectCustomization?.get("ELECTRICAL_SWITCHBOARD") ?: ""
    }

    val communicationBoxLocaleUpperCase: String get() {
        return locale.value?.projectCustomization?.get("COFFRET_DECOMMUNICATION") ?: ""
    }

    val discountLocale: String get() {
        return locale.value?.bom?.get("DISCOUNT") ?: "Discount"
    }

    val labourLocale: String get() {
        return locale.value?.dbNames?.additionalBomCategory?.get("Labour") ?: ""
    }

    val othersLocale: String get() {
        return locale.value?.dbNames?.additionalBomCategory?.get("Others") ?: ""
    }

    fun getVatLocale(): String {
        return locale.value?.documents?.exlVat ?: ""
    }

    val descriptionLocale: String get() {
        return locale.value?.projectPlaceholder?.get("DESCRIPTION") ?: ""
    }

    val hoursLocale: String get() {
        return locale.value?.projectPlaceholder?.get("HOURS") ?: ""
    }

    val priceLocale: String get() {
        return locale.value?.bom?.get("FILTER_PRICE") ?: ""
    }

    fun getReferenceLocale(): String {
        return locale.value?.bom?.get("REFERENCE") ?: ""
    }

    val alertLocale: String get() {
        return locale.value?.bom?.get("ALERT") ?: ""
    }

    val modifyHousingStyleLocale: String get() {
        return locale.value?.roomConfiguration?.get("modify_style") ?: ""
    }

    val modifyRoomStyleLocale: String get() {
        return locale.value?.roomConfiguration?.get("MODIFY_HOUSING_STYLE") ?: ""
    }

    val rangeLocale: String get() {
        return locale.value?.roomConfiguration?.get("RANGE") ?: ""
    }

    val resetLocale: String get() {
        return locale.value?.globalVariables?.get("RESET") ?: ""
    }

    val updateLocale: String get() {
        return locale.value?.projectManagement?.createProjectForm?.get("UPDATE") ?: ""
    }

    val functionsLocale: String get() {
        return locale.value?.roomConfiguration?.get("function") ?: ""
    }

    val framesLocale: String get() {
        return locale.value?.roomConfiguration?.get("frames") ?: ""
    }

    val installationBoxesLocale: String get() {
        return locale.value?.roomConfiguration?.get("box") ?: ""
    }

    val labelsLocale: String get() {
        return locale.value?.labelEditor?.get("LABLES") ?: ""
    }

    val sldLocale: String get() {
        return locale.value?.documents?.sld ?: ""
    }

    val switchboardLocale: String get() {
        return locale.value?.documents?.switchboard ?: ""
    }

    val electricCircuitLocale: String get() {
        return locale.value?.documents?.electricCircuitTable ?: ""
    }

    val controlReportLocale: String get() {
        return locale.value?.documents?.controlReport ?: ""
    }

    val documentsLocale: String get() {
        return locale.value?.projectConfiguration?.get("DOCUMENTS") ?: ""
    }

    fun getDeleteProductLocale(): String {
        return locale.value?.bom?.get("DELETE_BOM") ?: ""
    }

    fun getOKLocale(): String {
        return locale.value?.roomConfiguration?.get("Ok") ?: "Ok"
    }

    val okLocale: String get() {
        return locale.value?.globalVariables?.get("OK") ?: "OK"
    }

    val cancelLocale: String get() {
        return locale.value?.globalVariables?.get("CANCEL") ?: "Cancel"
    }

    val nextLocale: String get() {
        return locale.value?.roomConfiguration?.get("NEXT") ?: "Next"
    }

    val previousLocale: String get() {
        return locale.value?.roomConfiguration?.get("PREVIOUS") ?: "Previous"
    }

    fun getEnterTheReferenceLocale(): String {
        return locale.value?.projectPlaceholder?.get("ENTER_THE_REFERENCE") ?: ""
    }

    val thermostatLocale: String get() {
        return locale.value?.wiserDetailsPopup?.get("WISERDETAILS_POPUP_ADD_THERMOSTAT") ?: ""
    }

    fun getAddRoomLocale(): String {
        return locale.value?.roomConfiguration?.get("addRoom") ?: ""
    }

    val wiserLightningSwitchInfoLocale: String? get() {

        return locale.value?.wiserMessage?.get("WISER_LIGHTING_SWITCH")
    }


    val wiserSafetyControlLocale: String? get() {

        return locale.value?.wiserMessage?.get("WISER_SAFETY_CONTROL")
    }

    val wiserComfortInfoLocale: String? get() {

        return locale.value?.dbNames?.wiserSelectionRoomConfig?.get("WISER_COMFORT_SWITCH")
    }

    val wiserShutterControlInfoLocale: String? get() {

        return locale.value?.wiserMessage?.get("WISER_ROLLER_SHUTTER_CONTROL")

    }

    val wiserHeatingTypeInfoLocale: String? get() {
        return locale.value?.wiserMessage?.get("WISER_HEATING_TYPE")
    }
    val CommonLocale: String
        get() = locale.value?.dbNames?.wiserPopups?.get("COMMON") ?: ""
    val projectTypeLocale: String
        get() = locale.value?.projectManagement?.projectType ?: ""
    val deleteRoomLocale: String
        get() = locale.value?.roomConfiguration?.get("Delete_POPUP_SUBTITLE") ?: "Are you sure you want to delete this room?"
    val quitLocale: String
        get() = locale.value?.bom?.get("CONFIRM_INFO") ?: "You will loose the configurations done. Do you want to continue?"

    val selectDocumentTypeLocale: String
        get() = locale.value?.mobileTranslation?.get("Select_Document_Type") ?: "Select Document Type"

    val withPriceLocale: String
        get() = locale.value?.mobileTranslation?.get("With_Price") ?: "With Price"
    val withoutPriceLocale: String
        get() = locale.value?.mobileTranslation?.get("Without_Price") ?: "Without Price"
    val generateDocumentsLocale: String
        get() = locale.value?.mobileTranslation?.get("Generate_Documents") ?: "Generate Documents"
    val documentReadyLocale: String
        get() = locale.value?.mobileTranslation?.get("DOCUMENTS_READY") ?: "Document Ready"
    val documentMessageLocale: String
        get() = locale.value?.mobileTranslation?.get("Mobile_Generated_Documents_Message")?.trim() ?: "The Generated documents are saved to current project and can always be accessed in your project space through mobile app or desktop."

    val shareAllLocale: String
        get() = locale.value?.mobileTranslation?.get("Share_All") ?: "Share All"
    val viewAllPdfDocumentLocale: String
        get() = locale.value?.mobileTranslation?.get("View_All_Pdf_Documents") ?: "View All PDF Documents"
    val functionColorLocale: String
        get() = locale.value?.mobileTranslation?.get("Function_Color") ?: "Function Color"
    val frameColorLocale: String
        get() = locale.value?.mobileTranslation?.get("Frame_Color") ?: "Frame Color"


    val discountPerLocale: String
        get() = locale.value?.mobileTranslation?.get("DISCOUNT %") ?: "DISCOUNT %"
    val vatPerLocale: String
        get() = locale.value?.mobileTranslation?.get("VAT") ?: "VAT %"
    val subTotalLocale: String
        get() = locale.value?.mobileTranslation?.get("PRICE_WO_VAT") ?: "Sub Total"
    val vatAmtLocale: String
        get() = locale.value?.mobileTranslation?.get("VAT_Amt") ?: "VAT Amt :"
    val totalLocale: String
        get() = locale.value?.mobileTranslation?.get("Total") ?: "Total"
    val unitLocale: String
        get() = locale.value?.mobileTranslation?.get("unit") ?: "unit"


    val addLabourLocale: String
        get() = locale.value?.mobileTranslation?.get("Add_Labour") ?: "unit"

    val addOthersLocale: String
        get() = locale.value?.mobileTranslation?.get("Add_Others") ?: "unit"
    val proposedSolutionLocale: String
        get() = locale.value?.mobileTranslation?.get("Proposed_Solution") ?: "unit"
    val homeLocale: String
        get() = locale.value?.mobileTranslation?.get("Home") ?: "unit"
    val refLocale: String
        get() = locale.value?.mobileTranslation?.get("ref.") ?: "unit"
    val roomStyleLocale: String
        get() = locale.value?.mobileTranslation?.get("Room_Style") ?: "unit"
    val totalProductListLocale: String
        get() = locale.value?.bom?.get("PRICE_W_VAT") ?: "Total"
    val functionGroupsLocale: String
        get() = locale.value?.roomConfiguration?.get("FUNCTION_GROUPS") ?: "Function Groups"
    val functionalityYouNeedLocale: String
        get() = locale.value?.roomConfiguration?.get("SUB_HEAD") ?: "Which functionality do you need?"
    val addFunctionLocale: String
        get() = locale.value?.roomConfiguration?.get("ADD_FUNCTION") ?: "Add Function"
    val defineFunctionFeaturesLocale: String
        get() = locale.value?.roomConfiguration?.get("THIRD_SUBTITLE") ?: "Define the function features"
    val selectionViewLocale: String
        get() = locale.value?.roomConfiguration?.get("SELECTION_VIEW") ?: "Selection View"
    val selectionsLocale: String
        get() = locale.value?.roomConfiguration?.get("SELECTIONS") ?: "Selections"
    val addRoomSuccessLocale: String
        get() = locale.value?.roomConfiguration?.get("ADD_SUCCESS") ?: "Room added successfully"
    val roomAlreadyExistLocale: String
        get() = locale.value?.roomConfiguration?.get("RENAME_EXIST") ?: "Room name already exists"
    val roomRenameSuccessLocale: String
        get() = locale.value?.roomConfiguration?.get("RENAME_SUCCESS") ?: "Room Renamed successfully"
    val roomCopySuccessLocale: String
        get() = locale.value?.roomConfiguration?.get("COPY_SUCCESS") ?: "Room Copied successfully"
    val selectLocale: String
        get() = locale.value?.enclosureConfig?.get("SELECT") ?: "Select"
    val renameLocale: String
        get() = locale.value?.projectPlaceholder?.get("RENAME") ?: "Rename"
    val roomNameLocale: String
        get() = locale.value?.mobileTranslation?.get("Room_Name") ?: "Room name"

    /**
     * The placeholder is replaced by the country's hubMinCount, or by 60 when the country specs
     * lack it.
     */
    val wiserMessageNote63locale: String
        get() = locale.value?.wiserMessage?.get("WISER_MESSAGE_NOTE63")?.replace("wiserhubcountminvalue", data.value?.countrySpecs?.hubMinCount?.toString() ?: "60") ?: ""

    /**
     * The bracketed placeholder is replaced first. Replacing the bare word first would leave the
     * angle brackets around the number.
     */
    private fun get63WiserDevicesLocale(minWiserHubCount: Int): String {
        return locale.value?.roomConfiguration?.get("WISER_HUB_COUNT_ALERT63")
            ?.replace("<wiserhubcountminvalue>", minWiserHubCount.toString())
            ?.replace("wiserhubcountminvalue", minWiserHubCount.toString())
            ?: ""
    }

    /**
     * Same replacement order as the minimum alert, using the maximum hub count.
     */
    private fun get126WiserDevicesLocale(maxWiserHubCount: Int): String {
        return locale.value?.roomConfiguration?.get("WISER_HUB_COUNT_ALERT126")
            ?.replace("<wiserhubcountmaxvalue>", maxWiserHubCount.toString())
            ?.replace("wiserhubcountmaxvalue", maxWiserHubCount.toString())
            ?: ""
    }

    val otherRangeLocale: String
        get() = locale.value?.otherRange ?: "Other Range"
    val addFunctionProductUnAvailableLocale: String
        get() = locale.value?.documents?.addFunctionFailureEQuote
            ?: "Selected Reference Not Available"
    /**
     * Falls back to "$" when the country specs have no currency.
     */
    val currency: String
        get() = data.value?.countrySpecs?.currency ?: "$"

    fun getSOCLocale(key: String): String {
        locale.value?.documents?.createSocForm?.get(key)?.let {
            // Every "(" and ")" is removed and the text trimmed, so "Company (name)" becomes
            // "Company name".
            return it.replace("[()]".toRegex(), "").trim()
        }
        return ""
    }

    val projectUpdatedMessage: String
        get() = locale.value?.projectManagement?.createProjectForm?.get("PROJECT_UPDATED_MESSAGE") ?: ""

    //Odace
    val odaceDialogAttention get() = locale.value?.bom?.get("ALERT") ?: ""
    val odaceDialogMessage get() =
        locale.value?.confirmNewOdaceMsg + "\n\n" + locale.value?.confirmNewOdaceMsg2
    val odaceDialogNo get() = locale.value?.noRetainOldOdace ?: ""
    val odaceDialogYes get() = locale.value?.yesMigrateToNewOdace ?: ""
    val migrateToOdaceTitle get() = locale.value?.migrateToNewOdace ?: ""

    val productsQuantityAndPriceForAnalytics: List<String> get() {
        var totalProducts = 0
        // Returns four strings: the product count, the net total, the VAT percent and the total
        // with VAT. Only the scopes that are switched on are added.
        var totalNet = 0.0
        var netAmount = 0.0
        if (isWdSelected()) {
            val products = getScopeDevices(2)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    // Net per line is (price - discount% × price / 100) × quantity, so a price of
                    // 10 with 20% off and a quantity of 3 gives 24.0.
                    netAmount += ((product.price - (discountAppliedObj?.getWDDiscount()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        if (isWsSelected()) {
            netAmount = 0.0
            val products = getScopeDevices(3)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    netAmount += ((product.price - (discountAppliedObj?.getWSDiscount()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        if (isFdSelected()) {
            netAmount = 0.0
            val products = getScopeDevices(1)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    netAmount += ((product.price - (discountAppliedObj?.getFdDiscount()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        if (isVdiSelected()) {
            netAmount = 0.0
            val products = getScopeDevices(4)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    netAmount += ((product.price - (discountAppliedObj?.getVdiDiscount()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        // Connected energy management products use the smart home discount, with null prices and
        // quantities counting as 0.
        if (!quote.value?.connectedEnergyManagementProducts.isNullOrEmpty()) {
            netAmount = 0.0
            val cemProducts = quote.value?.connectedEnergyManagementProducts
            cemProducts?.let {
                for (product in it) {
                    totalProducts += product.quantity ?: 0
                    netAmount += ((product.price?.toDouble() ?: 0.0) -
                            (discountAppliedObj?.getWSDiscount() ?: 0.0) *
                            (product.price?.toDouble() ?: 0.0)  / 100) * (product.quantity ?: 0)
                }
            }
            totalNet += netAmount
        }

        quote.value?.additionalBomEntries?.let { additionalBom ->
            for (bom in additionalBom) {
                // Additional BOM entries add price × quantity with no discount. Sweden adds 0 for
                // every entry, and a missing price or quantity also counts as 0.
                totalNet +=
                    ((if (!isBackendV2CountrySweden()) bom.price?.toDouble() else null) ?: 0.0) * (bom.quantity?.toDouble() ?: 0.0)
            }
        }

        var vat = 0.0
        try {
            // The total with VAT is net × (1 + VAT / 100), so a VAT of 20 on 100.0 gives 120.0.
            vat = ((vatPercent * totalNet) / 100) + totalNet
        } catch (e: NumberFormatException) {
            //No action
        }
        // Both totals go through their decimal string and are rounded to two places with
        // HALF_EVEN, so 12.345 becomes 12.34 and 12.355 becomes 12.36.
        return listOf(
            totalProducts.toString(),
            BigDecimal(totalNet.toString()).setScale(2, RoundingMode.HALF_EVEN).toPlainString(),
            vatPercent.toString(),
            BigDecimal(vat.toString()).setScale(2, RoundingMode.HALF_EVEN).toPlainString()
        )
    }

    fun getTotalProductsForAnalytics(): List<Product> {
        val allProducts = mutableListOf<Product>()
        // Same scope order as the analytics totals: WD, WS, FD and VDI, each only when it is
        // switched on.
        if (isWdSelected()) {
            val products = getScopeDevices(2)
            products?.let { allProducts.addAll(it) }
        }

        if (isWsSelected()) {
            val products = getScopeDevices(3)
            products?.let { allProducts.addAll(it) }
        }

        if (isFdSelected()) {
            val products = getScopeDevices(1)
            products?.let { allProducts.addAll(it) }
        }

        if (isVdiSelected()) {
            val products = getScopeDevices(4)
            products?.let { allProducts.addAll(it) }
        }
        return allProducts
    }

    val criteriaData: List<Criteria>? get() {
        // Empty values are removed from the posted criteria lists in place, so the change sticks
        // to the LiveData content.
        functionGroupSubData.value?.peekContent()?.criterias?.let { data ->
            for (c in data) {
                c.values.removeAll { value -> value.value.isNullOrEmpty() }
            }
            //Drop criteria without values and the installation type, product subset and color criteria
            return data.filter {
                // The type of installation, product subset, colour and frame colour criteria are
                // dropped, ignoring case, together with criteria left without any value.
                it.values.isNotEmpty() && !(it.criteriaId.equals(
                    "TYPE OF INSTALLATION",
                    ignoreCase = true
                ) || it.criteriaId.equals(
                    "PRODUCTSUBSET",
                    ignoreCase = true
                ) || it.criteriaId.equals("COLOR", ignoreCase = true)
                        || it.criteriaId.equals("FRAME COLOR", ignoreCase = true))
            }.onEach {
                // selectedValueLocale is the display value of the selected value id, or the id
                // itself when no value matches.
                if (!it.selectedValue.isNullOrEmpty()) {
                    it.selectedValueLocale = it.values.firstOrNull { value ->
                        value.valueId == it.selectedValue
                    }?.value ?: it.selectedValue
                }
            }
        }
        return null
    }

    val typeOfInstallationItem: Criteria? get() {
        // The sub data, which carries the user's criteria, is searched first; the plain function
        // group result is only the fallback.
        return functionGroupSubData.value?.peekContent()?.criterias?.firstOrNull {
            it.criteriaId == "TYPE OF INSTALLATION"
        } ?: functionGroup.value?.peekContent()?.criterias?.firstOrNull {
            it.criteriaId == "TYPE OF INSTALLATION"
        }
    }

    val functionGroupProductRefForDescription: List<String> get() {
        val productRefList = mutableListOf<String>().toMutableList()
        // Non-empty result values from every doc, duplicates kept, so getFunctionGroupData can
        // count how often each reference occurs.
        functionGroupSubData.value?.peekContent()?.docs?.let {
            for (doc in it) {
                if (doc.results.isNotEmpty()) {
                    for (res in doc.results) {
                        if (res.value.isNotEmpty()) {
                            productRefList.add(res.value)
                        }
                    }
                }
            }
        }
        return productRefList
    }

    fun getFunctionGroupData(): List<Product> {
        val productList = mutableListOf<Product>()
        // Catalogue products whose reference occurs in the function group results are kept; the
        // count map is only used as a membership test.
        val productsOccurrenceCount = functionGroupProductRefForDescription.groupingBy { it }.eachCount()
        val products = data.value?.products?.filter {
            productsOccurrenceCount[it.reference] != null
        }?.onEach {
            // functionQuantity and pseudoQuantity are reset on the catalogue products on every
            // call, and the description for languageCode-countryCode replaces the current one when
            // found.
            it.functionQuantity = 0
            it.pseudoQuantity = -1
            functionGroupDescription.value?.peekContent()?.let { description ->
                //Use the description in the current language and country
                for (item in description) {
                    if (item.catalogueProduct.id == it.reference) {
                        item.catalogueProduct.longDesc.translation?.get("$languageCode-$countryCode")?.let { locale ->
                            it.description = locale
                        }
                    }
                }
            }
        }

        val allFunctions =
            products?.filter { it.isFunction == 1 }?.toMutableList()
        if (!allFunctions.isNullOrEmpty()) {
            // Each non-empty section gets a header Product with viewType 1 and -1 in the numeric
            // fields; the sections come in the order functions, frames, boxes.
            allFunctions.add(
                0, Product(
                    flush = -1, isBox = -1, isEnclosure = -1, isFrame = -1, isFunction = -1, price = -1.0, productId = -1,
                    productScopeId = -1, productSupportSpecId = -1, productTypeId = -1, reference = "", supportSpec = "",
                    viewType = 1, description = functionsLocale, functionQuantity = -1
                )
            )
            productList.addAll(allFunctions)
        }

        val allFrames =
            products?.filter { it.isFrame == 1 }?.toMutableList()
        if (!allFrames.isNullOrEmpty()) {
            allFrames.add(
                0, Product(
                    flush = -1, isBox = -1, isEnclosure = -1, isFrame = -1, isFunction = -1, price = -1.0, productId = -1,
                    productScopeId = -1, productSupportSpecId = -1, productTypeId = -1, reference = "", supportSpec = "",
                    viewType = 1, description = framesLocale, functionQuantity = -1
                )
            )
            productList.addAll(allFrames)
        }

        val allBoxes =
            products?.filter { it.isBox == 1 }?.toMutableList()
        if (!allBoxes.isNullOrEmpty()) {
            allBoxes.add(
                0, Product(
                    flush = -1, isBox = -1, isEnclosure = -1, isFrame = -1, isFunction = -1, price = -1.0, productId = -1,
                    productScopeId = -1, productSupportSpecId = -1, productTypeId = -1, reference = "", supportSpec = "",
                    viewType = 1, description = installationBoxesLocale, functionQuantity = -1
                )
            )
            productList.addAll(allBoxes)
        }

        return productList
    }

    internal fun postDocumentError() {
        _uiUpdate.postValue(SEEQuoteV2Event(UiUpdateOnApiReturn.DOCUMENT_ERROR))
    }

    private fun showToastOnFail(error: SEEQuoteV2Error) {
        // Only the server document error code is handled. An SLD request gets DOCUMENT_ERROR_SLD
        // and other documents DOCUMENT_ERROR; without the request's PDF options nothing is posted.
        when (error.error.code) {
            SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_DOCUMENT.code -> {
                error.req?.pdfOptions?.let { pdfOptions ->
                    if (pdfOptions.sLD)
                        _uiUpdate.postValue(SEEQuoteV2Event(UiUpdateOnApiReturn.DOCUMENT_ERROR_SLD))
                    else
                        _uiUpdate.postValue(SEEQuoteV2Event(UiUpdateOnApiReturn.DOCUMENT_ERROR))
                }
            }
        }
    }

    /*****************************************************************************
     * Helpers
     *****************************************************************************/

    private fun doApiCallInBackground(block: suspend () -> Unit) {
        // Counts the idling resource around the whole coroutine and reports SEEQuoteV2Error to the
        // module listener with no progress signal; errors of other types are not caught here.
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            try {
                block()
            } catch (e: SEEQuoteV2Error) {
                SEEQuotev2Module.errorListener?.onError(SEEQuoteV2EQException(e.error), e.cause?.message)
            } finally {
                SEEQuotev2CountingIdlingResource.decrement()
            }
        }
    }

    private fun doApiCallInBackgroundWithProgressDialog(block: suspend () -> Unit) {
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            try {
                // The dialog is shown before block starts, and the finally block hides it after a
                // success or a handled error alike.
                _progressDialog.postValue(SEEQuoteV2Event(true))
                block()
            } catch (e: SEEQuoteV2Error) {
                SEEQuotev2Module.errorListener?.onError(SEEQuoteV2EQException(e.error), e.cause?.message)
                showToastOnFail(e)
            } finally {
                _progressDialog.postValue(SEEQuoteV2Event(false))
                SEEQuotev2CountingIdlingResource.decrement()
            }
        }
    }

    private fun doApiCallInBackgroundWithProgressBar(block: suspend () -> Unit) {
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            try {
                // Same as the dialog wrapper, but it drives the progress bar and does not call
                // showToastOnFail on errors.
                _progressBar.postValue(SEEQuoteV2Event(true))
                block()
            } catch (e: SEEQuoteV2Error) {
                SEEQuotev2Module.errorListener?.onError(SEEQuoteV2EQException(e.error), e.cause?.message)
            } finally {
                _progressBar.postValue(SEEQuoteV2Event(false))
                SEEQuotev2CountingIdlingResource.decrement()
            }
        }
    }

    private fun getCountryCodeLowerCase() = data.value?.countrySpecs?.countryCode?.lowercase() ?: ""

    private fun getCountryCodeReq(country: String?): CountryCodeReq {
        return CountryCodeReq(country ?: "")
    }

    private fun getCountry(country: String?): String {
        return country ?: "se"
    }


    fun saveQuoteOnTimer() {
        // Stores the reference that _quote holds, not a copy, so changes made to that quote in
        // place also appear in the snapshot.
        _autoSaveQuote = _quote.value
    }

    fun isShowQuitDialog(): Boolean {
        val autoSavedQuote = _autoSaveQuote
        // Shows the dialog when nothing was saved yet or when the current quote is not equal to
        // the snapshot, as decided by Quote's equals.
        return autoSavedQuote == null || autoSavedQuote != quote.value
    }

    // Sends the current quote to the result listener
    fun passQuote(screenName: String) {
        // Logs the save for analytics, then serialises the quote and hands the JSON to the
        // module's result listener; without a quote nothing happens.
        quote.value?.let { quote ->
            callSaveAnalytics(screenName)
            convertQuoteToString(quote)?.let {
                passQuoteListener(it)
            }
        }
    }

    // Sends the last auto-saved quote to the result listener
    fun passAutoSavedQuote(screenName: String) {
        _autoSaveQuote?.let { autoSaveQuote ->
            callSaveAnalytics(screenName)
            convertQuoteToString(autoSaveQuote)?.let { passQuoteListener(it) }
        }
    }

    private fun passQuoteListener(quoteStr: String) {
        SEEQuotev2Module.resultListener?.onSuccess(quoteStr, "")
    }

    private fun convertQuoteToString(quote: Quote): String? {
        // The quote passed in is changed: its device lists are replaced by the expanded lists
        // before serialising, so the live quote is altered as well.
        val devicePair = convertDevicesToItemsBasedOnQuantity(quote)
        quote.allDevices = devicePair.first.toMutableList()
        quote.additionalDevices = devicePair.second.toMutableList()
        return Gson().toJson(quote)
    }

    private fun convertDevicesToItemsBasedOnQuantity(quote: Quote?): Pair<List<AllDevice>, List<AllDevice>> {
        val allDevices = ArrayList<AllDevice>()
        val additionalDevices = ArrayList<AllDevice>()
        // A device with quantity 3 is added three times as the same object, plus once more when it
        // has FD attributes. A device with quantity 0 and no FD attributes goes to the additional
        // list.
        quote?.allDevices?.forEach { device ->
            for (i in 0 until device.quantity) {
                allDevices.add(device)
            }
            if (device.fdDeviceAttributes != null) {
                allDevices.add(device)
            }else if(device.quantity==0){
                additionalDevices.add(device)
            }

        }
        // Because the entries are the quote's own device objects, setting quantity 0 here also
        // zeroes them in the quote they came from.
        allDevices.forEach { firstDevice ->
            firstDevice.quantity = 0
        }
        return Pair(allDevices, additionalDevices)
    }

    private fun callSaveAnalytics(screenName: String) {
        // Passes this view model to the analytics helper together with the screen name.
        SEEQuoteV2AnalyticsUtil.onSaveQuote(this, screenName)
    }


    /**
     * The repository stores the time of the last quote save, which getTimeStampOnQuoteSave reads
     * back, null when nothing was stored.
     */
    fun saveTimeStampOnQuoteSave(timeStamp: Long?) {
        repository.saveTimeStampOnQuoteSave(timeStamp)
    }


    fun getTimeStampOnQuoteSave(): Long? {
        return repository.getTimeStampOnQuoteSave()
    }

}

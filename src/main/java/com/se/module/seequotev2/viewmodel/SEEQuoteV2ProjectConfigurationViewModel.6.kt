package com.se.module.seequotev2.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.R
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.getProductRefForDescription
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.isInternetAvailable
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.model.backendV2.AdditionalBomProductDetail
import com.se.module.seequotev2.model.backendV2.BomCategory
import com.se.module.seequotev2.model.backendV2.DeclarationOfConformity
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.DocumentDownloadReq
import com.se.module.seequotev2.model.backendV2.DocumentFeatureCountrySpecs
import com.se.module.seequotev2.model.backendV2.DocumentSetting
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.ProductsPriceInformation
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.mappers.OtherMapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SEEQuoteV2ProjectConfigurationViewModel(
    private val repository: SEEQuoteV2ProjectConfigurationRepo,
    private val context: Context?
) : ViewModel() {

    private suspend fun connectEnergyMgtCondition(
        flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
        changeType: ChangeTypes = ChangeTypes.NONE
    ) {
        // Only these change types can toggle connected energy management. Every other type leaves
        // the default data untouched.
        when (changeType) {
            ChangeTypes.EV_CHARGERS,
            ChangeTypes.BATTERY,
            ChangeTypes.SURGE_PROTECTION ,
            ChangeTypes.SOLAR,
            ChangeTypes.SOLAR_MANAGEMENT,
            ChangeTypes.HEATING -> {
                // The old state comes from the last default data, where a missing flag counts as
                // off. The new state comes from the current selection. Only an off-to-on switch
                // asks the backend; any change while the old state was on clears the products.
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

    private val _locale = MutableLiveData<SEEQuoteV2Locale>()
    private val _defaultDataRes = MutableLiveData<DefaultDataRes>()
    private val _fdSaveResponse = MutableLiveData<FdSaveResponse?>()
    private val _vdiSaveResponse = MutableLiveData<VDIRes?>()
    private val _fdDescription = MutableLiveData<FunctionGroupDescription?>()

    private val _viewShare = MutableLiveData<SEEQuoteV2Event<Intent?>>()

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
        // With a null context, nothing happens at all, not even the offline toast.
        context?.let {
            if (isInternetAvailable(it)) {
                // Backend V2 countries build the document request here; all other countries go
                // through viewOrShareInBackground.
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
        get() = repository.getLoginIDTokenFromPref()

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
        if (!isWdSelected && !isFdSelected) return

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
                // A missing locale or an unknown category name gives an empty category label
                // instead of failing the whole request.
                val categoryStr = locale.value?.dbNames?.additionalBomCategory?.get(it.categoryName) ?: ""
                val category = BomCategory(it.bomCategoryId, categoryStr)
                AdditionalBomProductDetail(
                    reference = it.reference,
                    eanReference = it.eanReference,
                    description = it.description,
                    quantity = it.quantity,
                    category = category,
                    /** 0.0 selected for Sweden */
                    price = if (isBackendV2CountrySweden()) "0.0" else it.price,
                )
            }
            val list = productsQuantityAndPriceForAnalytics
            // List destructuring reads the first four entries in order: hardware quantity,
            // hardware price, software quantity, software price. A list with fewer than four
            // entries throws IndexOutOfBoundsException here.
            val (hardwareQuantity, hardwarePrice, softwareQuantity, softwarePrice) = list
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
            // The description is requested only when none is held yet. When one is held, this
            // stays null and the `?:` below falls back to the held `_fdDescription`, so the
            // backend is not called again.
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
            val response = if (isPdf.not()) {
                repository.getExcelDocument(excelRequest)
            } else {
                repository.getPdfDocument(excelRequest)
            }

            // The extension and MIME type must follow the same flag that chose the Excel or PDF
            // endpoint above, or viewers get a mismatched file.
            val ext = if (isPdf) ".pdf" else ".xlsx"
            val docType = if (isPdf) "application/pdf" else "application/vnd.ms-excel"
            // Without a context there is no cache directory, so the downloaded response is dropped
            // and nothing is viewed or shared.
            val context = this@SEEQuoteV2ProjectConfigurationViewModel.context
                ?: return@doApiCallInBackgroundWithProgressDialog
            // Any failure while writing or resolving the file ends the call silently, and no view
            // or share intent is posted.
            try {
                // A millisecond timestamp keeps repeated downloads from overwriting one another in
                // the cache directory.
                val filename = context.cacheDir.run {
                    File(this, System.currentTimeMillis().toString() + ext)
                }

                // Writing the body is blocking file I/O, so it runs on the IO dispatcher and not
                // on the caller's dispatcher.
                withContext(Dispatchers.IO) {
                    writeResponseBodyToFile(response, filename)
                }

                // FileProvider throws IllegalArgumentException when the file is not under a path
                // configured for this authority. The resulting null URI means no intent is posted.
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
                // Failures while storing or sharing the document are ignored
            }

        }
    }

    fun getDocumentFeature(
        datum: DocumentOptions,
        isPdf: Boolean,
        isWithPrice: Boolean
    ): List<DocumentFeatureCountrySpecs> {
        val list = arrayListOf<DocumentFeatureCountrySpecs>()
        // Entries are added in this fixed order, one per selected option, and no option gives an
        // empty list. Only the product list passes the price flag; isExcel is always the inverse
        // of isPdf.
        if (datum.isBom) list.add(
            DocumentFeatureCountrySpecs(
                document = "ProductList",
                isShortVersion = false,
                isExcel = isPdf.not(),
                isPdf = isPdf,
                isYamlFormat = true,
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
        doApiCallInBackgroundWithProgressDialog {
            viewOrShareInBackground(isPdf, this@SEEQuoteV2ProjectConfigurationViewModel, datum, isWithPrice, isViewFile)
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
    private fun viewShareLogic(fileUri: Uri, isViewFile: Boolean, docType: String) {
        val shareIntent: Intent = if (isViewFile) {
            Intent().apply {
                action = Intent.ACTION_VIEW
                // The read grant lets the receiving app open the content URI, which would
                // otherwise be private to this app.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setDataAndType(fileUri, docType)
            }
        } else {
            Intent().apply {
                action = Intent.ACTION_SEND
                // The grant is needed here too, since the stream extra points at the same private
                // content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_STREAM, fileUri)
                type = docType
            }
        }
        // postValue allows posting from a background coroutine. If several values are posted
        // before the main thread dispatches, observers only see the last one.
        _viewShare.postValue(SEEQuoteV2Event(shareIntent))
    }


}

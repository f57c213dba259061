/*
 * Gives a Sweden project configuration screen a single repository over two remote data sources and
 * an optional preference store. The e-design source (eDesignNetwork) serves catalogue, locale,
 * document and FD-question calls. It also serves every quote change: getQuote picks a private
 * helper from the ChangeTypes value and casts the loosely typed request to that helper's concrete
 * request type. The SE source (seNetwork) serves the function-group calls, which all send the
 * shared Header.header. Each network call is wrapped so that any Throwable comes back as a
 * SEEQuoteV2Error carrying an error code chosen per call, with the original failure as its cause.
 */
package com.se.module.seequotev2.repository

import android.util.Base64

import com.google.gson.Gson
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.SEEQuotev2Utils
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_DOCUMENT
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FD_QUESTION
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DATA
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DESCRIPTION
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_FEATURE
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_LOCALE
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_PRODUCT_CATALOG
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE
import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.document.DocumentRequest
import com.se.module.seequotev2.model.group.FunctionGroupRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.sweden.AdditionalBomReq
import com.se.module.seequotev2.model.sweden.AdditionalBomRes
import com.se.module.seequotev2.model.sweden.ConnectedEnergyMgtReq
import com.se.module.seequotev2.model.sweden.ConnectedEnergyMgtRes
import com.se.module.seequotev2.model.sweden.CountryCodeReq
import com.se.module.seequotev2.model.sweden.DocumentDownloadReq
import com.se.module.seequotev2.model.sweden.DwellingConfigChangeReq
import com.se.module.seequotev2.model.sweden.DwellingConfigChangeRes
import com.se.module.seequotev2.model.sweden.FDQuestionsRes
import com.se.module.seequotev2.model.sweden.FDSaveRequest
import com.se.module.seequotev2.model.sweden.FDUpdateQuestionReq
import com.se.module.seequotev2.model.sweden.FdSaveResponse
import com.se.module.seequotev2.model.sweden.FdUnCheckReq
import com.se.module.seequotev2.model.sweden.HousingRoomStyleReq
import com.se.module.seequotev2.model.sweden.HousingRoomStyleRes
import com.se.module.seequotev2.model.sweden.RoomAddReq
import com.se.module.seequotev2.model.sweden.RoomAddRes
import com.se.module.seequotev2.model.sweden.RoomCopyDeleteRes
import com.se.module.seequotev2.model.sweden.RoomCopyReq
import com.se.module.seequotev2.model.sweden.RoomDeleteReq
import com.se.module.seequotev2.model.sweden.RoomDevicesUpdateReq
import com.se.module.seequotev2.model.sweden.RoomDevicesUpdateRes
import com.se.module.seequotev2.model.sweden.WdUnCheckReq
import com.se.module.seequotev2.model.sweden.WdUnCheckRes
import com.se.module.seequotev2.model.sweden.WiserSelectionReq
import com.se.module.seequotev2.model.sweden.WiserSelectionRes
import com.se.module.seequotev2.repository.dataSource.SEEQuotev2DataSource
import com.se.module.seequotev2.repository.dataSource.preference.SEEQuotev2AppPreference

import java.util.HashMap
import java.util.Locale

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The two Remote sources have the same type, so swapping them at construction compiles but sends
 * requests to the wrong backend. pref may be null, and then the preference methods fall back to
 * defaults instead of failing.
 */
class SEEQuoteV2ProjectConfigurationSwedenRepoImpl(
    private val eDesignNetwork: SEEQuotev2DataSource.Remote,
    private val seNetwork: SEEQuotev2DataSource.Remote,
    private val pref: SEEQuotev2AppPreference?
) : SEEQuoteV2ProjectConfigurationRepo {

    // ----------------------------------------------------------------------------------------------------------------------
    // E-design API implementation
    // ----------------------------------------------------------------------------------------------------------------------


    override suspend fun <RESPONSE> getProductCatalog(country: String?): RESPONSE {
        try {
            // A null country is sent as an empty string rather than rejected. The RESPONSE cast is
            // unchecked because the type parameter is erased, so a type mismatch shows up at the
            // caller and not inside this catch.
            return eDesignNetwork.masterData(country ?: "") as RESPONSE
        } catch (throwable: Throwable) {
            // Any failure, including one thrown inside masterData, reaches the caller only as a
            // product-catalog error with the original as its cause.
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_PRODUCT_CATALOG, throwable)
        }
    }

    override suspend fun getLocale(language: String, country: String): SEEQuoteV2Locale {
        try {
            val localeUrl =
                SEEQuotev2Utils.baseUrl + "LocalizationService/LocalizedJSONString/?language=${language}&country=${country.uppercase(Locale.ENGLISH)}"
            val res = eDesignNetwork.locale(localeUrl)
            val decodedLocale =
                String(Base64.decode(res.fileContentInBase64Format, Base64.DEFAULT))
            // A new Gson instance maps the decoded JSON straight onto SEEQuoteV2Locale, and a
            // parse failure also lands in the locale-error catch.
            return Gson().fromJson(decodedLocale, SEEQuoteV2Locale::class.java)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_LOCALE, throwable)
        }
    }

    override suspend fun <REQUEST, RESPONSE> getQuote(
        country: String?,
        language: String?,
        req: REQUEST,
        changeType: ChangeTypes
    ): RESPONSE {
        try {
            // Each branch narrows req with a checked cast, so a request of the wrong class throws
            // ClassCastException, which the outer catch reports as a quote error. The returned
            // value is cast to RESPONSE unchecked, so the caller must expect the response type of
            // the helper its change type selects.
            return when (changeType) {
                // DEFAULT is the only branch that calls the data source directly instead of going
                // through a wrapping helper, so its failures are wrapped once rather than twice.
                ChangeTypes.DEFAULT -> eDesignNetwork.defaultData(req as CountryCodeReq) as RESPONSE
                // Default Screen
                ChangeTypes.DWELLING_SCREEN_TYPE,
                ChangeTypes.DWELLING_SCREEN_SIZE,
                ChangeTypes.DWELLING_SCREEN_WD_SELECTED -> {
                    val request = req as DwellingConfigChangeReq
                    dwellingConfigChange(request) as RESPONSE
                }
                // Unselecting WD uses a different request type and endpoint than the select, type
                // and size changes above it.
                ChangeTypes.DWELLING_SCREEN_WD_UNSELECTED -> {
                    val request = req as WdUnCheckReq
                    wdUncheck(request) as RESPONSE
                }
                // WD_OPTION goes through the same dwellingConfigChange call as the three dwelling
                // cases above. It is kept as a separate branch, but its behaviour is identical.
                ChangeTypes.DWELLING_SCREEN_WD_OPTION -> {
                    val request = req as DwellingConfigChangeReq
                    dwellingConfigChange(request) as RESPONSE
                }

                // Six change types from the dwelling, WD, hub and room screens all share the Wiser
                // selection endpoint, so each caller must build a WiserSelectionReq for all of
                // them.
                ChangeTypes.DWELLING_SCREEN_WS_SELECTION,
                ChangeTypes.DWELLING_SCREEN_WS_OPTION,
                ChangeTypes.WD_SCREEN_WS_SELECTION,
                ChangeTypes.WD_SCREEN_WS_OPTION,
                ChangeTypes.HUB_WISER_SCREEN_ROOM,
                ChangeTypes.ROOM_SCREEN_WS_OPTION -> {
                    val request = req as WiserSelectionReq
                    wiserSelection(request) as RESPONSE
                }

                ChangeTypes.DWELLING_SCREEN_WS_OPTION_CONNECTED_ENERGY_MANAGEMENT,
                ChangeTypes.CONNECTED_ENERGY_MANAGEMENT_EDGE_CASES -> {
                    val request = req as ConnectedEnergyMgtReq
                    updateConnectedEnergyManagement(request) as RESPONSE
                }

                // Selecting FD on the dwelling screen and saving on the FD screen both use
                // fdDataSave, which wraps its own failures with the FD-question code.
                ChangeTypes.DWELLING_SCREEN_FD_SELECTED,
                ChangeTypes.FD_SCREEN_SAVE -> {
                    val request = req as FDSaveRequest
                    fdDataSave(request) as RESPONSE
                }

                ChangeTypes.DWELLING_SCREEN_FD_UNSELECTED -> {
                    val request = req as FdUnCheckReq
                    fdUncheck(request) as RESPONSE
                }

                ChangeTypes.WD_SCREEN_HOUSING_STYLE_UPDATE,
                ChangeTypes.ROOM_SCREEN_ROOM_STYLE_UPDATE -> {
                    val request = req as HousingRoomStyleReq
                    housingRoomStyle(request) as RESPONSE
                }

                // FD_SCREEN_UPDATE calls the public fdUpdateData, the same method callers can
                // invoke directly outside getQuote.
                ChangeTypes.FD_SCREEN_UPDATE -> {
                    val request = req as FDUpdateQuestionReq
                    fdUpdateData(request) as RESPONSE
                }

                // Renaming a room makes no network call: the request object itself is returned as
                // the response.
                ChangeTypes.WD_SCREEN_ROOM_RENAME -> {
                    req as RESPONSE
                }

                ChangeTypes.WD_SCREEN_ROOM_ADD -> {
                    roomAdd(req as RoomAddReq) as RESPONSE
                }

                ChangeTypes.WD_SCREEN_ROOM_COPY -> {
                    val request = req as RoomCopyReq
                    roomCopy(request) as RESPONSE
                }

                ChangeTypes.WD_SCREEN_ROOM_DELETE -> {
                    val request = req as RoomDeleteReq
                    roomDelete(request) as RESPONSE
                }

                // Adding labour and adding other items share one BOM endpoint, so the item kind
                // must be carried inside AdditionalBomReq.
                ChangeTypes.PRODUCT_SCREEN_LABOUR_ADD,
                ChangeTypes.PRODUCT_SCREEN_OTHER_ADD -> {
                    updateBomEntry(req as AdditionalBomReq) as RESPONSE
                }

                // Deleting labour or other items makes no network call and hands the request back
                // as the response, as the rename branch does.
                ChangeTypes.PRODUCT_SCREEN_LABOUR_DELETE,
                ChangeTypes.PRODUCT_SCREEN_OTHER_DELETE -> {
                    req as RESPONSE
                }

                // Five device-editing change types from the room and hub screens share
                // roomDevicesUpdate, and all of them send a RoomDevicesUpdateReq.
                ChangeTypes.ROOM_SCREEN_WD_DEVICE_CRUD,
                ChangeTypes.HUB_COMMON_SCREEN_WD_DEVICES,
                ChangeTypes.ROOM_SCREEN_WS_DEVICE_CRUD,
                ChangeTypes.HUB_COMMON_SCREEN_WS_DEVICES,
                ChangeTypes.HUB_WISER_SCREEN_DEVICES -> {
                    roomDevicesUpdate(req as RoomDevicesUpdateReq) as RESPONSE
                }

                // Without products to update the request is handed back unchanged
                ChangeTypes.ROOM_SCREEN_ADD_FUNCTION -> {
                    val request = req as RoomDevicesUpdateReq
                    // When the list is empty, the caller gets a RoomDevicesUpdateReq back in place
                    // of a RoomDevicesUpdateRes, so it has to handle both shapes for this change
                    // type.
                    if (request.productsToUpdate.isEmpty())
                        req as RESPONSE
                    else
                        roomDevicesUpdate(request) as RESPONSE
                }

                else -> {
                    "" as RESPONSE
                }
            }
        } catch (throwable: Throwable) {
            // Every failure here is reported with the quote code. Helpers have already
            // wrapped their own failures (quote or FD-question codes), so those arrive nested as
            // the cause of this error.
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * Returns the raw response body, which may be null, without reading it. The caller owns the
     * body and must consume and close it.
     */
    override suspend fun getDocument(req: DocumentRequest): ResponseBody? {
        try {
            return eDesignNetwork.getDocument(req)
        } catch (throwable: Throwable) {
            // Unlike the other wrappers, this one also attaches the failed DocumentRequest to the
            // error, so a handler can inspect or resend it.
            throw SEEQuoteV2Error(
                SEEQuoteV2_SERVER_ERROR_DOCUMENT,
                throwable,
                req
            )
        }
    }

    override suspend fun getFdQuestions(country: String?, req: FdQuestionRequest): List<FdQuestion> {
        try {
            // As in getProductCatalog, a null country is passed on as an empty string.
            return eDesignNetwork.getFdQuestions(country ?: "", req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_FD_QUESTION, throwable)
        }
    }

    /**
     * Makes no network call and ignores both arguments. It always returns a new Quote built with
     * its no-argument constructor.
     */
    override suspend fun getMigratedQuote(country: String?, quote: Quote): Quote {
        return Quote()
    }


    // ----------------------------------------------------------------------------------------------------------------------
    // SE API implementation
    // ----------------------------------------------------------------------------------------------------------------------

    override suspend fun getFunctionGroupData(
        globalId: String,
        countryAbbreviation: String,
        countryCode: String
    ): FunctionGroupRes {
        try {
            // All three SE calls read the same Header.header value for each request rather than
            // storing it in the repository.
            val headers = Header.header
            // The function-group call sends an empty JSON object as its body. No media type is
            // passed to toRequestBody.
            val body = "{}".toRequestBody()
            return seNetwork.getFunctionGroup(headers, globalId, countryAbbreviation, countryCode, body)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DATA, throwable)
        }
    }

    override suspend fun getFunctionGroupFeature(
        globalId: String,
        countryAbbreviation: String,
        countryCode: String,
        map: HashMap<String, String>
    ): FunctionGroupRes {
        try {
            val headers = Header.header
            // The caller's map is passed unchanged to getFunctionFeature as the feature
            // parameters.
            return seNetwork.getFunctionFeature(headers, globalId, countryAbbreviation, countryCode, map)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_FEATURE, throwable)
        }
    }

    override suspend fun getFunctionGroupDescription(
        languageCode: String,
        countryCode: String,
        req: FunctionGroupDescriptionReq
    ): FunctionGroupDescription {
        try {
            val headers = Header.header
            // The language and country codes travel beside the request object rather than inside
            // it.
            return seNetwork.getFunctionDescription(headers, languageCode, countryCode, req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(
                SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DESCRIPTION,
                throwable
            )
        }
    }


    // ----------------------------------------------------------------------------------------------------------------------
    // Preference
    // ----------------------------------------------------------------------------------------------------------------------

    override fun isQuoteOverview(): Boolean {
        // With no preference store, the screen is treated as not being a quote overview.
        return pref?.isQuoteOverView ?: false
    }

    override fun getQuoteFromPref(): String? {
        // Returns the stored quote string, or null when there is no preference store.
        return pref?.quote
    }

    override fun setQuoteInPref(quote: String?) {
        // Does nothing when pref is null, so a later getQuoteFromPref still returns null.
        pref?.quote = quote
    }

    override fun setQuoteTypeInPref(
        isCreateQuote: Boolean,
        isEditQuote: Boolean,
        isQuoteOverview: Boolean
    ) {
        // The three flags are passed together in one call, so the store receives all three at
        // once.
        pref?.setQuoteType(isCreateQuote, isEditQuote, isQuoteOverview)
    }

    override fun saveTimeStampOnQuoteSave(timeStamp: Long?) {
        // A null timestamp is forwarded as is. The preference store decides whether that clears
        // the saved value.
        pref?.saveTimeStampOnQuoteSave(timeStamp)
    }

    override fun getTimeStampOnQuoteSave(): Long? {
        return pref?.timeStampOnQuoteSave
    }

    override fun getQuoteTypeFromPref(): String {
        // An absent store or a null stored value both come back as an empty string.
        return pref?.quoteType ?: ""
    }

    // ----------------------------------------------------------------------------------------------------------------------
    // E-design request helpers
    // ----------------------------------------------------------------------------------------------------------------------


    private suspend fun dwellingConfigChange(req: DwellingConfigChangeReq): DwellingConfigChangeRes {
        // This and the following private helpers each make one eDesignNetwork call and rewrap any
        // failure with the quote code. When they are reached through getQuote, that error is
        // wrapped again by getQuote's catch.
        try {
            return eDesignNetwork.dwellingConfigChange(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * Serves both the WD housing-style change and the room-style change, which share
     * HousingRoomStyleReq.
     */
    private suspend fun housingRoomStyle(req: HousingRoomStyleReq): HousingRoomStyleRes {
        try {
            return eDesignNetwork.housingRoomStyle(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    private suspend fun roomAdd(req: RoomAddReq): RoomAddRes {
        try {
            return eDesignNetwork.roomAdd(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * Room copy and room delete return the same response type, RoomCopyDeleteRes.
     */
    private suspend fun roomCopy(req: RoomCopyReq): RoomCopyDeleteRes {
        try {
            return eDesignNetwork.roomCopy(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    private suspend fun roomDelete(req: RoomDeleteReq): RoomCopyDeleteRes {
        try {
            return eDesignNetwork.roomDelete(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    private suspend fun updateBomEntry(req: AdditionalBomReq): AdditionalBomRes {
        try {
            return eDesignNetwork.updateBOMEntry(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * Reached from six getQuote change types: five device-editing types, plus
     * ROOM_SCREEN_ADD_FUNCTION when it has products to update.
     */
    private suspend fun roomDevicesUpdate(req: RoomDevicesUpdateReq): RoomDevicesUpdateRes {
        try {
            return eDesignNetwork.roomDevicesUpdate(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    private suspend fun wiserSelection(req: WiserSelectionReq): WiserSelectionRes {
        try {
            return eDesignNetwork.wiserSelection(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * Serves both the connected-energy option on the dwelling screen and the
     * CONNECTED_ENERGY_MANAGEMENT_EDGE_CASES change type.
     */
    private suspend fun updateConnectedEnergyManagement(req: ConnectedEnergyMgtReq): ConnectedEnergyMgtRes {
        try {
            return eDesignNetwork.connectedEnergyManagement(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * Unchecking FD returns FdSaveResponse, the same type as an FD save, so callers can handle
     * select and unselect results alike.
     */
    private suspend fun fdUncheck(req: FdUnCheckReq): FdSaveResponse {
        try {
            return eDesignNetwork.fdUnCheck(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    private suspend fun wdUncheck(req: WdUnCheckReq): WdUnCheckRes {
        try {
            return eDesignNetwork.wdUnCheck(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * This public method is not reached through getQuote, so its quote-code error reaches the
     * caller without a second wrapping layer.
     */
    override suspend fun fdDefaultData(req: CountryCodeReq): FDQuestionsRes? {
        try {
            return eDesignNetwork.fdDefaultData(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * This is also reached through getQuote's FD_SCREEN_UPDATE branch, where the quote-code error
     * ends up nested under another quote-code error.
     */
    override suspend fun fdUpdateData(req: FDUpdateQuestionReq): FDQuestionsRes? {
        try {
            return eDesignNetwork.fdUpdateData(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, throwable)
        }
    }

    /**
     * Uses the FD-question error code rather than the quote code that the other helpers use.
     * Because it is private and only called from getQuote, that code is always found as the cause
     * of a quote error.
     */
    private suspend fun fdDataSave(req: FDSaveRequest): FdSaveResponse? {
        try {
            return eDesignNetwork.fdSaveData(req)
        } catch (throwable: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_FD_QUESTION, throwable)
        }
    }

    override suspend fun getPdfDocument(req: DocumentDownloadReq): ResponseBody? {
        return try {
            // PDF and Excel downloads take the same DocumentDownloadReq and differ only in the
            // data source method they call. Both return the unread body, which the caller must
            // close.
            eDesignNetwork.downloadPdf(req)
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }
    }

    override suspend fun getExcelDocument(req: DocumentDownloadReq): ResponseBody? {
        return try {
            eDesignNetwork.downloadExcel(req)
        } catch (e: Throwable) {
            // Unlike getDocument, the download wrappers report failures with the quote code and do
            // not attach the request to the error.
            throw SEEQuoteV2Error(SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }
    }
}

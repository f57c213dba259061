/*
 * Implements the quote-configuration repository by forwarding each call to one of two remote data
 * sources or to an optional preference store. Most quote editing goes through getQuote, which
 * picks a backend call from the ChangeTypes value, casts the generic request to the matching
 * request class and hands the reply back cast to the caller's RESPONSE type. Every method that
 * calls a remote source catches any Throwable and rethrows it as SEEQuoteV2Error tagged with an
 * SEEQuoteV2EQError code, so callers handle one exception type. Preference methods do nothing, or
 * return null, false or an empty string, when no preference store was supplied.
 */
package com.se.module.seequotev2.repository

import android.util.Base64

import com.google.gson.Gson
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.ChangeTypes.*
import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.backendV2.AdditionalBomReq
import com.se.module.seequotev2.model.backendV2.AdditionalBomRes
import com.se.module.seequotev2.model.backendV2.ConnectedEnergyMgtReq
import com.se.module.seequotev2.model.backendV2.ConnectedEnergyMgtRes
import com.se.module.seequotev2.model.backendV2.CountryCodeReq
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.DocumentDownloadReq
import com.se.module.seequotev2.model.backendV2.DwellingConfigChangeReq
import com.se.module.seequotev2.model.backendV2.DwellingConfigChangeRes
import com.se.module.seequotev2.model.backendV2.FDQuestionsRes
import com.se.module.seequotev2.model.backendV2.FDSaveRequest
import com.se.module.seequotev2.model.backendV2.FDUpdateQuestionReq
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.FdUnCheckReq
import com.se.module.seequotev2.model.backendV2.HousingRoomStyleReq
import com.se.module.seequotev2.model.backendV2.HousingRoomStyleRes
import com.se.module.seequotev2.model.backendV2.RoomAddReq
import com.se.module.seequotev2.model.backendV2.RoomAddRes
import com.se.module.seequotev2.model.backendV2.RoomCopyDeleteRes
import com.se.module.seequotev2.model.backendV2.RoomCopyReq
import com.se.module.seequotev2.model.backendV2.RoomDeleteReq
import com.se.module.seequotev2.model.backendV2.RoomDevicesUpdateReq
import com.se.module.seequotev2.model.backendV2.RoomDevicesUpdateRes
import com.se.module.seequotev2.model.backendV2.VDIReq
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.backendV2.WdUnCheckReq
import com.se.module.seequotev2.model.backendV2.WdUnCheckRes
import com.se.module.seequotev2.model.backendV2.WiserSelectionReq
import com.se.module.seequotev2.model.backendV2.WiserSelectionRes
import com.se.module.seequotev2.model.document.DocumentRequest
import com.se.module.seequotev2.model.group.FunctionGroupRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.repository.dataSource.SEEQuotev2DataSource
import com.se.module.seequotev2.repository.dataSource.preference.SEEQuotev2AppPreference

import java.util.HashMap
import java.util.Locale

import kotlin.text.Charsets

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * gwEDesignNetwork serves catalog, locale, quote editing, document, FD, VDI, migration and token
 * calls, while seNetwork is used only by the three function-group methods; pref is nullable and
 * every preference method guards it with a safe call.
 */
class SEEQuoteV2ProjectConfigurationV2BackendCountryRepoImpl constructor(
    private val gwEDesignNetwork: SEEQuotev2DataSource.Remote,
    private val seNetwork: SEEQuotev2DataSource.Remote,
    private val pref: SEEQuotev2AppPreference?
) : SEEQuoteV2ProjectConfigurationRepo {

    /**
     * A null country is sent as an empty string. The reply is cast to RESPONSE, which is erased at
     * runtime, so a wrong reply type is not caught here and only fails where the caller assigns it
     * to a concrete type, outside this try.
     */
    override suspend fun <RESPONSE> getProductCatalog(country: String?): RESPONSE = try {
        @Suppress("UNCHECKED_CAST")
        gwEDesignNetwork.masterData(country ?: "") as RESPONSE
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_PRODUCT_CATALOG, e)
    }

    override suspend fun getLocale(language: String, country: String): SEEQuoteV2Locale = try {
        // The country is upper-cased with Locale.ENGLISH so the result does not depend on the
        // device locale, e.g. "fr" becomes "FR" even on a device whose default locale has
        // different casing rules for i.
        val dto = gwEDesignNetwork.locale(language, country.uppercase(Locale.ENGLISH))
        // The server returns the locale file as Base64 text; it is decoded to bytes and read as
        // UTF-8 JSON before parsing.
        val data =
            Base64.decode(dto.fileContentInBase64Format, Base64.DEFAULT).toString(charset = Charsets.UTF_8)
        // A failure at any of the three steps (network, invalid Base64 or JSON that Gson cannot
        // parse) ends in the same catch and is reported with the LOCALE error code.
        Gson().fromJson(data, SEEQuoteV2Locale::class.java)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_LOCALE, e)
    }

    /**
     * Dispatches one quote edit to the backend endpoint that handles its ChangeTypes value. The
     * caller must pass a req of the class the chosen branch casts to; a mismatch throws
     * ClassCastException inside the try and is reported as a QUOTE server error.
     */
    override suspend fun <REQUEST, RESPONSE> getQuote(
        country: String?,
        language: String?,
        req: REQUEST,
        changeType: ChangeTypes
    ): RESPONSE = try {
        // Several change types share one endpoint, e.g. all five dwelling-screen type, size, WD
        // selection, WD option and heating changes go to dwellingConfigChange with a
        // DwellingConfigChangeReq.
        val res = when (changeType) {
            ChangeTypes.DEFAULT -> defaultData(req as CountryCodeReq)
            ChangeTypes.DWELLING_SCREEN_TYPE,
            ChangeTypes.DWELLING_SCREEN_SIZE,
            DWELLING_SCREEN_WD_SELECTED,
            DWELLING_SCREEN_WD_OPTION,
            DWELLING_SCREEN_HEATING -> dwellingConfigChange(req as DwellingConfigChangeReq)

            // Unselecting WD uses its own uncheck endpoint rather than the dwelling config change
            // used for selecting it.
            DWELLING_SCREEN_WD_UNSELECTED -> wdUncheck(req as WdUnCheckReq)

            DWELLING_SCREEN_WS_SELECTION,
            DWELLING_SCREEN_WS_OPTION,
            WD_SCREEN_WS_SELECTION,
            WD_SCREEN_WS_OPTION,
            WD_SCREEN_MANUAL_SHUTTER,
            ROOM_SCREEN_WS_OPTION,
            HUB_WISER_SCREEN_ROOM,
            HUB_THERMOSTAT_SELECTED,
            HUB_THERMOSTAT_UNSELECTED -> wiserSelection(req as WiserSelectionReq)

            // Both connected-energy-management cases use ConnectedEnergyMgtReq and the same
            // endpoint.
            DWELLING_SCREEN_WS_OPTION_CONNECTED_ENERGY_MANAGEMENT, CONNECTED_ENERGY_MANAGEMENT_EDGE_CASES -> updateConnectedEnergyManagement(
                req as ConnectedEnergyMgtReq
            )

            // Selecting FD, changing its option and each FD save variant all post an FDSaveRequest
            // to the save endpoint.
            DWELLING_SCREEN_FD_SELECTED,
            DWELLING_SCREEN_FD_OPTION,
            FD_SAVE_ON_START,
            FD_SCREEN_SAVE_DONE,
            FD_SCREEN_SAVE -> fdDataSave(req as FDSaveRequest)

            DWELLING_SCREEN_FD_UNSELECTED -> fdUncheck(req as FdUnCheckReq)
            // No backend call is made; the request object itself is returned as the result.
            DWELLING_SCREEN_VDI_UNSELECTED -> req

            WD_SCREEN_HOUSING_STYLE_UPDATE,
            ROOM_SCREEN_ROOM_STYLE_UPDATE -> housingRoomStyle(req as HousingRoomStyleReq)

            // FD and VDI screen updates and the VDI default share the FD update-question endpoint,
            // so the VDI cases must also pass an FDUpdateQuestionReq.
            FD_SCREEN_UPDATE,
            VDI_SCREEN_UPDATE,
            VDI_SCREEN_DEFAULT -> fdUpdateData(req as FDUpdateQuestionReq)

            // For renames, deletions of labour and other items, and discounts, no backend call is
            // made and the request is returned as the response, so the caller's RESPONSE type must
            // be the request's own type.
            WD_SCREEN_ROOM_RENAME,
            PRODUCT_SCREEN_LABOUR_DELETE,
            PRODUCT_SCREEN_OTHER_DELETE,
            PRODUCT_SCREEN_WD_DISCOUNT,
            PRODUCT_SCREEN_WS_DISCOUNT,
            PRODUCT_SCREEN_FD_DISCOUNT,
            PRODUCT_SCREEN_VDI_DISCOUNT,
            PRODUCT_SCREEN_VAT_DISCOUNT -> req

            WD_SCREEN_ROOM_ADD -> roomAdd(req as RoomAddReq)
            WD_SCREEN_ROOM_COPY -> roomCopy(req as RoomCopyReq)
            WD_SCREEN_ROOM_DELETE -> roomDelete(req as RoomDeleteReq)
            // Adding labour or other items both go through the additional-BOM endpoint.
            PRODUCT_SCREEN_LABOUR_ADD,
            PRODUCT_SCREEN_OTHER_ADD -> updateBomEntry(req as AdditionalBomReq)

            ROOM_SCREEN_WD_DEVICE_CRUD,
            HUB_COMMON_SCREEN_WD_DEVICES,
            ROOM_SCREEN_WS_DEVICE_CRUD,
            HUB_COMMON_SCREEN_WS_DEVICES,
            HUB_WISER_SCREEN_DEVICES -> roomDevicesUpdate(req as RoomDevicesUpdateReq)

            // Adding a function calls the server only when the request lists products to update;
            // with an empty productsToUpdate the request is returned unchanged and no network call
            // happens.
            ROOM_SCREEN_ADD_FUNCTION -> {
                if ((req as RoomDevicesUpdateReq).productsToUpdate.isNotEmpty()) {
                    roomDevicesUpdate(req as RoomDevicesUpdateReq)
                } else {
                    req
                }
            }

            VDI_SAVE_ON_START,
            DWELLING_SCREEN_VDI_SELECTED,
            VDI_SCREEN_SAVE -> vdiData(req as VDIReq)

            else -> {
                ""
            }
        }
        // This cast is unchecked because RESPONSE is erased, so it never throws here; each
        // branch's result reaches the caller as whatever type that branch produced.
        @Suppress("UNCHECKED_CAST")
        (res) as RESPONSE
    } catch (e: Throwable) {
        // Private helpers already throw SEEQuoteV2Error, and this catch wraps that again, so the
        // outer error always carries the QUOTE code with the helper's error, possibly with a
        // different code, as its cause.
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    override suspend fun getDocument(req: DocumentRequest): ResponseBody = try {
        gwEDesignNetwork.getDocument(req)
    } catch (e: Throwable) {
        // The request is attached to the error along with the cause, unlike the other wrappers.
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_DOCUMENT, e, req)
    }

    /**
     * As with the catalog, a null country is sent as an empty string.
     */
    override suspend fun getFdQuestions(country: String?, req: FdQuestionRequest): List<FdQuestion> = try {
        gwEDesignNetwork.getFdQuestions(country ?: "", req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FD_QUESTION, e)
    }

    override suspend fun getMigratedQuote(country: String?, quote: Quote): Quote = Quote()

    override suspend fun getFunctionGroupData(
        globalId: String,
        countryAbbreviation: String,
        countryCode: String
    ): FunctionGroupRes = try {
        // The function-group call takes a request body, and a literal empty JSON object "{}" is
        // sent as it.
        seNetwork.getFunctionGroup(
            Header.header,
            globalId,
            countryAbbreviation,
            countryCode,
            "{}".toRequestBody()
        )
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DATA, e)
    }

    override suspend fun getFunctionGroupFeature(
        globalId: String,
        countryAbbreviation: String,
        countryCode: String,
        map: HashMap<String, String>
    ): FunctionGroupRes = try {
        // The caller's map is passed to the remote call as is.
        seNetwork.getFunctionFeature(Header.header, globalId, countryAbbreviation, countryCode, map)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_FEATURE, e)
    }

    override suspend fun getFunctionGroupDescription(
        languageCode: String,
        countryCode: String,
        req: FunctionGroupDescriptionReq
    ): FunctionGroupDescription = try {
        seNetwork.getFunctionDescription(
            Header.header,
            languageCode,
            countryCode,
            req
        )
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DESCRIPTION, e)
    }

    /**
     * Public, and also reached from getQuote for the VDI save, selection and save-on-start change
     * types.
     */
    override suspend fun vdiData(req: VDIReq): VDIRes = try {
        gwEDesignNetwork.vdiData(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * Without a preference store this reports false.
     */
    override fun isQuoteOverview(): Boolean = pref?.isQuoteOverView() ?: false

    override fun getQuoteFromPref(): String? = pref?.getQuote()

    override fun setQuoteInPref(quote: String?) {
        pref?.setQuote(quote)
    }

    /**
     * The three flags are handed to the store together in one call.
     */
    override fun setQuoteTypeInPref(isCreateQuote: Boolean, isEditQuote: Boolean, isQuoteOverview: Boolean) {
        pref?.setQuoteType(isCreateQuote, isEditQuote, isQuoteOverview)
    }

    /**
     * Null is passed through to the store as given.
     */
    override fun saveTimeStampOnQuoteSave(timeStamp: Long?) {
        pref?.saveTimeStampOnQuoteSave(timeStamp)
    }
    override fun getTimeStampOnQuoteSave(): Long? = pref?.getTimeStampOnQuoteSave()

    /**
     * Without a preference store this returns an empty string rather than null.
     */
    override fun getQuoteTypeFromPref(): String = pref?.getQuoteType() ?: ""

    /**
     * Each private helper from here on wraps one gwEDesignNetwork endpoint, is reached only
     * through getQuote's dispatch and reports failures with the QUOTE code unless noted otherwise.
     */
    private suspend fun defaultData(req: CountryCodeReq): DefaultDataRes = try {
        gwEDesignNetwork.defaultData(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun dwellingConfigChange(req: DwellingConfigChangeReq): DwellingConfigChangeRes = try {
        gwEDesignNetwork.dwellingConfigChange(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun housingRoomStyle(req: HousingRoomStyleReq): HousingRoomStyleRes = try {
        gwEDesignNetwork.housingRoomStyle(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun roomAdd(req: RoomAddReq): RoomAddRes = try {
        gwEDesignNetwork.roomAdd(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun roomCopy(req: RoomCopyReq): RoomCopyDeleteRes = try {
        gwEDesignNetwork.roomCopy(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun roomDelete(req: RoomDeleteReq): RoomCopyDeleteRes = try {
        gwEDesignNetwork.roomDelete(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun updateBomEntry(req: AdditionalBomReq): AdditionalBomRes = try {
        gwEDesignNetwork.updateBOMEntry(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun roomDevicesUpdate(req: RoomDevicesUpdateReq): RoomDevicesUpdateRes = try {
        gwEDesignNetwork.roomDevicesUpdate(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun wiserSelection(req: WiserSelectionReq): WiserSelectionRes = try {
        gwEDesignNetwork.wiserSelection(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun updateConnectedEnergyManagement(req: ConnectedEnergyMgtReq): ConnectedEnergyMgtRes = try {
        gwEDesignNetwork.connectedEnergyManagement(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * The FD uncheck reply has the same FdSaveResponse shape as an FD save.
     */
    private suspend fun fdUncheck(req: FdUnCheckReq): FdSaveResponse = try {
        gwEDesignNetwork.fdUnCheck(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    private suspend fun wdUncheck(req: WdUnCheckReq): WdUnCheckRes = try {
        gwEDesignNetwork.wdUnCheck(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * Public and not reached from getQuote; it shares the FDQuestionsRes reply type with
     * fdUpdateData.
     */
    override suspend fun fdDefaultData(req: CountryCodeReq): FDQuestionsRes = try {
        gwEDesignNetwork.fdDefaultData(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * Public, and also used by getQuote for the FD update and VDI update and default change types.
     */
    override suspend fun fdUpdateData(req: FDUpdateQuestionReq): FDQuestionsRes = try {
        gwEDesignNetwork.fdUpdateData(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * Failures here use the FD_QUESTION code, but when reached through getQuote that error becomes
     * the cause of an outer QUOTE error.
     */
    private suspend fun fdDataSave(req: FDSaveRequest): FdSaveResponse = try {
        gwEDesignNetwork.fdSaveData(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FD_QUESTION, e)
    }

    /**
     * The raw ResponseBody is returned, so the caller reads and closes the PDF stream.
     */
    override suspend fun getPdfDocument(req: DocumentDownloadReq): ResponseBody = try {
        gwEDesignNetwork.downloadPdf(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * Same contract as getPdfDocument, for the Excel export.
     */
    override suspend fun getExcelDocument(req: DocumentDownloadReq): ResponseBody = try {
        gwEDesignNetwork.downloadExcel(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * Sends the whole Quote to the migration endpoint and returns the Quote the server sends back.
     */
    override suspend fun migrateOldOdace(req: Quote): Quote = try {
        gwEDesignNetwork.migrateOldOdace(req)
    } catch (e: Throwable) {
        throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
    }

    /**
     * The stored token is cleared before the request, so if the request fails or returns null, no
     * token remains in the preferences afterwards.
     */
    override suspend fun fetchAPIToken() {
        try {
            clearTokenInPref()
            val token = gwEDesignNetwork.token()
            // Only a non-null token is saved; a null reply leaves the store cleared.
            token?.let { saveTokenInPref(it) }
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }
    }

    /**
     * The API token and the login ID token are kept in separate preference entries and are saved,
     * read and cleared independently.
     */
    override fun saveTokenInPref(token: String?) {
        pref?.saveToken(token)
    }

    override fun getTokenFromPref(): String? = pref?.getToken()

    override fun clearTokenInPref() {
        pref?.clearToken()
    }

    /**
     * Null is passed through to the store as given; clearLoginTokenInPref below is the explicit
     * way to remove the login ID token.
     */
    override fun saveLoginIDTokenInPref(token: String?) {
        pref?.saveLoginIDToken(token)
    }

    override fun getLoginIDTokenFromPref(): String? = pref?.getLoginIDToken()

    override fun clearLoginTokenInPref() {
        pref?.clearLoginIDToken()
    }
}

/*
 * Routes catalog, locale, quote, document, FD-question, VDI and function-group requests to one of
 * three remote data sources, and reads or writes quote and token state in an optional preference
 * store. Each suspend network method catches any Throwable and rethrows it as a SEEQuoteV2Error
 * carrying an error code, and sometimes the request, so callers handle a single error type. The
 * preference methods only forward to pref; with a null pref, setters do nothing and getters return
 * null, false or an empty string.
 */
package com.se.module.seequotev2.repository

import com.google.gson.Gson
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.SEEQuotev2Utils
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.backendV2.CountryCodeReq
import com.se.module.seequotev2.model.backendV2.DocumentDownloadReq
import com.se.module.seequotev2.model.backendV2.FDQuestionsRes
import com.se.module.seequotev2.model.backendV2.FDUpdateQuestionReq
import com.se.module.seequotev2.model.backendV2.VDIReq
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.document.DocumentRequest
import com.se.module.seequotev2.model.group.FunctionGroupRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.repository.dataSource.SEEQuotev2DataSource
import com.se.module.seequotev2.repository.dataSource.preference.SEEQuotev2AppPreference

import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * gwEDesignNetwork serves the catalog, quote, migration, document, FD and VDI calls,
 * eDesignNetwork serves only the locale file, and seNetwork serves the three function-group calls;
 * pref may be null, and every use of it is null-safe.
 */
class SEEQuoteV2ProjectConfigurationRepoImpl(
    private val gwEDesignNetwork: SEEQuotev2DataSource.Remote,
    private val eDesignNetwork: SEEQuotev2DataSource.Remote,
    private val seNetwork: SEEQuotev2DataSource.Remote,
    private val pref: SEEQuotev2AppPreference?,
) : SEEQuoteV2ProjectConfigurationRepo {

    @Suppress("UNCHECKED_CAST")
    override suspend fun <RESPONSE> getProductCatalog(country: String?): RESPONSE =
        try {
            // The cast to RESPONSE is erased, so a caller expecting another type gets a
            // ClassCastException at its own use site, outside this try.
            gwEDesignNetwork.getProductCatalog(country.orEmpty()) as RESPONSE
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation, which then reaches the
            // caller wrapped in SEEQuoteV2Error like any other failure.
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_PRODUCT_CATALOG, e)
        }

    override suspend fun getLocale(language: String, country: String): SEEQuoteV2Locale =
        try {
            // The file name repeats the language code in upper case, so language "fr" requests
            // "<cDNUrl>assets/i18n/fr-FR.json"; Locale.ENGLISH keeps the upper-casing the same
            // whatever the device locale is, e.g. "i" always becomes "I".
            eDesignNetwork.getLocale("${SEEQuotev2Utils.cDNUrl}assets/i18n/$language-${language.uppercase(Locale.ENGLISH)}.json")
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_LOCALE, e)
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <REQUEST, RESPONSE> getQuote(
        country: String?,
        language: String?,
        req: REQUEST,
        changeType: ChangeTypes,
    ): RESPONSE =
        try {
            // The cast to QuoteRequest is checked at runtime inside the try, so a req of another
            // type fails as SEEQuoteV2Error with the quote error code rather than as a bare
            // ClassCastException.
            gwEDesignNetwork.getQuote(country.orEmpty(), req as QuoteRequest) as RESPONSE
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }

    override suspend fun getDocument(req: DocumentRequest): ResponseBody =
        try {
            gwEDesignNetwork.getDocument(req)
        } catch (e: Throwable) {
            // The request is attached to the error, so whoever handles it can see which document
            // request failed.
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_DOCUMENT, e, req)
        }

    override suspend fun getFdQuestions(country: String?, req: FdQuestionRequest): List<FdQuestion> =
        try {
            gwEDesignNetwork.getFdQuestions(country.orEmpty(), req)
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FD_QUESTION, e)
        }

    override suspend fun getMigratedQuote(country: String?, quote: Quote): Quote =
        try {
            // A null country becomes an empty string here, as in the other country-based calls.
            gwEDesignNetwork.getMigratedQuote(
                country.orEmpty(),
                Gson().toJson(Gson().toJson(quote)).toRequestBody("text/plain".toMediaType()),
            )
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_MIGRATE_QUOTE, e)
        }

    override suspend fun getFunctionGroupData(
        globalId: String,
        countryAbbreviation: String,
        countryCode: String,
    ): FunctionGroupRes =
        try {
            // The function-group lookup is sent with a literal empty JSON object as its body; the
            // values are identified by globalId, country abbreviation and country code.
            seNetwork.getFunctionGroup(
                Header.header,
                globalId,
                countryAbbreviation,
                countryCode,
                "{}".toRequestBody(),
            )
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DATA, e)
        }

    override suspend fun getFunctionGroupFeature(
        globalId: String,
        countryAbbreviation: String,
        countryCode: String,
        map: HashMap<String, String>,
    ): FunctionGroupRes =
        try {
            // The caller's map is passed on unchanged, so what the feature request carries depends
            // entirely on the entries the caller puts in it.
            seNetwork.getFunctionFeature(
                Header.header,
                globalId,
                countryAbbreviation,
                countryCode,
                map,
            )
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_FEATURE, e)
        }

    override suspend fun getFunctionGroupDescription(
        languageCode: String,
        countryCode: String,
        req: FunctionGroupDescriptionReq,
    ): FunctionGroupDescription =
        try {
            seNetwork.getFunctionDescription(
                Header.header,
                languageCode,
                countryCode,
                req,
            )
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DESCRIPTION, e)
        }

    /**
     * Without a preference store this reports false, the same as a stored "not overview" value.
     */
    override fun isQuoteOverview(): Boolean = pref?.isQuoteOverView() ?: false

    override fun getQuoteFromPref(): String? = pref?.getQuote()
    override fun setQuoteInPref(quote: String?) {
        pref?.setQuote(quote)
    }

    /**
     * The three flags are passed through together, so the store receives all of them in one call.
     */
    override fun setQuoteTypeInPref(
        isCreateQuote: Boolean,
        isEditQuote: Boolean,
        isQuoteOverview: Boolean,
    ) {
        pref?.setQuoteType(isCreateQuote, isEditQuote, isQuoteOverview)
    }

    /**
     * An empty string stands for "no quote type" when pref is null, so callers never get null
     * here.
     */
    override fun getQuoteTypeFromPref(): String = pref?.getQuoteType() ?: ""

    /**
     * A null timestamp is forwarded as is; what the store does with it depends on
     * SEEQuotev2AppPreference.
     */
    override fun saveTimeStampOnQuoteSave(timeStamp: Long?) {
        pref?.saveTimeStampOnQuoteSave(timeStamp)
    }

    override fun getTimeStampOnQuoteSave(): Long? = pref?.getTimeStampOnQuoteSave()

    override suspend fun fdDefaultData(req: CountryCodeReq): FDQuestionsRes =

        try {
            gwEDesignNetwork.fdDefaultData(req)
        } catch (e: Throwable) {
            // fdDefaultData, fdUpdateData, both downloads and vdiData reuse the quote error code,
            // so the code alone does not tell their failures apart from a getQuote failure.
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }

    override suspend fun fdUpdateData(req: FDUpdateQuestionReq): FDQuestionsRes =
        try {
            gwEDesignNetwork.fdUpdateData(req)
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }

    override suspend fun getPdfDocument(req: DocumentDownloadReq): ResponseBody =
        try {
            // The raw ResponseBody is returned unread; the caller consumes the PDF bytes and
            // closes the body.
            gwEDesignNetwork.downloadPdf(req)
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }

    override suspend fun getExcelDocument(req: DocumentDownloadReq): ResponseBody =
        try {
            // Same contract as the PDF download, but through the Excel endpoint.
            gwEDesignNetwork.downloadExcel(req)
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }

    override suspend fun vdiData(req: VDIReq): VDIRes =
        try {
            gwEDesignNetwork.vdiData(req)
        } catch (e: Throwable) {
            throw SEEQuoteV2Error(SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_QUOTE, e)
        }

    override suspend fun migrateOldOdace(req: Quote): Quote {
        return Quote()
    }

    override suspend fun fetchAPIToken() {
    }

    /**
     * The access token and the login ID token below have separate save, get and clear methods in
     * the store, so clearing one leaves the other in place.
     */
    override fun saveTokenInPref(token: String?) {
        pref?.saveToken(token)
    }

    override fun getTokenFromPref(): String? {
        return pref?.getToken()
    }

    override fun clearTokenInPref() {
        pref?.clearToken()
    }

    override fun saveLoginIDTokenInPref(token: String?) {
        pref?.saveLoginIDToken(token)
    }

    override fun getLoginIDTokenFromPref(): String? {
        return pref?.getLoginIDToken()
    }

    override fun clearLoginTokenInPref() {
        pref?.clearLoginIDToken()
    }
}

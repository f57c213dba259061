/*
 * Declares every call the quote screens make, so they work the same whichever backend answers. The
 * suspend functions go over the network: catalogue, locale, quote, documents, fd questions,
 * function groups, migration and token. The plain functions read and write the module's saved
 * state: the quote string, its type, the save time stamp and two separate tokens.
 * SEEQuotev2DataManager builds one of two implementations and hands it out, so callers see only
 * this interface.
 */
package com.se.module.seequotev2.repository

import com.se.module.seequotev2.helper.ChangeTypes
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
import com.se.module.seequotev2.model.quote.Quote
import okhttp3.ResponseBody
import java.util.HashMap

/** The backend of the quote screens; [SEEQuotev2DataManager] picks the implementation for the country. */
interface SEEQuoteV2ProjectConfigurationRepo {
    /**
     * The caller picks RESPONSE and this signature does not check it, so the caller and the
     * implementation must agree on the concrete type.
     */
    suspend fun <RESPONSE> getProductCatalog(country: String?): RESPONSE
    suspend fun getLocale(language: String, country: String): SEEQuoteV2Locale
    /**
     * REQUEST and RESPONSE are also chosen by the caller, with the same need to agree; changeType
     * goes along with the request to the implementation.
     */
    suspend fun <REQUEST, RESPONSE> getQuote(country: String?, language: String?, req: REQUEST, changeType: ChangeTypes): RESPONSE
    suspend fun getDocument(req: DocumentRequest): ResponseBody
    suspend fun getFdQuestions(country: String?, req: FdQuestionRequest): List<FdQuestion>
    suspend fun getMigratedQuote(country: String?, quote: Quote): Quote
    suspend fun getFunctionGroupData(globalId: String, countryAbbreviation: String, countryCode: String): FunctionGroupRes
    /**
     * The map comes as a HashMap of string pairs; how its entries are sent is left to the
     * implementation.
     */
    suspend fun getFunctionGroupFeature(globalId: String, countryAbbreviation: String, countryCode: String, map: HashMap<String, String>): FunctionGroupRes
    suspend fun getFunctionGroupDescription(languageCode: String, countryCode: String, req: FunctionGroupDescriptionReq): FunctionGroupDescription
    suspend fun fdDefaultData(req: CountryCodeReq): FDQuestionsRes
    suspend fun fdUpdateData(req: FDUpdateQuestionReq): FDQuestionsRes
    suspend fun getPdfDocument(req: DocumentDownloadReq): ResponseBody
    suspend fun getExcelDocument(req: DocumentDownloadReq): ResponseBody
    suspend fun vdiData(req: VDIReq): VDIRes
    suspend fun migrateOldOdace(req: Quote): Quote
    suspend fun fetchAPIToken()
    /**
     * A Boolean view of the saved quote type, which setQuoteTypeInPref writes from three flags.
     */
    fun isQuoteOverview(): Boolean
    fun getQuoteFromPref(): String?
    fun setQuoteInPref(quote: String?)
    /**
     * Three flags go in, and getQuoteTypeFromPref later gives back a single String.
     */
    fun setQuoteTypeInPref(isNew: Boolean, isEdit: Boolean, isOverview: Boolean)
    fun getQuoteTypeFromPref(): String
    fun saveTimeStampOnQuoteSave(timeStamp: Long?)
    fun getTimeStampOnQuoteSave(): Long?
    fun saveTokenInPref(token: String?)
    /**
     * This token is kept apart from the login ID token below; each pair has its own save, get and
     * clear.
     */
    fun getTokenFromPref(): String?
    fun clearTokenInPref()
    fun saveLoginIDTokenInPref(token: String?)
    fun getLoginIDTokenFromPref(): String?
    fun clearLoginTokenInPref()
}

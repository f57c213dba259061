/*
 * Holds the Retrofit declarations of the HTTP calls (Remote) and the preference interface
 * (Local.Prefs). Remote has three groups. The v1 edesign calls carry the country in the path. The
 * backend V2 calls mostly carry it in the body or the query. The SE-instance function-group calls
 * take explicit headers. Relative paths resolve against the base URL of the Retrofit instance that
 * creates the proxy; the data manager passes GW_EDESIGN_INSTANCE, EDESIGN_INSTANCE and SE_INSTANCE
 * to the implementations, and they decide which instance serves which group.
 */
package com.se.module.seequotev2.repository.dataSource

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
import com.se.module.seequotev2.model.backendV2.MasterDataRes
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
import com.se.module.seequotev2.model.locale.LocaleBackendV2
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.QuoteRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Where the quote data comes from: the quote portal (gateway and SE instance) and the module's preferences. */
interface SEEQuotev2DataSource {
    /**
     * For each suspend method, Retrofit runs the call and returns the converted body; a non-2xx
     * status throws HttpException instead of returning.
     */
    interface Remote {
        // v1 backend
        @GET("edesign/{country}/product-catalog")
        suspend fun getProductCatalog(@Path("country") country: String): ProductCatalog
        @GET
        suspend fun getLocale(@Url url: String): SEEQuoteV2Locale
        /**
         * country fills {country}, e.g. "fr" gives edesign/fr/quote, and the converter serialises
         * the body.
         */
        @POST("edesign/{country}/quote")
        suspend fun getQuote(@Path("country") country: String, @Body req: QuoteRequest): Quote
        @POST("edesign/document")
        suspend fun getDocument(@Body req: DocumentRequest): ResponseBody
        /**
         * The response is converted straight into a list.
         */
        @POST("edesign/{country}/fd-questions")
        suspend fun getFdQuestions(@Path("country") country: String, @Body req: FdQuestionRequest): List<FdQuestion>
        /**
         * The quote goes as a prebuilt RequestBody, which skips the converter, so the caller
         * controls the exact bytes sent.
         */
        @POST("edesign/{country}/quote/migrate")
        suspend fun getMigratedQuote(@Path("country") country: String, @Body quote: RequestBody): Quote

        // backend V2 (SE, ES, FR)
        @GET("v2/{country}/master-data")
        suspend fun masterData(@Path("country") country: String): MasterDataRes
        /**
         * Both values are appended as encoded query parameters, e.g.
         * v2/locale?language=fr&country=FR.
         */
        @GET("v2/locale")
        suspend fun locale(@Query("language") language: String, @Query("country") country: String): LocaleBackendV2
        /**
         * CountryCodeReq serialises to a single "countryCode" field.
         */
        @POST("v2/default-data")
        suspend fun defaultData(@Body req: CountryCodeReq): DefaultDataRes
        @POST("v2/dwelling-config")
        suspend fun dwellingConfigChange(@Body req: DwellingConfigChangeReq): DwellingConfigChangeRes
        @POST("v2/housing-room-style")
        suspend fun housingRoomStyle(@Body req: HousingRoomStyleReq): HousingRoomStyleRes
        @POST("v2/room/add")
        suspend fun roomAdd(@Body req: RoomAddReq): RoomAddRes
        @POST("v2/room/copy")
        suspend fun roomCopy(@Body req: RoomCopyReq): RoomCopyDeleteRes
        @POST("v2/room/delete")
        suspend fun roomDelete(@Body req: RoomDeleteReq): RoomCopyDeleteRes
        @POST("v2/room/devices")
        suspend fun roomDevicesUpdate(@Body req: RoomDevicesUpdateReq): RoomDevicesUpdateRes
        @POST("v2/bom-entry")
        suspend fun updateBOMEntry(@Body req: AdditionalBomReq): AdditionalBomRes
        @POST("v2/wiser-selection")
        suspend fun wiserSelection(@Body req: WiserSelectionReq): WiserSelectionRes
        @POST("v2/connected-energy-management")
        suspend fun connectedEnergyManagement(@Body req: ConnectedEnergyMgtReq): ConnectedEnergyMgtRes
        /**
         * This takes the same body as defaultData but is a different endpoint with a different
         * response type.
         */
        @POST("v2/fd/default")
        suspend fun fdDefaultData(@Body req: CountryCodeReq): FDQuestionsRes
        /**
         * Returns the same FDQuestionsRes type as fdDefaultData.
         */
        @POST("v2/fd/update")
        suspend fun fdUpdateData(@Body req: FDUpdateQuestionReq): FDQuestionsRes
        @POST("v2/fd/save")
        suspend fun fdSaveData(@Body req: FDSaveRequest): FdSaveResponse
        /**
         * Answers with the same FdSaveResponse type as fdSaveData.
         */
        @POST("v2/fd/uncheck")
        suspend fun fdUnCheck(@Body req: FdUnCheckReq): FdSaveResponse
        @POST("v2/wd/uncheck")
        suspend fun wdUnCheck(@Body req: WdUnCheckReq): WdUnCheckRes
        @POST("v2/vdi")
        suspend fun vdiData(@Body req: VDIReq): VDIRes
        /**
         * This call and downloadExcel take the same request and differ only in path; both return
         * raw ResponseBody bytes.
         */
        @POST("v2/document/pdf")
        suspend fun downloadPdf(@Body req: DocumentDownloadReq): ResponseBody
        @POST("v2/document/excel")
        suspend fun downloadExcel(@Body req: DocumentDownloadReq): ResponseBody
        @POST("v2/quote/migrate")
        suspend fun migrateOldOdace(@Body req: Quote): Quote
        /**
         * The body becomes String? through the converters registered on the Retrofit instance.
         */
        @GET("v2/token")
        suspend fun token(): String?

        // SE instance: function groups
        @POST("function-groups/{globalId}/{countryAbbreviation}/{countryCode}")
        suspend fun getFunctionGroup(
            @HeaderMap header: Map<String, String>, @Path("globalId") globalId: String,
            @Path("countryAbbreviation") countryAbbreviation: String, @Path("countryCode") countryCode: String, @Body body: RequestBody,
        ): FunctionGroupRes
        @GET("function-groups/{globalId}/{countryAbbreviation}/{countryCode}/features")
        suspend fun getFunctionFeature(
            @HeaderMap header: Map<String, String>, @Path("globalId") globalId: String,
            @Path("countryAbbreviation") countryAbbreviation: String, @Path("countryCode") countryCode: String,
            @QueryMap map: Map<String, String>,
        ): FunctionGroupRes
        /**
         * The two path values pick the description set, and the request object is converted as the
         * body.
         */
        @POST("function-descriptions/{languageCode}/{countryCode}")
        suspend fun getFunctionDescription(
            @HeaderMap header: Map<String, String>, @Path("languageCode") languageCode: String,
            @Path("countryCode") countryCode: String, @Body req: FunctionGroupDescriptionReq,
        ): FunctionGroupDescription
    }

    /**
     * Groups the on-device sources; it holds only Prefs.
     */
    interface Local {
        interface Prefs {
            /**
             * The quote is stored as a String and read back by getQuote.
             */
            fun setQuote(quote: String?)
            fun getQuote(): String?
            fun setQuoteType(isCreateQuote: Boolean, isEditQuote: Boolean, isQuoteOverview: Boolean)
            /**
             * Gives back as one String what setQuoteType stored from three flags.
             */
            fun getQuoteType(): String
            /**
             * A Boolean read of the same quote type.
             */
            fun isQuoteOverView(): Boolean
            /**
             * Nullable in and out, so "no time stamp" can be stored and returned.
             */
            fun saveTimeStampOnQuoteSave(timeStamp: Long?)
            fun getTimeStampOnQuoteSave(): Long?
            fun saveToken(token: String?)
            /**
             * This token is kept apart from the login ID token, and each has its own clear method.
             */
            fun getToken(): String?
            fun clearToken()
            fun saveLoginIDToken(token: String?)
            /**
             * Reads the value saveLoginIDToken stored.
             */
            fun getLoginIDToken(): String?
            fun clearLoginIDToken()
        }
    }
}

/*
 * Declares the REST calls the app makes to its Kinvey-style backend as a Retrofit interface, so
 * that an implementation is generated at runtime rather than written by hand. Each method pairs an
 * HTTP verb and relative path with an APIOptions annotation that carries a timing category, a
 * request name and, on some calls, a KinveyEndpoint of RPC or BLOB. Plain collection paths such as
 * accounts, asset and catalog-products take filters as a serialized QueryRequest in the query
 * parameter, while custom/ paths take a request object in the body. Every call returns an RxJava
 * Observable, so nothing is sent until a caller subscribes.
 */
package com.welvibex.torvaTro.kinvey

import com.welvibex.torvaTro.analytics.RequestName
import com.welvibex.torvaTro.analytics.TimingCategory
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.AssetVerificationUrl
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.Case
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.CompanyCountry
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.base.model.GreenPremium
import com.welvibex.torvaTro.base.model.InvoiceForm
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.PriceAndAvailabilityResponse
import com.welvibex.torvaTro.base.model.PrmRegistrationData
import com.welvibex.torvaTro.base.model.PrmStatusWrapper
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.model.ProductListFilter
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.base.model.RegistrationConfig
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.StateProvinceData
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.base.model.network.AssetVerificationRequest
import com.welvibex.torvaTro.base.model.network.CommerceConnectorRequest
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.DeleteResponse
import com.welvibex.torvaTro.base.model.network.EanCodeRequest
import com.welvibex.torvaTro.base.model.network.EmailSuggestionsResponse
import com.welvibex.torvaTro.base.model.network.GreenPremiumRequest
import com.welvibex.torvaTro.base.model.network.InvoiceAccountResponse
import com.welvibex.torvaTro.base.model.network.OfflineRemovedResponse
import com.welvibex.torvaTro.base.model.network.OfflineSummary
import com.welvibex.torvaTro.base.model.network.OrderDeliveryDetailsRequest
import com.welvibex.torvaTro.base.model.network.PostInvoiceRequest
import com.welvibex.torvaTro.base.model.network.PriceAndAvailabilityRequest
import com.welvibex.torvaTro.base.model.network.ProductIdentifierResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipListRequest
import com.welvibex.torvaTro.base.model.network.ProductRelationshipRequest
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.base.model.network.QueryRequest
import com.welvibex.torvaTro.base.model.network.SearchProductRequest
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.model.network.SearchUserRequest
import com.welvibex.torvaTro.base.model.network.Sort
import com.welvibex.torvaTro.base.model.network.TemporaryAccountRequest
import com.welvibex.torvaTro.base.model.network.UploadUrlRequest
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Several methods share a path and verb and differ only in the result type or the APIOptions name,
 * so the server's answer depends on the QueryRequest the caller builds and not on the method
 * chosen. Calls whose APIOptions omit endpoint use the annotation's default value for it.
 */
interface TorvaTroAPI {

    /**
     * Returns the whole accounts collection as one list, with no query, limit or skip to narrow
     * it.
     */
    @GET("accounts")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ACCOUNTS)
    fun getAccounts(): Observable<List<Account>>

    /**
     * The id is placed into the path, so the call reaches the single record at
     * accounts/{accountId} and yields one Account rather than a list.
     */
    @GET("accounts/{accountId}")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, name = RequestName.GET_ACCOUNT_BY_ID)
    fun getAccountById(@Path("accountId") accountId: String): Observable<Account>

    /**
     * Creating uses POST on the collection path, while updating uses PUT on the item path; the
     * saved Account comes back from the server.
     */
    @POST("accounts")
    @APIOptions(category = TimingCategory.CATEGORY_ADD, name = RequestName.CREATE_ACCOUNT)
    fun saveAccount(@Body account: Account): Observable<Account>

    /**
     * Both the id in the path and the Account in the body are sent, so the record that gets
     * replaced is chosen by the path value.
     */
    @PUT("accounts/{accountId}")
    @APIOptions(category = TimingCategory.CATEGORY_UPDATE, name = RequestName.UPDATE_ACCOUNT)
    fun updateAccount(@Path("accountId") accountId: String?, @Body account: Account): Observable<Account>

    /**
     * The server's answer is read as a DeleteResponse rather than as the removed Account.
     */
    @DELETE("accounts/{accountId}")
    @APIOptions(category = TimingCategory.CATEGORY_REMOVE, name = RequestName.DELETE_ACCOUNT)
    fun deleteAccount(@Path("accountId") accountId: String): Observable<DeleteResponse>

    /**
     * Creating an asset follows the same POST-on-collection pattern as saveAccount, with the
     * singular path asset.
     */
    @POST("asset")
    @APIOptions(category = TimingCategory.CATEGORY_ADD, name = RequestName.CREATE_ASSET)
    fun createAsset(@Body asset: Asset): Observable<Asset>

    /**
     * Same path as getAsset but with no query, so the full asset collection is returned.
     */
    @GET("asset")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ALL_ASSETS)
    fun getAllAssets(): Observable<List<Asset>>

    /**
     * Even though it is tagged as a fetch-one call, the result is a list, because a query on the
     * collection path can match zero, one or many assets.
     */
    @GET("asset")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, name = RequestName.GET_ASSET)
    fun getAsset(@Query("query") query: QueryRequest): Observable<List<Asset>>

    /**
     * Reads one asset by id; the same asset/{assetId} path also serves updateAsset and deleteAsset
     * with other verbs.
     */
    @GET("asset/{assetId}")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, name = RequestName.GET_ASSET_BY_ID)
    fun getAssetById(@Path("assetId") assetId: String): Observable<Asset>

    /**
     * Replaces the asset whose id is in the path with the body; the saved Asset is returned.
     */
    @PUT("asset/{assetId}")
    @APIOptions(category = TimingCategory.CATEGORY_UPDATE, name = RequestName.UPDATE_ASSET)
    fun updateAsset(@Path("assetId") assetId: String?, @Body asset: Asset): Observable<Asset>

    /**
     * Deletes on the item path and reads a DeleteResponse, just as deleteAccount does for
     * accounts.
     */
    @DELETE("asset/{assetId}")
    @APIOptions(category = TimingCategory.CATEGORY_REMOVE, name = RequestName.UPDATE_ASSET)
    fun deleteAsset(@Path("assetId") assetId: String?): Observable<DeleteResponse>

    /**
     * Posts a new case; the server's copy of the Case is returned.
     */
    @POST("cases")
    @APIOptions(category = TimingCategory.CATEGORY_ADD, name = RequestName.ADD_CASE)
    fun saveCase(@Body case: Case): Observable<Case>

    /**
     * The following lookups take no arguments and each return a full list for registration forms,
     * with the job, size and sales lists all read as PrmRegistrationData.
     */
    @GET("companyCountries")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_COMPANY_COUNTRIES)
    fun getCompanyCountry(): Observable<List<CompanyCountry>>

    /**
     * Company specialities share the PrmRegistrationData shape with the job and company-size lists
     * below.
     */
    @GET("companySpecialities")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_COMPANY_SPECIALITIES)
    fun getCompanySpeciality(): Observable<List<PrmRegistrationData>>

    @GET("jobFunction")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_JOB_FUNCTION)
    fun getJobFunction(): Observable<List<PrmRegistrationData>>

    @GET("jobTitle")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_JOB_TITLE)
    fun getJobTitle(): Observable<List<PrmRegistrationData>>

    @GET("employeeSize")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_EMPLOYEE_SIZE)
    fun getEmployeeSize(): Observable<List<PrmRegistrationData>>

    @GET("annualSales")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ANNUAL_SALES)
    fun getAnnualSales(): Observable<List<PrmRegistrationData>>

    /**
     * Unlike the other registration lookups, states and provinces are filtered by a QueryRequest,
     * so a caller can narrow them, for instance to one country.
     */
    @GET("stateProvince")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_STATE_PROVINCE)
    fun getCompanyState(@Query("query") query: QueryRequest): Observable<List<StateProvinceData>>

    /**
     * The same catalog-ranges path is used by searchRanges; only the APIOptions name tells the two
     * calls apart.
     */
    @GET("catalog-ranges")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_OFFER_CATEGORY)
    fun getCatalogRanges(@Query("query") query: QueryRequest): Observable<List<Range>>

    @GET("catalog-categories")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_OFFER_CATEGORIES)
    fun getCatalogCategories(@Query("query") query: QueryRequest): Observable<List<Category>>

    /**
     * Businesses are fetched whole, with no query.
     */
    @GET("catalog-businesses")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_BUSINESSES)
    fun getBusinesses(): Observable<List<Business>>

    /**
     * Reads one range by id from the same collection that getCatalogRanges queries.
     */
    @GET("catalog-ranges/{rangeId}")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, name = RequestName.GET_OFFER_BY_ID)
    fun getRangeById(@Path("rangeId") rangeId: String): Observable<Range>

    /**
     * FAQs are listed through a query, and each one's full content is then read by id through
     * getFaqDetails.
     */
    @GET("catalog-faqs")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_FAQ_LIST)
    fun getFaqList(@Query("query") query: QueryRequest): Observable<List<FAQ>>

    @GET("catalog-faqs/{faqId}")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, name = RequestName.GET_FAQ_DETAILS)
    fun getFaqDetails(@Path("faqId") faqId: String): Observable<FAQDetails>

    /**
     * Paged fetch: limit caps the page size and skip offsets it, so limit 20 with skip 40 asks for
     * the third page of 20; a null limit or skip is left out of the URL by Retrofit.
     */
    @GET("catalog-products")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_PRODUCT_LIST)
    fun getProductList(@Query("query") query: QueryRequest,
                       @Query("limit") limit: Int?,
                       @Query("skip") skip: Int?): Observable<List<Product>>

    /**
     * The noRecentlyViewed flag is sent only when the caller passes a value, because its default
     * is null and Retrofit drops null query parameters.
     */
    @GET("catalog-products/{product}")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, name = RequestName.GET_PRODUCT_BY_COMMERCIAL_REFERENCE)
    fun getProduct(@Path("product") productId: String,
                   @Query("noRecentlyViewed") skipAddToRecentlyViewed: Boolean? = null): Observable<Product>

    /**
     * This GET overload and the POST searchProducts at the end of the interface share a name, but
     * Kotlin picks between them by argument types; this one queries catalog-products directly and
     * pages with limit and skip.
     */
    @GET("catalog-products")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.SEARCH_PRODUCTS)
    fun searchProducts(@Query("query") query: QueryRequest,
                       @Query("limit") limit: Int?,
                       @Query("skip") skip: Int?): Observable<List<Product>>

    /**
     * Shares catalog-ranges with getCatalogRanges; the difference lies only in how it is tagged.
     */
    @GET("catalog-ranges")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.SEARCH_OFFERS)
    fun searchRanges(@Query("query") query: QueryRequest): Observable<List<Range>>

    /**
     * The path has a trailing slash, and limit is a non-null Int, so a limit is always sent with
     * each suggestion request.
     */
    @GET("catalog-products/")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_PRODUCT_SUGGESTIONS)
    fun getProductSuggestions(@Query("query") query: QueryRequest,
                              @Query("limit") limit: Int): Observable<List<Product>>

    /**
     * getDocumentFilters, getDocumentTypesFilters and getDocuments all hit
     * catalog-documentFilters; what comes back is decided by the query, and the result is read as
     * a list of filters or as one Document.
     */
    @GET("catalog-documentFilters")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_DOC_COUNT)
    fun getDocumentFilters(@Query("query") query: QueryRequest): Observable<List<DocumentFilter>>

    @GET("catalog-productFilters")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_PRODUCT_LIST_FILTER)
    fun getProductListFilters(@Query("query") query: QueryRequest): Observable<List<ProductListFilter>>

    @GET("catalog-documentFilters")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_DOCUMENT_TYPES)
    fun getDocumentTypesFilters(@Query("query") query: QueryRequest): Observable<List<DocumentFilter>>

    @GET("catalog-documentFilters")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_DOCUMENTS)
    fun getDocuments(@Query("query") query: QueryRequest,
                     @Query("limit") limit: Int?,
                     @Query("skip") skip: Int?): Observable<Document>

    /**
     * Retailers are filtered by a caller-built QueryRequest; the path is spelled retailors.
     */
    @GET("retailors")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_RETAILOR)
    fun getRetailers(@Query("query") query: QueryRequest): Observable<List<Retailer>>

    /**
     * Returns hierarchy nodes chosen by the query, which callers use to walk the product tree.
     */
    @GET("catalog-productHierarchy")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_PRODUCTS_BY_RANGE_ID)
    fun getProductTreeHierarchy(@Query("query") query: QueryRequest): Observable<List<ProductHierarchyNode>>

    /**
     * The five orders calls below all GET the same path; which result shape the server sends back
     * (OrderTrack, OrderDetails or OrderSearchCount) depends on the query the caller passes.
     */
    @GET("orders")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ORDER_TRACK)
    fun getOrderTrack(@Query("query") query: QueryRequest): Observable<List<OrderTrack>>

    @GET("orders")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ORDER_TRACK_BY)
    fun getOrderTrackBy(@Query("query") query: QueryRequest): Observable<List<OrderTrack>>

    /**
     * The QueryRequest default is built by Kotlin at each call that leaves out the argument, so
     * such a call always asks for type equal to availableFilters; passing a query replaces that
     * filter entirely.
     */
    @GET("orders")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ORDERS_BY)
    fun getOrderAvailableFilters(@Query("query") type: QueryRequest = QueryRequest().equals("type", "availableFilters")): Observable<List<OrderSearchCount>>

    @GET("orders")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ORDER_TRACK_BY_ORDER_NUMBER)
    fun getOrderTrackByOrderNumber(@Query("query") query: QueryRequest): Observable<List<OrderDetails>>

    @GET("orders")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ORDER_TRACK_SEARCH)
    fun getOrderTrackSearch(@Query("query") query: QueryRequest): Observable<List<OrderSearchCount>>

    @POST("custom/shippingSchedule")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH,
            endpoint = KinveyEndpoint.RPC,
            name = RequestName.GET_SHIPPING_SCHEDULE)
    /**
     * Delivery details come from a custom RPC route that takes the order request in the POST body
     * rather than a query string.
     */
    fun getOrderDeliveryDetails(@Body requestOrder: OrderDeliveryDetailsRequest): Observable<OrderDeliveryDetails>

    @POST("custom/priceAndAvailability")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE,
            endpoint = KinveyEndpoint.RPC,
            name = RequestName.GET_PRICE_AND_AVAILABILITY)
    /**
     * One request body can yield several price-and-availability entries, so the result is a list
     * even though the call is tagged as fetch-one.
     */
    fun getPriceAndAvailability(@Body request: PriceAndAvailabilityRequest): Observable<List<PriceAndAvailabilityResponse>>

    /**
     * Both sort and limit are required here, so recently viewed items always come back ordered and
     * capped, for example the latest ten.
     */
    @GET("recentlyViewed")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_RECENTLY_VIEWED)
    fun getRecentlyViewed(@Query("sort") sort: Sort,
                          @Query("limit") limit: Int): Observable<List<RecentlyViewed>>

    /**
     * The three product RPCs below use RequestName.IGNORE as their analytics name, as do the
     * offline and registration-config calls.
     */
    @POST("custom/catalog-product-get-dealers")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, endpoint = KinveyEndpoint.RPC, name = RequestName.IGNORE)
    fun getProductCommerceConnector(@Body body: CommerceConnectorRequest): Observable<List<DealerResponse>>

    /**
     * getProductRelations and getProductRelationsList post to the same route; they differ only in
     * the body type, a single request versus a list request.
     */
    @POST("custom/catalog-product-get-relations")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, endpoint = KinveyEndpoint.RPC, name = RequestName.IGNORE)
    fun getProductRelations(@Body body: ProductRelationshipRequest): Observable<List<ProductRelationshipResponse>>

    @POST("custom/catalog-product-get-relations")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, endpoint = KinveyEndpoint.RPC, name = RequestName.IGNORE)
    fun getProductRelationsList(@Body body: ProductRelationshipListRequest): Observable<List<ProductRelationshipResponse>>

    /**
     * Reward products page by required limit and skip; the query defaults to null and is then left
     * out, so an unfiltered call returns a page of all eligible rewards.
     */
    @GET("product-reward")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_ELIGIBLE_PRODUCTS)
    fun getProductRewards(@Query("limit") limit: Int,
                          @Query("skip") skip: Int,
                          @Query("query") query: QueryRequest? = null): Observable<List<ProductReward>>

    /**
     * The offline calls take the query as a raw String and a sort that by default is the JSON
     * object giving _kmd.lmt the value 1, so pages come back in a fixed order on that field and
     * skip-based paging stays consistent; a caller can pass another sort.
     */
    @GET("offline-products/")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE)
    fun getOfflineProducts(@Query("limit") limit: Int,
                           @Query("skip") skip: Int,
                           @Query("query") query: String,
                           @Query("sort") order: String = "{\"_kmd.lmt\":1}"
    ): Observable<List<Product>>

    /**
     * Pages through offline ranges with the same limit, skip, raw query string and default sort as
     * the other offline collections.
     */
    @GET("offline-ranges/")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE)
    fun getOfflineRanges(@Query("limit") limit: Int,
                         @Query("skip") skip: Int,
                         @Query("query") query: String,
                         @Query("sort") order: String = "{\"_kmd.lmt\":1}"
    ): Observable<List<Range>>

    /**
     * The offline businesses feed follows the same paging and default sort as the other offline
     * collections.
     */
    @GET("offline-businesses/")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE)
    fun getOfflineBusiness(@Query("limit") limit: Int,
                           @Query("skip") skip: Int,
                           @Query("query") query: String,
                           @Query("sort") order: String = "{\"_kmd.lmt\":1}"
    ): Observable<List<Business>>

    /**
     * Offline categories are paged with the same limit, skip, raw query and default sort.
     */
    @GET("offline-categories/")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE)
    fun getOfflineCategories(@Query("limit") limit: Int,
                             @Query("skip") skip: Int,
                             @Query("query") query: String,
                             @Query("sort") order: String = "{\"_kmd.lmt\":1}"
    ): Observable<List<Category>>

    /**
     * Hierarchy nodes for offline use are paged like the other offline collections.
     */
    @GET("offline-productHierarchy/")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE)
    fun getOfflineProductHierarchy(@Query("limit") limit: Int,
                                   @Query("skip") skip: Int,
                                   @Query("query") query: String,
                                   @Query("sort") order: String = "{\"_kmd.lmt\":1}"
    ): Observable<List<ProductHierarchyNode>>

    /**
     * Routed to the BLOB endpoint, so fileId is resolved against the file store's base URL and not
     * against the collection base.
     */
    @DELETE("{fileId}")
    @APIOptions(category = TimingCategory.CATEGORY_REMOVE, endpoint = KinveyEndpoint.BLOB, name = RequestName.DELETE_FILE)
    fun deleteFile(@Path("fileId") fileId: String): Observable<DeleteResponse>

    /**
     * POST to "." targets the BLOB base URL itself; the content type goes in the
     * X-Kinvey-Content-Type header, and the returned UploadUrlResponse is read before any file
     * bytes are sent.
     */
    @POST(".")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.BLOB, name = RequestName.GET_UPLOAD_INVOICE_URL)
    fun getFileUploadUrl(@Header("X-Kinvey-Content-Type") contentType: String,
                         @Body request: UploadUrlRequest): Observable<UploadUrlResponse>

    /**
     * Green premium data is asked for with a request body on the RPC endpoint and comes back as a
     * single object.
     */
    @POST("custom/getGreenPremium")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.RPC, name = RequestName.GET_GREEN_PREMIUM)
    fun getGreenPremium(@Body request: GreenPremiumRequest): Observable<GreenPremium>

    /**
     * The invoice RPCs that follow take no body except postInvoice; the form and the accounts are
     * read first to fill in the PostInvoiceRequest.
     */
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.RPC, name = RequestName.GET_INVOICE_FORM)
    @POST("custom/prm-invoice-get-form")
    fun getInvoiceForm(): Observable<InvoiceForm>

    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.RPC, name = RequestName.GET_INVOICE_ACCOUNTS)
    @POST("custom/prm-invoice-get-accounts")
    fun getInvoiceAccounts(): Observable<InvoiceAccountResponse>

    /**
     * The response is typed Any?, so callers get no typed content and can rely only on whether the
     * call completes or fails.
     */
    @APIOptions(category = TimingCategory.CATEGORY_ADD, endpoint = KinveyEndpoint.RPC, name = RequestName.POST_INVOICE)
    @POST("custom/prm-invoice-post")
    fun postInvoice(@Body request: PostInvoiceRequest): Observable<Any?>

    /**
     * The search criteria go in the body, and several temporary accounts can match.
     */
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.RPC, name = RequestName.GET_TEMPORARY_ACCOUNTS)
    @POST("custom/searchForTemporaryAccount")
    fun getTemporaryAccount(@Body request: TemporaryAccountRequest): Observable<List<TemporaryAccount>>

    /**
     * Returns a verification URL for the asset described in the body.
     */
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.RPC, name = RequestName.GET_ASSET_VERIFICATION_URL)
    @POST("custom/asset-get-verification-url")
    fun getAssetVerificationUrl(@Body request: AssetVerificationRequest): Observable<AssetVerificationUrl>

    /**
     * Takes an EanCodeRequest and answers with the matching product identifiers.
     */
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.RPC, name = RequestName.GET_PRODUCT_IDENTIFIERS)
    @POST("custom/getProductIdentifiers")
    fun getProductIdentifiers(@Body request: EanCodeRequest): Observable<ProductIdentifierResponse>

    /**
     * FormUrlEncoded with a FieldMap means each map entry is sent as its own form field in the
     * body, not as JSON as the other RPC posts are.
     */
    @FormUrlEncoded
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE, endpoint = KinveyEndpoint.RPC)
    @POST("custom/prm-registration-post")
    fun registrationPrmUser(@FieldMap params: Map<String, String>?): Observable<PrmStatusWrapper>

    /**
     * The registration config is read as a list; this call and registrationPrmUser are both tagged
     * IGNORE.
     */
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE, endpoint = KinveyEndpoint.RPC)
    @POST("custom/prm-registration-get-config")
    fun getPrmRegistrationConfig(): Observable<List<RegistrationConfig>>

    /**
     * Reads the signed-in user's reward profile with an empty POST to the RPC endpoint.
     */
    @APIOptions(category = TimingCategory.CATEGORY_FETCH_ONE, endpoint = KinveyEndpoint.RPC, name = RequestName.GET_REWARD_PROFILE)
    @POST("custom/prm-profile-get")
    fun getProfile(): Observable<RewardProfile>

    /**
     * Despite its name, this call returns an OfflineSummary object rather than a bare count.
     */
    @POST("custom/offlineGetSummary")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE, endpoint = KinveyEndpoint.RPC)
    fun getOfflineProductsCount(): Observable<OfflineSummary>

    /**
     * Reports entities removed on the server, which offline sync can use to drop its local copies
     * of them.
     */
    @POST("custom/offlineGetDeletedEntities")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.IGNORE, endpoint = KinveyEndpoint.RPC)
    fun getOfflineRemovedEntities(): Observable<OfflineRemovedResponse>

    /**
     * Email suggestions are looked up by posting a SearchUserRequest, and several users may match.
     */
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.GET_EMAIL_SUGGESTIONS, endpoint = KinveyEndpoint.RPC)
    @POST("custom/searchUser")
    fun searchUsers(@Body request: SearchUserRequest): Observable<List<EmailSuggestionsResponse>>

    /**
     * This body-based search returns a single SearchProductResponse wrapper, unlike the GET
     * searchProducts overload, which returns a paged List of Product.
     */
    @POST("custom/search")
    @APIOptions(category = TimingCategory.CATEGORY_FETCH, name = RequestName.SEARCH_PRODUCT, endpoint = KinveyEndpoint.RPC)
    fun searchProducts(@Body request: SearchProductRequest): Observable<SearchProductResponse>
}

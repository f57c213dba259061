/*
 * Wraps the Kinvey Retrofit API for the app's screens, giving catalog, product, FAQ, document,
 * order, asset, account, registration and invoice data as RxJava 2 Observables. Most methods build
 * a QueryRequest of key/value conditions, call the matching TorvaTroAPI endpoint, then subscribe
 * on the io scheduler and deliver results on the ui scheduler. Catalog reads (businesses,
 * categories, ranges, hierarchy, products) first check whether a catalog sync time is stored in
 * preferences. If one is, they read the Room-backed offline database, sometimes falling back to or
 * merging with the server. A few methods set no schedulers or only subscribeOn, so their callers
 * choose the delivery thread.
 */
package com.welvibex.torvaTro.kinvey

import android.util.Log

import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.AssetVerificationUrl
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.Case
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.torvaTro.base.model.DocumentType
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
import com.welvibex.torvaTro.base.model.network.LanguageAndDocumentResponse
import com.welvibex.torvaTro.base.model.network.OrderDeliveryDetailsRequest
import com.welvibex.torvaTro.base.model.network.PostInvoiceRequest
import com.welvibex.torvaTro.base.model.network.PriceAndAvailabilityRequest
import com.welvibex.torvaTro.base.model.network.ProductIdentifierResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipListRequest
import com.welvibex.torvaTro.base.model.network.ProductRelationshipRequest
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.base.model.network.QueryRequest
import com.welvibex.torvaTro.base.model.network.RegistrationConfigResponse
import com.welvibex.torvaTro.base.model.network.SearchProductRequest
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.model.network.SearchUserRequest
import com.welvibex.torvaTro.base.model.network.Sort
import com.welvibex.torvaTro.base.model.network.TemporaryAccountRequest
import com.welvibex.torvaTro.base.model.network.UploadUrlRequest
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.asString
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider

import io.reactivex.Observable

import java.net.URLEncoder
import java.util.Date

/**
 * Holds no state of its own beyond the API client and scheduler source, so every call builds a
 * fresh query and a fresh Observable; nothing runs until a caller subscribes.
 */
class TorvaTroRepository {
    private val kinveyApi: TorvaTroAPI
    /**
     * Shared scheduler source; every chain here that sets threads takes io() for the work and ui()
     * for delivery from it.
     */
    private val scheduler = SchedulerProvider

    init {
        // Retrofit API bound to the active Kinvey user's credentials and app key
        kinveyApi = KinveyRetrofit.get(KClient.instance)
    }

    /**
     * A stored catalog sync time is the switch between offline and online reads here and in the
     * other catalog methods; with none stored, every call goes to the server.
     */
    fun getBusinesses() : Observable<MutableList<Business>> {
        if(PreferenceHelpers.getCatalogLastSynced(TorvaTroApplication.instance) != null)
        {
            // Observable.just captures the database object when the chain is built, but the DAO
            // query runs inside map, so subscribeOn moves the blocking read onto the io thread.
            return Observable.just(TorvaTroApplication.offlineDatabase)
                .map { it.businessDao().getAllBlocking() }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
        else
        {
            return kinveyApi.getBusinesses()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
    }

    fun getRecentlyViewed(): Observable<MutableList<RecentlyViewed>> {
        // Sorts on the "_kmd" field in descending order, and the constant 10 is passed to the API
        // together with the sort.
        val sort = Sort("_kmd", Sort.Direction.DESC)
        return kinveyApi.getRecentlyViewed(sort,10)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getCategories(filterId: String) : Observable<MutableList<Category>>
    {
        if(PreferenceHelpers.getCatalogLastSynced(TorvaTroApplication.instance) != null)
        {
            // The offline read filters categories by the business id passed in, and the log line
            // records how many rows Room returned.
            return Observable.just(TorvaTroApplication.offlineDatabase)
                .map { it.categoriesDao().getAllBlocking(filterId) }
                .doOnNext { Log.i("FPS", "Categories in Room fetcher - " + it.size) }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
        else
        {
            // Online, the same business id is sent under the "Business" key, so both paths select
            // by one value.
            val query = QueryRequest().equals("Business", filterId)
            return kinveyApi.getCatalogCategories(query)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
    }

    fun getRanges(businessId: String, catId: String): Observable<MutableList<Range>> {
        if(PreferenceHelpers.getCatalogLastSynced(TorvaTroApplication.instance) != null)
        {
            // The DAO takes category first and business second, while the server query below names
            // both keys explicitly; a swapped argument here would silently return no ranges.
            return Observable.just(TorvaTroApplication.offlineDatabase)
                .map { it.rangesDao().getAllBlocking(catId, businessId) }
                .doOnNext { Log.i("FPS", "Ranges in Room fetcher - " + it.size) }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
        else
        {
            val query = QueryRequest().equals("categoryId", catId).equals("businessId", businessId)
            return kinveyApi.getCatalogRanges(query)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
    }

    /**
     * Offline, the first onErrorReturn turns a failed lookup into an empty Range, which the filter
     * then drops because its rangeId is null. A null returned by the DAO is caught the same way,
     * since RxJava 2's map rejects null. When the cache hits and the server answers, subscribers
     * get two emissions. If the server call fails, the second onErrorReturn emits an empty Range
     * with a null rangeId and the stream completes normally, so callers must check rangeId.
     */
    fun getRangeById(rangeId: String): Observable<Range> {
        if(PreferenceHelpers.getCatalogLastSynced(TorvaTroApplication.instance) != null)
        {
            // Emits the cached range (if any) followed by the one from the server
            return Observable.just(TorvaTroApplication.offlineDatabase)
                .map { it.rangesDao().get(rangeId) }
                .onErrorReturn { Range() }
                .filter { it.rangeId != null }
                .mergeWith(kinveyApi.getRangeById(rangeId))
                .onErrorReturn { Range() }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
        else{
            return kinveyApi.getRangeById(rangeId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
    }

    fun searchRanges(searchString: String): Observable<MutableList<Range>> {
        // The search text goes under "searchString" as given, with no encoding.
        val query = QueryRequest().equals("searchString", searchString)
        return kinveyApi.searchRanges(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getProductTreeHierarchy(rangeId: String): Observable<MutableList<ProductHierarchyNode>> {
        // The query is built before the branch, so the offline path can reuse it when it falls
        // back to the server.
        val query = QueryRequest().equals("rangeId", rangeId)
        if(PreferenceHelpers.getCatalogLastSynced(TorvaTroApplication.instance) != null)
        {
            // An empty local list counts as a miss. For example, zero cached nodes for this range
            // triggers the server request, and a non-empty list is emitted without contacting the
            // server.
            return Observable.just(TorvaTroApplication.offlineDatabase)
                .map { it.productHierarchyDao().getAllBlocking(rangeId) }
                .flatMap { if(it.size == 0) kinveyApi.getProductTreeHierarchy(query) else Observable.just(it) }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
        else
        {
            return kinveyApi.getProductTreeHierarchy(query)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
    }

    /**
     * With selections null, only the node condition is sent. An empty list still adds a "filters"
     * condition holding an empty list.
     */
    fun getProductListFilters(nodeOid: String, selections: List<FilterSelection>? = null): Observable<MutableList<ProductListFilter>> {
        val query = QueryRequest().equals("nodeOid", nodeOid)
        selections?.let{ query.equals("filters", it.map { it.filter }) }
        return kinveyApi.getProductListFilters(query)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }

    /**
     * Only subscribeOn is applied, so results arrive on an io thread and a caller touching views
     * must switch to the ui thread itself.
     */
    fun getProductCommerceConnector(comref: String): Observable<MutableList<DealerResponse>> {
        return kinveyApi.getProductCommerceConnector(CommerceConnectorRequest(comref))
            .subscribeOn(scheduler.io())
    }

    /**
     * Like the commerce connector call, this one and its overload below leave delivery on the io
     * thread.
     */
    fun getProductRelationship(productId: String): Observable<MutableList<ProductRelationshipResponse>> {
        return kinveyApi.getProductRelations(ProductRelationshipRequest(productId))
            .subscribeOn(scheduler.io())
    }

    /**
     * The overload takes an optional category and calls the list endpoint, which returns the same
     * response type as the single-product form.
     */
    fun getProductRelationship(productId: String, category: String?): Observable<MutableList<ProductRelationshipResponse>> {
        return kinveyApi.getProductRelationsList(ProductRelationshipListRequest(productId, category))
            .subscribeOn(scheduler.io())
    }

    /**
     * The offset defaults to 0, so a first page needs only a limit; the next page of 20 would pass
     * limit 20 and offset 20.
     */
    fun getProductList(nodeId: String, filters: MutableList<FilterSelection>, limit: Int, offset: Int = 0): Observable<MutableList<Product>> {

        // The filters condition is always part of the query, even when the list is empty, so the
        // server fallback sends the same shape of request in both branches.
        val query = QueryRequest().equals("nodeOid", nodeId).equals("filters", filters.map { it.filter })

        // The offline catalog is used only when no filter is selected, because the local read
        // below takes no filter arguments.
        if(filters.isNullOrEmpty() && PreferenceHelpers.getCatalogLastSynced(TorvaTroApplication.instance) != null)
        {
            // Counting first decides the source. With a count of 35, limit 20 and offset 20, the
            // DAO returns rows 21 to 35; with a count of 0, the same limit and offset go to the
            // server.
            val db = TorvaTroApplication.offlineDatabase
            // Use the offline catalog when it holds products for this node, otherwise query the server
            return Observable.just(db)
                .map { it.productsDao().getCount(nodeId) }
                .flatMap { if(it > 0) Observable.just(db).map { it.productsDao().get(nodeId, limit, offset) } else getProductList(query, limit, offset) }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
        else
        {
            return getProductList(query, limit, offset)
        }
    }


    /**
     * Looks up several products at once by matching any of the given commercial references, with
     * no limit or offset.
     */
    fun getProductList(productCommRefs: Array<String>): Observable<MutableList<Product>> {
        return getProductList(QueryRequest().contains("commercialReference", productCommRefs))
    }

    /**
     * All server product-list requests pass through here and get their thread switching; limit and
     * offset stay null unless a caller gives them.
     */
    private fun getProductList(query: QueryRequest, limit : Int? = null, offset : Int? = null): Observable<MutableList<Product>> {
        return kinveyApi.getProductList(query, limit, offset)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())

    }


    /**
     * With useCache false, the local copy is skipped and only the server result is emitted.
     * skipAddToRecentlyViewed is forwarded to the API unchanged, with null allowed.
     */
    fun getProduct(productId: String, skipAddToRecentlyViewed: Boolean? = null,
                   useCache: Boolean = true
    ): Observable<Product>{
        // Offline, a cached product with a null or blank commercialReference is treated as absent
        // and filtered out. A DAO failure becomes such an empty Product, so the filter drops it as
        // well. A server failure still reaches subscribers as an empty Product that has no
        // commercialReference.
        if(PreferenceHelpers.getCatalogLastSynced(TorvaTroApplication.instance) !=null && useCache) {
            // Emits the cached product (if any) followed by the one from the server
            return Observable.just(TorvaTroApplication.offlineDatabase)
                .map { it.productsDao().get(productId) }
                .onErrorReturn { Product() }
                .filter { !it.commercialReference.isNullOrBlank() }
                .mergeWith(kinveyApi.getProduct(productId, skipAddToRecentlyViewed))
                .onErrorReturn { Product() }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
        else{
            return kinveyApi.getProduct(productId,skipAddToRecentlyViewed)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
        }
    }

    fun getProductSuggestions(productCommRef: String, limit: Int): Observable<MutableList<Product>> {
        // The typed reference goes under "productComRefStart", and the limit is passed to the API
        // separately.
        val query = QueryRequest().equals("productComRefStart", productCommRef)
        return kinveyApi.getProductSuggestions(query, limit)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getProductIdentifiers(eanCode: String): Observable<ProductIdentifierResponse>{
        // The scanned code is wrapped in a request body rather than a query string.
        val eanRequest = EanCodeRequest(eanCode)
        return kinveyApi.getProductIdentifiers(eanRequest)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun searchProducts(query: String): Observable<SearchProductResponse> {
        // This search posts a request body and returns one response object, unlike
        // searchProductsBy below, which sends a query and gets a product list.
        val searchProductRequest = SearchProductRequest(query)
        return kinveyApi.searchProducts(searchProductRequest)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun searchProductsBy(searchString: String): Observable<MutableList<Product>> {
        val query = QueryRequest().equals("searchString", searchString)
        // Both nulls are passed to the API for its two optional arguments, so no paging values are
        // sent.
        return kinveyApi.searchProducts(query, null, null)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getFAQList(queryValue : String, faqType : FAQType) : Observable<MutableList<FAQ>> {
        // PRODUCT_FAQ matches by commercial reference and RANGE_FAQ by range id. Every other
        // FAQType falls to the generic "query" key with the same value.
        val query = when(faqType){
            FAQType.PRODUCT_FAQ -> QueryRequest().equals("commercialReference", queryValue)
            FAQType.RANGE_FAQ -> QueryRequest().equals("rangeId", queryValue)
            else -> QueryRequest().equals("query", queryValue)
        }
        return kinveyApi.getFaqList(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getFAQDetails(faqId : String) : Observable<FAQDetails>{
        return kinveyApi.getFaqDetails(faqId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getGreenPremium(commercialReference: String): Observable<GreenPremium> {
        val greenPremiumRequest = GreenPremiumRequest(commercialReference)
        return kinveyApi.getGreenPremium(greenPremiumRequest)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getEmailSuggestions(prefix: String): Observable<MutableList<EmailSuggestionsResponse>> {
        // The typed prefix is sent in a body to the user search endpoint, and the emitted list
        // holds matching suggestions.
        val body = SearchUserRequest(prefix)
        return kinveyApi.searchUsers(body)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun saveCase(case: Case): Observable<Case> {
        return kinveyApi.saveCase(case)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getAccounts(): Observable<MutableList<Account>> {
        return kinveyApi.getAccounts()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }

    fun getAccountById(accountId: String): Observable<Account> {
        return kinveyApi.getAccountById(accountId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }

    fun saveAccount(account: Account): Observable<Account> {
        return kinveyApi.saveAccount(account)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }

    fun updateAccount(account: Account): Observable<Account> {
        // The account's own _id is used as the path id alongside the full body, so it must be set;
        // an account never saved has no id to update.
        return kinveyApi.updateAccount(account._id, account)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }

    fun deleteAccount(accountId: String): Observable<DeleteResponse> {
        return kinveyApi.deleteAccount(accountId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }

    /**
     * With a page size of 20, the third page is skip 40. Each filter field adds a condition only
     * when set, so an empty DocumentFiltersData asks for all documents.
     */
    fun getDocuments(filter : DocumentFiltersData, limit: Int = 20, skip : Int = 0) : Observable<Document>{
        val query = QueryRequest()
        // The locale filter's id is sent as "edmsId", the same key the document-type query uses
        // for the chosen locale.
        filter.locale?.let { query.equals("edmsId", it.id)}
        filter.docType?.let { query.equals("docTypeId", it.id)}
        return kinveyApi.getDocuments(query, limit, skip)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * No schedulers are applied, so the request runs on whatever thread subscribes and results
     * arrive there too.
     */
    fun getLanguageDocumentFilters(documentQuery: DocumentQuery) : Observable<MutableList<DocumentFilter>>{
        val query = createFindDocumentLocaleFilter(documentQuery)
        return kinveyApi.getDocumentFilters(query)
    }

    fun getDocTypesFilter(documentQuery: DocumentQuery, locale: String):  Observable<MutableList<DocumentFilter>>{
        // The types list is counted within the given locale, because createFindDocumentTypeQuery
        // adds it as "edmsId".
        val query = createFindDocumentTypeQuery(documentQuery, locale)
        return kinveyApi.getDocumentTypesFilters(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * Chains two requests: the first gets the language counts and the second the type counts for
     * the caller's locale. Both results are gathered into one response, emitted once.
     */
    fun getLanguageAndDocumentType(documentQuery: DocumentQuery, locale: String?) : Observable<LanguageAndDocumentResponse>{
        // This one result object is captured by the chain and filled in step by step. Subscribing
        // to the same Observable twice writes both runs into the same instance.
        val finalData = LanguageAndDocumentResponse()
        val queryLocale = createFindDocumentLocaleFilter(documentQuery)
        return kinveyApi.getDocumentFilters(queryLocale).flatMap{ documentFilter ->
            finalData.localeFilter = documentFilter
            // Document types are only requested for a locale present in the returned filters
            val localeId = documentFilter.find { it.id == locale }?.id
            // When locale is null or no returned filter has that id, the second request is skipped
            // and docTypeFilter becomes an empty list while localeFilter is still filled.
            if(localeId != null) {
                val queryDocType = createFindDocumentTypeQuery(documentQuery, localeId)
                kinveyApi.getDocumentTypesFilters(queryDocType)
            } else {
                Observable.just(mutableListOf())
            }
        }.flatMap { docTypeDocument ->
            finalData.docTypeFilter = docTypeDocument
            // Emits the object once both fields are set, since by this point the first step has
            // already stored the locale list.
            Observable.just(finalData)
        }.subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * Gives the base document condition grouped by language, so the server returns one count entry
     * per language.
     */
    private fun createFindDocumentLocaleFilter(documentQuery: DocumentQuery): QueryRequest {
        val query = QueryRequest()
        populateQuery(query, documentQuery)
        query.equals("countBy", "language")
        return query
    }

    /**
     * Adds the chosen locale and groups by document-type group, so the counts cover only documents
     * in that language.
     */
    private fun createFindDocumentTypeQuery(documentQuery: DocumentQuery, locale: String): QueryRequest{
        val query = QueryRequest()
        populateQuery(query, documentQuery)
        query.equals("edmsId", locale)
        query.equals("countBy", "docTypeGroup")
        return query
    }

    /**
     * Adds exactly one condition picked by the query type; the same value is sent under a
     * different key for each.
     */
    private fun populateQuery(query: QueryRequest, documentQuery: DocumentQuery) {
        when(documentQuery.type) {
            DocumentType.RANGE -> {
                query.equals("rangeId", documentQuery.value)
            }
            DocumentType.PRODUCT -> {
                query.equals("productCommRef", documentQuery.value)
            }
            DocumentType.SEARCH -> {
                // Only free-text search values are URL-encoded as UTF-8, so spaces and symbols
                // survive the query string. Range ids and product references are sent as they are.
                query.equals("searchString", URLEncoder.encode(documentQuery.value, "UTF-8"))
            }
        }
    }

    /**
     * The page number is sent as text, and purchaser and business unit are added only when
     * non-null, so omitting them asks for the user's default scope.
     */
    fun getOrderTrack(page: Int, purchaserId: String?, businessUnit: String?) : Observable<MutableList<OrderTrack>> {
        val query = QueryRequest()
            .equals("page", page.toString())

        purchaserId?.let{ query.equals("purchaserId", purchaserId)}
        businessUnit?.let{query.equals("businessUnit", businessUnit)}

        return kinveyApi.getOrderTrack(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getOrderTrackBy(searchType: String?, searchString: String?, page: Int, purchaserId: String?,businessUnit: String?): Observable<MutableList<OrderTrack>> {
        // Unlike purchaser and business unit, searchType and searchString are added even when
        // null.
        val query = QueryRequest()
            .equals("type", searchType)
            .equals("searchString", searchString)
            .equals("page", page.toString())

        purchaserId?.let{ query.equals("purchaserId", purchaserId)}
        businessUnit?.let{query.equals("businessUnit", businessUnit)}

        return kinveyApi.getOrderTrackBy(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getOrderTrackSearch(searchString: String, purchaserId: String?, businessUnit: String?): Observable<MutableList<OrderSearchCount>> {
        // The fixed type "count" makes the same search return counts per category instead of
        // orders.
        val query = QueryRequest()
            .equals("type", "count")
            .equals("searchString", searchString)

        purchaserId?.let{ query.equals("purchaserId", purchaserId)}
        businessUnit?.let{query.equals("businessUnit", businessUnit)}

        return kinveyApi.getOrderTrackSearch(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getOrderAvailableFilters() : Observable<MutableList<OrderSearchCount>>{
       return kinveyApi.getOrderAvailableFilters()
           .subscribeOn(scheduler.io())
           .observeOn(scheduler.ui())
    }

    fun getOrderTrackByOrderNumber(orderNumber: String, businessUnit: String?, purchaserID: String?): Observable<MutableList<OrderDetails>> {
        // The fixed type "details" selects the per-order detail response for one order number.
        val query = QueryRequest()
            .equals("type", "details")
            .equals("orderNumber", orderNumber)

        businessUnit?.let{query.equals("businessUnit", businessUnit)}
        purchaserID?.let { query.equals("purchaserId", purchaserID) }

        return kinveyApi.getOrderTrackByOrderNumber(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getOrderDeliveryDetails(seOrderRefNo: String, lineNumber: String, purchaserID: String?): Observable<OrderDeliveryDetails> {
        // The order reference and line number identify one order line, and the purchaser id is
        // optional.
        return kinveyApi.getOrderDeliveryDetails(OrderDeliveryDetailsRequest(seOrderRefNo, lineNumber, purchaserID))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * Returns the API Observable without any scheduler, as does getAssetById below, so subscribing
     * on the main thread runs the request there.
     */
    fun getAllAssets() = kinveyApi.getAllAssets()

    fun getAssetById(assetId: String) = kinveyApi.getAssetById(assetId)

    fun getAsset(commercialReference: String, serialNumber: String) : Observable<MutableList<Asset>> {
        // Both the commercial reference and the serial number must match, so at most the assets
        // for that exact pair come back.
        val query = QueryRequest().equals("commercialReference", commercialReference).equals("serialNumber", serialNumber)
        return kinveyApi.getAsset(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun createAsset(asset: Asset): Observable<Asset> {
        return kinveyApi.createAsset(asset)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun deleteAsset(assetId: String): Observable<DeleteResponse> {
        return kinveyApi.deleteAsset(assetId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }


    fun updateAsset(asset: Asset): Observable<Asset> {
        // The asset's _id serves as the path id for the update and must already be set.
        return kinveyApi.updateAsset(asset._id, asset)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getAssetVerificationUrl(commercialReference: String?, serialNumber: String?, address: String?) : Observable<AssetVerificationUrl> {
        // All three values are optional and go to the server inside one request body.
        return kinveyApi.getAssetVerificationUrl(AssetVerificationRequest(commercialReference, serialNumber, address))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getPriceAndAvailability(commercialReference: String, account: TemporaryAccount?,
                              businessUnit: String?, quantity: Int) : Observable<MutableList<PriceAndAvailabilityResponse>>{
        // Only the purchaserID is taken from the temporary account; with no account it is sent as
        // null.
        return kinveyApi.getPriceAndAvailability(PriceAndAvailabilityRequest(commercialReference, account?.purchaserID, businessUnit, quantity))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getTemporaryAccounts(searchString: String, businessUnit: String? = null): Observable<MutableList<TemporaryAccount>> {
        return kinveyApi.getTemporaryAccount(TemporaryAccountRequest(searchString, businessUnit))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }


    fun getRetailers(userCountry: String?, centre_lat: Double, centre_lng: Double,
                     maxDistanceValue: Int, request_page: Int, type: String,
                     filterByEmail: Boolean): Observable<MutableList<Retailer>> {
        // Coordinates, distance, page and the email flag go in as numbers and a Boolean, not as
        // text the way the order queries send page. userCountry is added even when null.
        val query = QueryRequest().equals("country", userCountry)
            .equals("centre_lat", centre_lat)
            .equals("centre_lng", centre_lng)
            .equals("distance", maxDistanceValue)
            .equals("page", request_page)
            .equals("type", type)
            .equals("filterByEmail", filterByEmail)
        return kinveyApi.getRetailers(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * Packs the six lists into one response in the order the constructor takes them; used only as
     * the zip combiner below.
     */
    private fun addSiteNameFunc(configs: List<RegistrationConfig>, stateProvince: List<StateProvinceData>,
                                jobFunction: List<PrmRegistrationData>, annualSales: List<PrmRegistrationData>,
                                employeeSize: List<PrmRegistrationData>, companySpeciality: List<PrmRegistrationData>): RegistrationConfigResponse {
        return RegistrationConfigResponse(configs,stateProvince,jobFunction,annualSales,employeeSize,companySpeciality)
    }

    /**
     * Zip waits for all six requests and combines their first items into one response. If any
     * request fails the whole result fails, and if one emits nothing no response is produced. Only
     * the state/province request is limited by country; the other five are fetched without
     * conditions.
     */
    fun getPrmRegistrationConfig(countryCode: String): Observable<RegistrationConfigResponse> {
        val combineFunc = io.reactivex.functions.Function6 { configs: List<RegistrationConfig>, stateProvince: List<StateProvinceData>,jobFunction: List<PrmRegistrationData>,annualSales: List<PrmRegistrationData>,employeeSize: List<PrmRegistrationData>,companySpeciality: List<PrmRegistrationData> ->
            addSiteNameFunc(configs,stateProvince,jobFunction,annualSales,employeeSize,companySpeciality)
        }
        val query = QueryRequest().equals("countryCode", countryCode)
        return Observable.zip(kinveyApi.getPrmRegistrationConfig(), kinveyApi.getCompanyState(query),
            kinveyApi.getJobFunction(), kinveyApi.getAnnualSales(), kinveyApi.getEmployeeSize(), kinveyApi.getCompanySpeciality(), combineFunc)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }


    fun getCompanyState(countryCode: String): Observable<MutableList<StateProvinceData>> {
        // Same country condition as the state request inside getPrmRegistrationConfig, for screens
        // that need only the states after the country changes.
        val query = QueryRequest().equals("countryCode", countryCode)
        return kinveyApi.getCompanyState(query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }


    fun registrationPrmUser(params: MutableMap<String, String>?): Observable<PrmStatusWrapper> {
        // The form fields are passed as a raw map, null allowed, and the server's status comes
        // back wrapped.
        return kinveyApi.registrationPrmUser(params)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * A null searchString sends no query, so the server returns unfiltered eligible products.
     * Otherwise the text becomes an anchored regex, for example "AB1" gives "^AB1", matching
     * references that start with it. The text is not escaped, so regex symbols in it keep their
     * regex meaning.
     */
    fun getEligibleProducts(limit: Int, offset: Int, searchString: String? = null): Observable<List<ProductReward>> {
        val query = searchString?.let { QueryRequest().regex("commercialReference", "^${searchString}") }
        return kinveyApi.getProductRewards(limit, offset, query)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getInvoiceAccounts(): Observable<InvoiceAccountResponse> {
        return kinveyApi.getInvoiceAccounts()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getInvoiceForm(): Observable<InvoiceForm> {
        return kinveyApi.getInvoiceForm()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    fun getProfile(): Observable<RewardProfile> {
        return kinveyApi.getProfile()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * No schedulers are applied, so the caller picks the threads. The content type is passed
     * separately from the file name in the body.
     */
    fun getInvoiceUploadUrl(contentType: String, fileName: String): Observable<UploadUrlResponse> {
        return kinveyApi.getFileUploadUrl(contentType, UploadUrlRequest(fileName))
    }

    /**
     * Subscribes internally and returns nothing, so callers cannot wait for, cancel or react to
     * the upload. A failure is only written to the log, and success is ignored.
     */
    fun postInvoice(name: String, selectedDate: Date, account: String, files: MutableList<String>) {
        // The date is sent as year-month-day text with no time part.
        val dateFormat = asString(selectedDate, "yyyy-MM-dd")
        kinveyApi.postInvoice(PostInvoiceRequest(name, dateFormat, account, files))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ }, { Log.e("TorvaTroRepository", "postInvoice failed", it) })
    }

    fun deleteFile(fileId: String): Observable<DeleteResponse> {
       // Deletes an uploaded file by its id, with the server's delete response delivered on the ui
       // thread.
       return kinveyApi.deleteFile(fileId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

}

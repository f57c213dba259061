/*
 * Implements the product repository by building catalog paths, query maps and request bodies and
 * sending them through amplifySDK get/post calls, or through asyncTasks for product-list queries
 * and favorite syncing. Several results are enriched before return: comparison and favorite state
 * are applied through comparisonManager and favoriteDataStore, and document lists pass through
 * flush on each element. Document filter and listing calls map a DocumentQuery type to a single
 * query key, either via populateQuery or inline in findDocuments. Fetching a lite product also
 * records it as recently viewed through recentlyViewedDao. getLanguageAndDocumentType chains two
 * filter requests: languages first, then document types for the matching locale.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.base.RetailersRequest
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.data.remote.FavoriteProduct
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.CountryCityResponse
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.torvaTro.base.model.DocumentType
import com.welvibex.torvaTro.base.model.GreenPremium
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductListFilter
import com.welvibex.torvaTro.base.model.ProductSuggestionsPA
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.network.CommerceConnectorRequest
import com.welvibex.torvaTro.base.model.network.DatasheetRequest
import com.welvibex.torvaTro.base.model.network.DatasheetResponse
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.base.model.network.DealersRequest
import com.welvibex.torvaTro.base.model.network.GreenPremiumRequest
import com.welvibex.torvaTro.base.model.network.LanguageAndDocumentResponse
import com.welvibex.torvaTro.base.model.network.ProductIdentifierResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipListRequest
import com.welvibex.torvaTro.base.model.network.ProductRelationshipRequest
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.base.model.network.PublicPriceRequest
import com.welvibex.torvaTro.base.model.network.SearchProductRequest
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.AsyncTaskBody
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.welvibex.torvaTro.kinvey.AsyncType
import com.welvibex.torvaTro.kinvey.get
import com.welvibex.torvaTro.kinvey.post
import com.welvibex.torvaTro.persistance.RecentlyViewedDao
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import com.welvibex.torvaTro.utils.DateTimeUtils

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.Default and is used only by getDocumentsFilterData; every
 * other method runs on the caller's coroutine context.
 */
class ProductRepositoryImpl(
    private val amplifySDK: AmplifySDK,
    private val favoriteDataStore: FavoriteDataStore,
    private val asyncTasks: AsyncTasks,
    private val comparisonManager: ProductComparisonManager,
    private val recentlyViewedDao: RecentlyViewedDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ProductRepository {
    /**
     * Shared by the five document-listing methods: getSubstitutionDocuments,
     * findDefaultDocumentsForProduct, getKeyDocuments, findDefaultDocumentsForRange and
     * findDocuments.
     */
    private val catalogDocumentPath = "/catalog/document"

    /**
     * Calls flush on each document in place and hands back the same list, so a network result can
     * be wrapped directly; an empty list is returned unchanged.
     */
    private fun flush(documents: List<Document>): List<Document> {
        documents.forEach { it.flush() }
        return documents
    }

    override suspend fun getProductLiteByProductId(
        productId: String,
        eShopCityName: String?
    ): Product {
        var productFullPath = "/catalog/product-lite/$productId"
        // The city is appended only when it is non-null and non-empty: productId "A9F" with city
        // "Pune" gives "/catalog/product-lite/A9F?eshopCityName=Pune", while null or "" leaves
        // just "/catalog/product-lite/A9F".
        if (eShopCityName?.isNotEmpty() == true) {
            productFullPath += "?eshopCityName=$eShopCityName"
        }
        // Parameters are null because any query string is already part of the path.
        val product = amplifySDK.get<Product>(productFullPath, null)
        favoriteDataStore.isInFavorites(product)
        comparisonManager.isInComparisonProducts(product)

        // Every product returned by this method carries isFromNetwork = true.
        product.isFromNetwork = true

        // The history entry is typed "product"; query falls back to an empty string when
        // shortDescription is null, while description keeps the null, and updatedAt is the current
        // UTC time.
        val recentlyViewed = RecentlyViewed(
            type = "product",
            query = product.shortDescription ?: "",
            pictureUrl = product.pictureUrl,
            description = product.shortDescription,
            rangeName = null,
            productId = product.productId,
            updatedAt = DateTimeUtils.toCurrentUtcTime()
        )
        // The insert completes before the product is returned, so a failure in the dao propagates
        // and the caller gets no product.
        this.recentlyViewedDao.insert(recentlyViewed)

        return product
    }

    override suspend fun getSubstitution(productId: String): List<Product.GroupSubstitute> {
        val path = "/catalog/substitute"
        // The product id is sent under the key "commercialRef".
        val parameters = mapOf("commercialRef" to productId)

        return amplifySDK.get(path, parameters)
    }

    override suspend fun getRetailers(retailersRequest: RetailersRequest): List<Retailer> {

        val path = "/catalog/retailer"

        val parameters = HashMap<String, String>()

        // Only userCountry and sortType are optional; the other fields are always added, converted
        // to strings (a centreLat of 48.85 is sent as "48.85"), and sortType contributes its type
        // field under "sortby".
        retailersRequest.userCountry?.let { parameters["country"] = it }
        retailersRequest.centreLat.let { parameters["centre_lat"] = it.toString() }
        retailersRequest.centreLng.let { parameters["centre_lng"] = it.toString() }
        retailersRequest.maxDistanceValue.let { parameters["distance"] = it.toString() }
        retailersRequest.requestPage.let { parameters["page"] = it.toString() }
        retailersRequest.type.let { parameters["type"] = it }
        retailersRequest.filterByEmail.let { parameters["filterByEmail"] = it.toString() }
        retailersRequest.sortType?.run { parameters["sortby"] = this.type }

        return amplifySDK.get(path, parameters)
    }

    override suspend fun getProductListFilters(
        nodeOid: String,
        selections: List<FilterSelection>?
    ): List<ProductListFilter> {
        val path = "/catalog/product-filter"

        // Selections may be null and are passed into the request body as they are.
        val requestBody = ProductFilterRequest(nodeOid, selections)

        return amplifySDK.post<List<ProductListFilter>>(path, requestBody)
    }

    override suspend fun getDocumentFilters(documentQuery: DocumentQuery): List<DocumentFilter> {
        val path = "/catalog/document-filter"

        // Same endpoint as getDocumentTypesFilters; the two differ only in the countBy value and
        // the extra edmsId key added there.
        val parameters = populateQuery(hashMapOf(), documentQuery)
        parameters["countBy"] = "language"

        return amplifySDK.get(path, parameters)
    }

    override suspend fun getDocumentTypesFilters(
        documentQuery: DocumentQuery,
        locale: String
    ): List<DocumentFilter> {
        val path = "/catalog/document-filter"

        val parameters: HashMap<String, String> = populateQuery(hashMapOf(), documentQuery)
        // The locale goes under edmsId, the same key findDocuments uses for the selected locale's
        // id.
        parameters["edmsId"] = locale
        parameters["countBy"] = "docTypeGroup"

        return amplifySDK.get(path, parameters)
    }

    /**
     * Adds exactly one key for RANGE, PRODUCT or SEARCH and nothing for any other type; it mutates
     * and returns the given map so callers can add further keys. Only search strings are
     * URL-encoded; range ids and product references are sent raw.
     */
    private fun populateQuery(parameters: HashMap<String, String>, request: DocumentQuery): HashMap<String, String> {
        when (request.type) {
            DocumentType.RANGE -> {
                parameters["rangeId"] = request.value
            }
            DocumentType.PRODUCT -> {
                parameters["productCommRef"] = request.value
            }
            DocumentType.SEARCH -> {
                parameters["searchString"] = request.value.urlEncoded
            }
            else -> {}
        }
        return parameters
    }

    override suspend fun getDocumentsFilterData(filter: DocumentFiltersData?): List<DocumentFiltersData> {
        return withContext(dispatcher) {
            // A null filter yields an empty list without calling documentsFilterData; otherwise
            // the work runs on the injected dispatcher.
            filter?.let { documentsFilterData(it) }.orEmpty()
        }
    }

    override suspend fun getLanguageAndDocumentType(
        documentQuery: DocumentQuery,
        locale: String
    ): LanguageAndDocumentResponse {
        val response = LanguageAndDocumentResponse()
        val localeFilter = getDocumentFilters(documentQuery)
        response.localeFilter = localeFilter

        // The second request is made only when a language filter has an id equal to locale: with
        // locale "en" and filter ids "en" and "fr", document types are requested with edmsId=en;
        // with locale "de" no request is made and docTypeFilter is empty.
        val localeMatch = localeFilter.find { it.id == locale }
        if (localeMatch == null) {
            response.docTypeFilter = listOf()
        }
        else localeMatch.id?.let {
            response.docTypeFilter = getDocumentTypesFilters(documentQuery, it) ?: listOf()
        } ?: run {
            response.docTypeFilter = listOf()
        }
        return response
    }

    override suspend fun getSubstitutionDocuments(productCommRef: String): List<Document> {
        val path = catalogDocumentPath
        // Substitution documents are requested with the flag value "1" alongside the product
        // reference.
        val parameters = mapOf("product" to productCommRef, "subsDocuments" to "1")

        return flush(amplifySDK.get(path, parameters))
    }

    override suspend fun findDefaultDocumentsForProduct(
        productCommRef: String,
        pageSize: Int,
        skip: Int
    ): List<Document> {
        val path = catalogDocumentPath
        // Paging is offset-based: pageSize 20 with skip 40 asks for items 41 to 60. Note the
        // argument order here is pageSize then skip, whereas findDocuments takes skip then
        // pageSize.
        val parameters = mapOf(
            "productCommRef" to productCommRef,
            "defaultDocuments" to "true",
            "limit" to pageSize.toString(),
            "skip" to skip.toString()
        )

        return flush(amplifySDK.get(path, parameters))
    }

    override suspend fun getKeyDocuments(
        locale: String,
        profileCode: String
    ): List<Document> {
        val path = catalogDocumentPath
        // Key documents are selected by locale and profile code only, with no paging keys.
        val parameters = mapOf(
            "locale" to locale,
            "profileCode" to profileCode
        )

        return flush(amplifySDK.get(path, parameters))
    }

    override suspend fun findDefaultDocumentsForRange(
        rangeId: String,
        pageSize: Int,
        skip: Int
    ): List<Document> {
        val path = catalogDocumentPath
        val parameters = mapOf(
            "rangeId" to rangeId,
            "defaultDocuments" to "true",
            "limit" to pageSize.toString(),
            "skip" to skip.toString()
        )

        return flush(amplifySDK.get(path, parameters))
    }

    override suspend fun findDocuments(
        filter: DocumentFiltersData,
        skip: Int,
        pageSize: Int
    ): List<Document> {
        val path = catalogDocumentPath
        val parameters = HashMap<String, String>()

        // Same type-to-key mapping as populateQuery, written inline; search values are URL-encoded
        // and other types add no key.
        when (filter.query.type) {
            DocumentType.RANGE -> parameters["rangeId"] = filter.query.value
            DocumentType.PRODUCT -> parameters["productCommRef"] = filter.query.value
            DocumentType.SEARCH -> parameters["searchString"] = filter.query.value.urlEncoded
            else -> {}
        }

        // Locale and document type narrow the listing only when the filter has them and their ids
        // are non-null.
        filter.locale?.id?.let { parameters["edmsId"] = it }
        filter.docType?.id?.let { parameters["docTypeId"] = it }

        parameters["skip"] = skip.toString()
        parameters["limit"] = pageSize.toString()

        return flush(amplifySDK.get(path, parameters))
    }

    override suspend fun getDatasheet(productId: String): DatasheetResponse {
        val path = "/catalog/product-datasheet"
        val parameters = DatasheetRequest(productId)

        return amplifySDK.post(path, parameters)
    }

    override suspend fun getProductRelationship(productId: String, limit: Int): List<ProductRelationshipResponse> {
        val path = "/catalog/product-relation"
        val parameters = ProductRelationshipRequest(productId, limit)

        val relatedProducts = amplifySDK.post<List<ProductRelationshipResponse>>(path, parameters)

        // Update favorites state for products
        relatedProducts.filter { it.items.isNotEmpty() }.run {
            favoriteDataStore.updateFavorites(this)
        }

        return relatedProducts
    }

    override suspend fun getProductRelationship(
        productId: String,
        category: String?
    ): List<ProductRelationshipResponse> {
        val path = "/catalog/product-relation"
        // Unlike the limit-based overload, this one filters by category and applies no favorite
        // state to the result.
        val parameters = ProductRelationshipListRequest(productId, category)

        return amplifySDK.post(path, parameters)
    }

    override suspend fun getGreenPremium(productId: String): GreenPremium {
        val path = "/catalog/product-green-premium"
        val parameters = GreenPremiumRequest(productId)

        return amplifySDK.post(path, parameters)
    }

    override suspend fun getProductIdentifiers(eanCode: String): ProductIdentifierResponse {
        val path = "/catalog/product-identifiers"
        val parameters = mapOf("eanCode" to eanCode)

        return amplifySDK.get(path, parameters)
    }

    override suspend fun getProductsDealers(commercialReferences: List<String>): List<DealersInfo> {
        val path = "/catalog/product-dealers"
        val parameters = DealersRequest(commercialReferences)

        return amplifySDK.post(path, parameters)
    }

    override suspend fun getProductCommerceConnector(
        comRef: String,
        zip: String?
    ): List<DealerResponse> {
        // Same endpoint as getProductsDealers but with a different request body, one reference
        // plus a zip code.
        val path = "/catalog/product-dealers"
        // A null zip code is sent as an empty string.
        val parameters = CommerceConnectorRequest(comRef, zip ?: "")

        return amplifySDK.post(path, parameters)
    }

    override suspend fun getPublicPrice(productId: String): List<Product.PublicPrice> {
        val path = "/catalog/public-price"
        val parameters = PublicPriceRequest(productId)

        return amplifySDK.post(path, parameters)
    }

    override suspend fun searchProducts(
        query: String,
        eshopCityName: String?
    ): SearchProductResponse {
        val path = "/catalog/search"
        // Uppercasing with Locale.ROOT keeps the result independent of the device language, so
        // "lc1d09" is always sent as "LC1D09".
        val parameters = SearchProductRequest(
            query.uppercase(Locale.ROOT),
            eshopCityName
        )

        return amplifySDK.post(path, parameters)
    }

    override suspend fun getProductList(
        nodeId: String,
        filters: List<FilterSelection>,
        limit: Int?,
        skip: Int?,
        cityName: String?
    ): List<Product> {
        val parameters = ProductListRequest(
            nodeOid = nodeId,
            filters = filters,
            limit = limit,
            skip = skip,
            eshopCityName = cityName
        )

        // Each run passes along the return value of its call, so the list given to
        // updateIsFavorite is whatever updateProducts returns, and the method returns whatever
        // updateIsFavorite returns.
        return getCatalogProducts(parameters).run {
            comparisonManager.updateProducts(this)
        }.run {
            favoriteDataStore.updateIsFavorite(this)
        }
    }

    override suspend fun getProductList(productCommRefs: Array<String>): MutableList<Product> {
        val parameters = ProductListRequest(commercialReference = productCommRefs)
        // No comparison or favorite state is applied to this result.
        return getCatalogProducts(parameters).toMutableList()
    }

    override suspend fun getProductListFromComparison(): List<Product> {
        // The references come from the comparison manager's current product list; an empty list
        // still produces a request.
        val parameters = ProductListRequest(commercialReference = comparisonManager.getProductList().toTypedArray())

        // Using also discards updateProducts's return value, so the raw catalog list, not a result
        // of updateProducts, reaches updateIsFavorite, unlike getProductList with a node id.
        return getCatalogProducts(parameters).also {
            comparisonManager.updateProducts(it)
        }.run {
            favoriteDataStore.updateIsFavorite(this)
        }
    }

    override suspend fun getCityList(): CountryCityResponse {
        // A city list already held in LocationDataStore is returned without a request; a fetched
        // list is not stored there by this method.
        if (LocationDataStore.cityList != null) {
            return LocationDataStore.cityList!!
        }
        val path = "/catalog/eshop/pincodes"
        return amplifySDK.get(path, null)
    }

    override suspend fun searchProductsBy(searchString: String, eShopCityName: String?): List<Product> {
        val parameters = ProductListRequest(searchString = searchString, eshopCityName = eShopCityName)
        return getCatalogProducts(parameters)
    }

    override suspend fun getProductSuggestions(productCommRef: String, limit: Int): List<Product> {
        val parameters = ProductListRequest(limit = limit, productComRefStart = productCommRef)
        return getCatalogProducts(parameters)
    }

    override suspend fun getProductSuggestionsPA(productCommRef: String, limit: Int): ProductSuggestionsPA {
        val path = "myse/products"
        val parameters = mapOf("searchString" to productCommRef)

        return amplifySDK.get(path, parameters)
    }

    /**
     * Wraps the request under the "body" key of a PRODUCTS_BY_QUERY async task. The anonymous
     * TypeToken keeps the generic List<Product> type at runtime, which erasure would otherwise
     * lose, and a null result becomes an empty list so callers never receive null.
     */
    private suspend fun getCatalogProducts(params: ProductListRequest): List<Product> {
        val asyncTaskBody = AsyncTaskBody(
            type = AsyncType.PRODUCTS_BY_QUERY.type,
            data = mapOf("body" to params)
        )

        return asyncTasks.start<List<Product>>(
            asyncTaskBody,
            object : TypeToken<List<Product>>() {}.type,
            120000L
        ) ?: listOf()
    }

    override suspend fun getCatalogCategories(filterId: String): List<Category> {
        val path = "/catalog/category"
        val parameters = mapOf("business" to filterId)

        return amplifySDK.get(path, parameters)
    }

    override suspend fun syncFavoriteProducts(productSyncRequest: ProductSyncRequest): List<FavoriteProduct> {
        val asyncTaskBody = AsyncTaskBody(
            type = AsyncType.SYNC_FAVORITE_PRODUCTS.type,
            data = mapOf("body" to productSyncRequest)
        )

        // Uses the same TypeToken approach as getCatalogProducts, with 20000L as the third
        // argument instead of 120000L, and returns the task result without an empty-list fallback.
        return asyncTasks.start<List<FavoriteProduct>>(
            asyncTaskBody,
            object : TypeToken<List<FavoriteProduct>>() {}.type,
            20000L
        )
    }

    override suspend fun getCartRetailers(cartRetailersRequest: CartRetailersRequest): CartResponse {
        val path = "/catalog/cart"
        // The caller's request object is posted as the body unchanged.
        val parameters = cartRetailersRequest

        return amplifySDK.post<CartResponse>(path, parameters)
    }

    override suspend fun getCartTransferInfo(cartTransferRequest: CartTransferRequest): CartTransferResponse {
        val path = "/catalog/cart/transfer"
        val parameters = cartTransferRequest

        return amplifySDK.post<CartTransferResponse>(path, parameters)

    }

    override suspend fun getDocumentsByPopularity(productCommRef: String): List<Document> {
        val path = "/catalog/document-by-popularity"
        val params = mapOf("productCommRef" to productCommRef)

        val popularityDocuments = amplifySDK.get<List<Document.PopularityApiDocument>>(path, params)

        // Each popularity entry becomes a Document with one file; a fresh random UUID serves as
        // the document's first two constructor arguments and as the file id, so the same document
        // gets a different id on every call and ids cannot match documents across calls.
        return popularityDocuments.map {
            val id = UUID.randomUUID().toString()
            val documentFile = DocumentFile().apply {
                this.id = id
                filename = it.filename
                reference = it.docref
                extension = it.extension
                filesize = it.size
                docUrl = it.url
                // Files built here are marked isDirectUrl, and the document title is left empty
                // because the popularity entries supply none.
                isDirectUrl = true
            }

            Document(
                id,
                id,
                reference = it.docref,
                title = "",
                files = listOf(documentFile)
            )
        }
    }
}

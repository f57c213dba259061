/*
 * Declares the suspending operations for fetching product, document, dealer, cart, favorite, city
 * and catalog data. Because every member is an abstract suspend function, callers need a
 * coroutine, and each implementation chooses where the data comes from. Default argument values
 * declared here are inherited by every implementation, since Kotlin overrides may not redeclare
 * them. Some calls are overloaded by parameter types, and a few return nullable results where
 * nothing may be found.
 */
package com.telbelia

import com.welvibex.torvaTro.base.RetailersRequest
import com.welvibex.torvaTro.base.data.remote.FavoriteProduct
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.CountryCityResponse
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.torvaTro.base.model.GreenPremium
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductListFilter
import com.welvibex.torvaTro.base.model.ProductSuggestionsPA
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.network.DatasheetResponse
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.base.model.network.LanguageAndDocumentResponse
import com.welvibex.torvaTro.base.model.network.ProductIdentifierResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection

interface ProductRepository {

    /**
     * Unlike the other list-returning calls, this one returns a MutableList, so callers may change
     * the result.
     */
    suspend fun getProductList(productCommRefs: Array<String>): MutableList<Product>

    /**
     * Passing a String node id selects this overload rather than the array one. limit, skip and
     * cityName each default to null.
     */
    suspend fun getProductList(nodeId: String, filters: List<FilterSelection>, limit: Int? = null, skip: Int? = null, cityName: String? = null): List<Product>

    suspend fun getProductListFromComparison(): List<Product>

    suspend fun getProductListFilters(nodeOid: String, selections: List<FilterSelection>? = null): List<ProductListFilter>

    suspend fun getProductIdentifiers(eanCode: String): ProductIdentifierResponse

    suspend fun getProductLiteByProductId(productId: String, eShopCityName: String? = null): Product

    /**
     * A call with only productId resolves here with a null category. Adding an Int argument
     * selects the limit overload below.
     */
    suspend fun getProductRelationship(productId: String, category: String? = null): List<ProductRelationshipResponse>

    suspend fun getProductRelationship(productId: String, limit: Int): List<ProductRelationshipResponse>

    suspend fun getProductSuggestions(productCommRef: String, limit: Int): List<Product>

    /**
     * Returns null rather than throwing when there is no result, unlike getProductSuggestions.
     */
    suspend fun getProductSuggestionsPA(productCommRef: String, limit: Int): ProductSuggestionsPA?

    suspend fun findDocuments(filter: DocumentFiltersData, skip: Int, pageSize: Int): List<Document>

    /**
     * Returns a nullable response. searchProductsBy below returns a non-null list, and its
     * eshopCityName has no default, so it must be passed even when null.
     */
    suspend fun searchProducts(query: String, eshopCityName: String? = null): SearchProductResponse?

    suspend fun findDefaultDocumentsForProduct(productCommRef: String, pageSize: Int, skip: Int): List<Document>

    /**
     * This call takes pageSize before skip, while findDocuments takes skip first. Both are Int, so
     * swapping them still compiles.
     */
    suspend fun findDefaultDocumentsForRange(rangeId: String, pageSize: Int, skip: Int): List<Document>

    /**
     * zip defaults to null when omitted.
     */
    suspend fun getProductCommerceConnector(comRef: String, zip: String? = null): List<DealerResponse>

    suspend fun getProductsDealers(commercialReferences: List<String>): List<DealersInfo>

    suspend fun getCartTransferInfo(cartTransferRequest: CartTransferRequest): CartTransferResponse

    suspend fun getCartRetailers(cartRetailersRequest: CartRetailersRequest): CartResponse

    suspend fun syncFavoriteProducts(productSyncRequest: ProductSyncRequest): List<FavoriteProduct>

    suspend fun getCityList(): CountryCityResponse

    suspend fun getDatasheet(productId: String): DatasheetResponse

    suspend fun searchProductsBy(searchString: String, eshopCityName: String?): List<Product>

    suspend fun getPublicPrice(productId: String): List<Product.PublicPrice>

    suspend fun getLanguageAndDocumentType(documentQuery: DocumentQuery, locale: String): LanguageAndDocumentResponse

    suspend fun getGreenPremium(productId: String): GreenPremium

    suspend fun getCatalogCategories(filterId: String): List<Category>

    suspend fun getDocumentFilters(documentQuery: DocumentQuery): List<DocumentFilter>

    suspend fun getDocumentTypesFilters(documentQuery: DocumentQuery, locale: String): List<DocumentFilter>

    /**
     * Accepts a null filter.
     */
    suspend fun getDocumentsFilterData(filter: DocumentFiltersData?): List<DocumentFiltersData>

    suspend fun getDocumentsByPopularity(productCommRef: String):List<Document>

    suspend fun getKeyDocuments(locale: String, profileCode: String):List<Document>

    suspend fun getSubstitution(productId: String):List<Product.GroupSubstitute>

    /**
     * The only document lookup whose list itself may be null.
     */
    suspend fun getSubstitutionDocuments(productCommRef: String):List<Document>?

    suspend fun getRetailers(retailersRequest: RetailersRequest): List<Retailer>
}

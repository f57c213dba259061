package com.se.module.sesearch.data.dataSource

import com.se.module.sesearch.core.auth.AuthHelper
import com.se.module.sesearch.core.network.ApiResult
import com.se.module.sesearch.core.network.NetworkClient
import com.se.module.sesearch.data.responses.GuidedSearchResponse
import com.se.module.sesearch.data.responses.SearchRequestBody
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.data.responses.SearchResultResponse

/**
 * Data source which handles the sending request to and recieving response from Apigee
 *
 * @param networkClient NetworkClient which is responsible for sending and recieving response from Apigee.
 * */
class SearchModuleDataSourceImp(
    private val networkClient: NetworkClient
) : SearchModuleDataSource {

    /**
     * Fetches the search suggestion from APIGEE
     *
     * @param request SearchRequestBody contains the query parameters required to fetch the search suggestions.
     * @return ApiResult<GuidedSearchResponse> which contains the response from Apigee.
     *
     */
    override suspend fun getSearchSuggestions(request: SearchRequestBody): ApiResult<GuidedSearchResponse> {
        // The token is read on every call rather than stored in this class, so each request uses
        // whatever AuthHelper returns at that moment.
        val token = AuthHelper.getApigeeToken()
        // The empty map passed third adds nothing, so the criteria travel only in the POST body.
        // The token goes in a Bearer Authorization header.
        return networkClient.request(
            method = NetworkClient.Method.POST,
            url = "/v1/reference-data/universal-search/suggestions",
            emptyMap(),
            requestBody = request,
            headers = mapOf("Authorization" to "Bearer $token"),
            parseResponseTo = GuidedSearchResponse::class.java
        )
    }

    /**
     * Fetches the search result from APIGEE
     *
     * @param request SearchResultRequestBody contains the query parameters required to fetch the search result.
     * @return ApiResult<SearchResultResponse> which contains the response from Apigee.
     *
     */
    override suspend fun getSearchResults(request: SearchResultRequestBody): ApiResult<SearchResultResponse> {
        // Same token lookup as for suggestions; the two endpoints differ only in path and response
        // type.
        val token = AuthHelper.getApigeeToken()

        return networkClient.request(
            method = NetworkClient.Method.POST,
            url = "/v1/reference-data/universal-search/search",
            emptyMap(),
            requestBody = request,
            headers = mapOf("Authorization" to "Bearer $token"),
            parseResponseTo = SearchResultResponse::class.java
        )

    }
}

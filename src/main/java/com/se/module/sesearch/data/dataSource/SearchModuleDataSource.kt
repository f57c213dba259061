package com.se.module.sesearch.data.dataSource

import com.se.module.sesearch.core.network.ApiResult
import com.se.module.sesearch.data.responses.GuidedSearchResponse
import com.se.module.sesearch.data.responses.SearchRequestBody
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.data.responses.SearchResultResponse

/**
 * Data source which handles the sending request to and recieving response from Apigee
 * */
interface SearchModuleDataSource {
    /**
     * Implementations look up a token before each request, so both methods suspend and must be
     * called from a coroutine.
     */
    suspend fun getSearchSuggestions(request: SearchRequestBody): ApiResult<GuidedSearchResponse>
    suspend fun getSearchResults(request: SearchResultRequestBody): ApiResult<SearchResultResponse>
}

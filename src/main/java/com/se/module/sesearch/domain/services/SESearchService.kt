/*
 * Declares the search contract: one call fetches guided suggestions for a request and another
 * fetches full search results, each wrapping its response or failure in a Result.
 */
package com.se.module.sesearch.domain.services

import com.se.module.sesearch.data.responses.GuidedSearchResponse
import com.se.module.sesearch.data.responses.SearchRequestBody
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.data.responses.SearchResultResponse

interface SESearchService {

    suspend fun getSuggestionSearch(requestBody: SearchRequestBody) : Result<GuidedSearchResponse>

    suspend fun getSearchResults(requestBody: SearchResultRequestBody) : Result<SearchResultResponse>

}

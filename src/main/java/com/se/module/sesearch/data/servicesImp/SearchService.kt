/*
 * Adapts the module's data source to the SESearchService contract. Each call forwards its request
 * body to the data source taken from DI and converts the returned ApiResult into a Kotlin Result,
 * passing errors through toSearchModuleException.
 */
package com.se.module.sesearch.data.servicesImp

import com.se.module.sesearch.core.di.DI
import com.se.module.sesearch.core.network.ApiResult
import com.se.module.sesearch.core.network.exception.toSearchModuleException
import com.se.module.sesearch.data.responses.GuidedSearchResponse
import com.se.module.sesearch.data.responses.SearchRequestBody
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.data.responses.SearchResultResponse
import com.se.module.sesearch.domain.services.SESearchService

internal class SearchService: SESearchService {

    /**
     * Resolved on first use rather than at construction, so the DI container must be populated
     * before either search call runs.
     */
    private val dataSource by lazy { DI.diContainer.data.searchModuleDataSource }

    override suspend fun getSuggestionSearch(requestBody: SearchRequestBody): Result<GuidedSearchResponse> {
        // Success unwraps the value, while Error becomes a failed Result carrying the converted
        // exception instead of being thrown.
        return when (val apiResponse = dataSource.getSearchSuggestions(requestBody)) {
            is ApiResult.Error -> Result.failure(apiResponse.error.toSearchModuleException())
            is ApiResult.Success -> Result.success(apiResponse.value)
        }
    }

    override suspend fun getSearchResults(requestBody: SearchResultRequestBody): Result<SearchResultResponse> {
        return when (val apiResponse = dataSource.getSearchResults(requestBody)) {
            is ApiResult.Error -> Result.failure(apiResponse.error.toSearchModuleException())
            is ApiResult.Success -> Result.success(apiResponse.value)
        }
    }
}

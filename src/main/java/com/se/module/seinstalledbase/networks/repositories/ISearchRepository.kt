/*
 * Declares suspending search calls: globalSearch and searchInProgressSwb both return
 * GlobalSearchResponse, while autocompleteCommRef also takes a query string and a
 * GuidedSearchRequest.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.models.GuidedSearchRequest
import com.se.module.seinstalledbase.models.GuidedSearchResponse
import okhttp3.HttpUrl

interface ISearchRepository {

    /**
     * All three results are nullable.
     */
    suspend fun globalSearch(
        httpUrl: HttpUrl
    ): GlobalSearchResponse?

    suspend fun searchInProgressSwb(
        httpUrl: HttpUrl
    ): GlobalSearchResponse?

    suspend fun autocompleteCommRef(
        httpUrl: HttpUrl,
        searchQuery: String,
        guidedSearchRequest: GuidedSearchRequest
    ): GuidedSearchResponse?
}

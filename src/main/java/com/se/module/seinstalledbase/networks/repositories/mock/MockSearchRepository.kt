/*
 * Serves canned search responses in place of network calls. Each suspend method logs the request,
 * waits 800 ms on the injected dispatcher, looks up a JSON string by a fixed key in the response
 * map and parses it with Gson. The search methods take their key and paging from the URL's query
 * parameters and rebuild the response with only the requested page of results. Any exception while
 * parsing or reshaping is passed with the raw JSON to MockHelper.handleErrorResponse, and the
 * method returns null.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.models.GlobalSearchType
import com.se.module.seinstalledbase.models.GuidedSearchRequest
import com.se.module.seinstalledbase.models.GuidedSearchResponse
import com.se.module.seinstalledbase.networks.repositories.ISearchRepository
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/**
 * The defaults are Dispatchers.IO and the shared MockApiResponse map; passing other values changes
 * where the delay runs and which JSON is returned.
 */
class MockSearchRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mockApiResponse: Map<String, String> = MockApiResponse.mockApiResponseMaps
) : ISearchRepository {

    override suspend fun autocompleteCommRef(httpUrl: HttpUrl, searchQuery: String, guidedSearchRequest: GuidedSearchRequest): GuidedSearchResponse? {
        SEBusLog.logDebug("SEInstalledBaseOkHttpClientMock","[Request] POST: $httpUrl, PAYLOAD: $guidedSearchRequest", SEInstalledBaseModule.getInstance() as SEModule)
        return withContext(ioDispatcher) {
            val response: String
            // Simulate a delay
            delay(800)

            // A missing key yields an empty string, which Gson parses to null; the property access
            // below then throws inside the try, and the method returns null.
            response = mockApiResponse.getOrDefault("device-comm-ref-autocomplete", "")
            return@withContext try {
                val gsonObj = object: TypeToken<GuidedSearchResponse>() {}
                val guidedSearchResponse = Gson().fromJson<GuidedSearchResponse>(response, gsonObj.type)
                for (ret in guidedSearchResponse.guidedSearch.returnObj) {
                    // Prefixes every returned reference with the trimmed, upper-cased query, so a
                    // query of " ab1 " turns a reference "23" into "AB123"; the parsed objects are
                    // changed in place.
                    ret.reference = searchQuery.trim().uppercase() + ret.reference
                }
                SEBusLog.logInfo("SEInstalledBaseOkHttpClientMock","[Response] $guidedSearchResponse", SEInstalledBaseModule.getInstance() as SEModule)
                guidedSearchResponse
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }

    override suspend fun globalSearch(httpUrl: HttpUrl): GlobalSearchResponse? {
        val queryParams = httpUrl.queryParameter("search-text")
        val scope = httpUrl.queryParameter("scope")
        // Page defaults to 1 and page size to 10 when absent; both are parsed outside the try, so
        // a non-numeric value throws NumberFormatException to the caller instead of yielding null.
        val page = httpUrl.queryParameter("next-page")?.toInt() ?: 1
        val pageSize = httpUrl.queryParameter("page-size")?.toInt() ?: 10

        SEBusLog.logDebug("SEInstalledBaseOkHttpClientMock", "[Request] POST: $httpUrl}", SEInstalledBaseModule.getInstance() as SEModule)

        return withContext(ioDispatcher) {
            val response: String
            // Simulate a delay
            delay(800)
            // NORESULT is checked first, so it selects the blank response whatever the scope; an
            // unknown or absent scope falls through to the generic global-search key.
            val searchType = if (queryParams == "NORESULT") "global-search-blank"
            else if (scope == GlobalSearchType.PROJECT.type) "global-project-search"
            else if (scope == GlobalSearchType.SWB.type) "global-swb-search"
            else if (scope == GlobalSearchType.DEVICE.type) "global-device-search"
            else "global-search"

            response  = mockApiResponse.getOrDefault(searchType, "")
            return@withContext try {
                val gsonObj = object: TypeToken<GlobalSearchResponse>() {}
                val globalSearchResponse = Gson().fromJson<GlobalSearchResponse>(response, gsonObj.type)
                // Summaries and summary are copied unchanged; only the results are cut down to the
                // requested page by MockHelper.getPageData.
                val pagedSearchResponse = GlobalSearchResponse(
                    summaries = globalSearchResponse.summaries,
                    summary = globalSearchResponse.summary,
                    results = MockHelper.getPageData(globalSearchResponse.results, page, pageSize),

                    )
                SEBusLog.logInfo("SEInstalledBaseOkHttpClientMock","[Response] $pagedSearchResponse", SEInstalledBaseModule.getInstance() as SEModule)
                pagedSearchResponse
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }

    override suspend fun searchInProgressSwb(httpUrl: HttpUrl): GlobalSearchResponse? {
        val queryParams = httpUrl.queryParameter("search-text")
        val page = httpUrl.queryParameter("next-page")?.toInt() ?: 1
        val pageSize = httpUrl.queryParameter("page-size")?.toInt() ?: 10

        SEBusLog.logDebug("SEInstalledBaseOkHttpClientMock", "[Request] POST: $httpUrl}", SEInstalledBaseModule.getInstance() as SEModule)

        return withContext(ioDispatcher) {
            val response: String
            // Simulate a delay
            delay(800)
            // Unlike globalSearch, scope is ignored here, and every query other than NORESULT
            // reads the SWB response.
            val searchType = if (queryParams == "NORESULT") "global-search-blank"
            else "global-swb-search"

            response  = mockApiResponse.getOrDefault(searchType, "")
            return@withContext try {
                val gsonObj = object: TypeToken<GlobalSearchResponse>() {}
                val globalSearchResponse = Gson().fromJson<GlobalSearchResponse>(response, gsonObj.type)
                /* half of the time, keep only the first 1 to 5 results */
                val probabilityOfZeroOrOneHundredResults: Float = SecureRandom().nextFloat()
                // nextFloat returns a value in [0, 1), so about half the calls keep a random 1 to
                // 5 leading results and the rest keep the full list before paging.
                val countToIndex = if (probabilityOfZeroOrOneHundredResults < .5) (1..5).random() else globalSearchResponse.results.size
                // If the parsed list is shorter than the drawn count, subList throws
                // IndexOutOfBoundsException and the catch returns null.
                val firstResults = globalSearchResponse.results.subList(0, countToIndex)
                val pagedSearchResponse = GlobalSearchResponse(
                    summaries = globalSearchResponse.summaries,
                    summary = globalSearchResponse.summary,
                    results = MockHelper.getPageData(firstResults, page, pageSize),
                    )
                SEBusLog.logInfo("SEInstalledBaseOkHttpClientMock","[Response] $pagedSearchResponse", SEInstalledBaseModule.getInstance() as SEModule)
                pagedSearchResponse
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }
}

/*
 * Serves the document repository calls from canned JSON strings instead of a server. Each method
 * logs the request, moves to the injected dispatcher, waits 800 ms, reads its body from the
 * injected map under a key fixed per method, parses it with Gson, logs the result and returns it.
 * Any exception inside the parse block is passed to MockHelper.handleErrorResponse and becomes
 * null or an empty list, so callers never see it. The two listing calls read next-page and
 * page-size from the URL and pass them to MockHelper.getPageData. Otherwise the URL and the
 * addDocument payload are only logged.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.networks.repositories.IDocumentRepository
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/**
 * Both constructor parameters have defaults, so a caller can supply its own dispatcher and its own
 * map of keyed response bodies.
 */
internal class MockDocumentRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mockApiResponse: HashMap<String, String> = MockApiResponse.mockApiResponseMaps
) : IDocumentRepository {
    override suspend fun addDocument(
        url: HttpUrl,
        payload: Document
    ): Document? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] POST: $url, PAYLOAD: $payload",
            SEInstalledBaseModule.getInstance() as SEModule
        )

        return withContext(ioDispatcher) {
            delay(800)

            // The key, not the URL, decides which canned body answers the call, so every
            // addDocument returns the same document whatever payload is sent.
            val result = mockApiResponse.getOrDefault("add-document", "")

            val data: Document? = try {
                // fromJson is a Java call, so its result can be null at runtime despite the
                // Document type; reading url below pushes that case into the catch block.
                val document = Gson().fromJson(result, Document::class.java)
                // fails when the mock response could not be parsed into a document
                document.url
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $document",
                    SEInstalledBaseModule.getInstance() as SEModule
                )
                document
            } catch (e: Exception) {
                // The exception is handed over together with the raw body, and the method answers
                // null instead of rethrowing.
                MockHelper.handleErrorResponse(result, e)
                null
            }

            return@withContext data
        }
    }

    override suspend fun getDocuments(url: HttpUrl): List<Document> {
        // The query values are parsed outside the try block, so a value such as next-page=abc
        // throws NumberFormatException to the caller. With neither parameter present, the call
        // asks for page 1 with 10 items.
        val nextPage = url.queryParameter("next-page")?.toInt() ?: 1
        val pageSize = url.queryParameter("page-size")?.toInt() ?: 10
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "Request: GET $url",
            SEInstalledBaseModule.getInstance() as SEModule
        )

        return withContext(ioDispatcher) {
            delay(800)

            val result = mockApiResponse.getOrDefault("documents", "")

            val data: List<Document> = try {
                // The anonymous TypeToken subclass keeps the List<Document> element type, which
                // erasure would drop, so Gson builds Document objects rather than generic maps.
                val documentListType = object : TypeToken<List<Document>>() {}.type
                val getDocuments = Gson().fromJson<List<Document>>(result, documentListType)
                // The full parsed list goes to the helper with the page number and size, and only
                // the helper's result is logged and returned.
                val nextPageData = MockHelper.getPageData(getDocuments, nextPage, pageSize)

                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $nextPageData",
                    SEInstalledBaseModule.getInstance() as SEModule
                )

                nextPageData
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(result, e)
                // A parse or paging failure yields an empty list rather than null, because this
                // call's return type is non-null.
                emptyList()
            }

            return@withContext data
        }
    }

    override suspend fun getDocument(url: HttpUrl): Document? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] GET: $url",
            SEInstalledBaseModule.getInstance() as SEModule
        )

        return withContext(ioDispatcher) {
            delay(800)

            val result = mockApiResponse.getOrDefault("get-document", "")

            val data: Document? = try {
                val document = Gson().fromJson(result, Document::class.java)
                // fails when the mock response could not be parsed into a document
                document.url
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $document",
                    SEInstalledBaseModule.getInstance() as SEModule
                )
                document
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(result, e)
                null
            }

            return@withContext data
        }
    }

    override suspend fun documentSearch(url: HttpUrl): GlobalSearchResponse? {
        // Same defaults and same NumberFormatException risk as in getDocuments: no parameters
        // means page 1, size 10.
        val nextPage = url.queryParameter("next-page")?.toInt() ?: 1
        val pageSize = url.queryParameter("page-size")?.toInt() ?: 10
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "Request: GET $url",
            SEInstalledBaseModule.getInstance() as SEModule
        )

        return withContext(ioDispatcher) {
            delay(800)

            val result = mockApiResponse.getOrDefault("documents-search", "")

            val data: GlobalSearchResponse? = try {
                val searchDocumentType = object : TypeToken<GlobalSearchResponse>() {}.type
                val getResponse = Gson().fromJson<GlobalSearchResponse>(result, searchDocumentType)
                // Only results is paged. summaries is copied unchanged into the new response built
                // below.
                val nextPageData = MockHelper.getPageData(getResponse.results, nextPage, pageSize)

                val response = GlobalSearchResponse(
                    summaries = getResponse.summaries,
                    results = nextPageData
                )

                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $response",
                    SEInstalledBaseModule.getInstance() as SEModule
                )

                response
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(result, e)
                null
            }

            return@withContext data
        }
    }

    override suspend fun deleteDocument(
        url: HttpUrl
    ): AssetStatusResponse? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "Request: DELETE $url",
            SEInstalledBaseModule.getInstance() as SEModule
        )

        return withContext(ioDispatcher) {
            delay(800)

            // The URL is not consulted, so this body comes back for any document id in the URL.
            val result = mockApiResponse.getOrDefault("documents-delete", "")

            val data: AssetStatusResponse? = try {
                val deleteDocumentType = object : TypeToken<AssetStatusResponse>() {}.type
                val getResponse = Gson().fromJson<AssetStatusResponse>(result, deleteDocumentType)
                // fails when the mock response has no status
                getResponse.status.toString()
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $getResponse",
                    SEInstalledBaseModule.getInstance() as SEModule
                )
                getResponse
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(result, e)
                null
            }

            return@withContext data
        }
    }
}

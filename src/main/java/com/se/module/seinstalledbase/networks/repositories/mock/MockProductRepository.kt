/*
 * Simulates the product search and range search endpoints without a network. Each call logs the
 * request, switches to the injected dispatcher, waits 800 ms, then parses a canned JSON string
 * looked up by endpoint key. A field access right after parsing acts as a shape check. If the
 * payload is an error body or is missing, the access throws, and the shared helper converts the
 * payload into a typed API exception.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import com.google.gson.Gson
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.models.ProductSearch
import com.se.module.seinstalledbase.models.ProductSearchRequest
import com.se.module.seinstalledbase.models.RangeSearch
import com.se.module.seinstalledbase.models.RangeSearchRequest
import com.se.module.seinstalledbase.networks.repositories.IProductRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockHelper.MOCK_NAME
import com.se.module.seinstalledbase.networks.repositories.mock.MockHelper.handleErrorResponse
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule

import java.util.HashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl

/**
 * Both dependencies are constructor parameters, so tests can pass a test dispatcher and their own
 * key-to-JSON map.
 */
internal class MockProductRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mockApiResponse: HashMap<String, String> = MockApiResponse.mockApiResponseMaps
) : IProductRepository {

    override suspend fun getProductSearch(
        httpUrl: HttpUrl,
        productSearchRequest: ProductSearchRequest
    ): ProductSearch? {
        SEBusLog.logDebug(
            MOCK_NAME, "[Request] POST: $httpUrl, PAYLOAD: $productSearchRequest",
            SEInstalledBaseModule.instance as SEModule
        )
        return withContext(ioDispatcher) {
            delay(800)
            // A missing key yields an empty string, which Gson parses to null. The next line then
            // fails and the error path runs.
            val response = mockApiResponse.getOrDefault("product-search", "")
            try {
                val res = Gson().fromJson(response, ProductSearch::class.java)
                // The value is discarded. The access only throws when res or its nested response
                // is null, as happens with an error body.
                res.getProductDetailByCommercialRefResponse.productBean
                SEBusLog.logInfo(
                    MOCK_NAME, "[Response] $res",
                    SEInstalledBaseModule.instance as SEModule
                )

                res
            } catch (ex: Exception) {
                // handleErrorResponse always throws, so callers receive the mapped exception
                // rather than null.
                handleErrorResponse(response, ex)
                null
            }
        }
    }

    override suspend fun getRangeSearch(
        httpUrl: HttpUrl,
        rangeSearchRequest: RangeSearchRequest
    ): RangeSearch? {
        SEBusLog.logDebug(
            MOCK_NAME, "[Request] POST: $httpUrl, PAYLOAD: $rangeSearchRequest",
            SEInstalledBaseModule.instance as SEModule
        )
        return withContext(ioDispatcher) {
            delay(800)
            // Same flow as product search, but keyed by range-search and checked through the range
            // field.
            val response = mockApiResponse.getOrDefault("range-search", "")
            try {
                val res = Gson().fromJson(response, RangeSearch::class.java)
                res.getRangeDetailsResponse.range
                SEBusLog.logInfo(
                    MOCK_NAME, "[Response] $res",
                    SEInstalledBaseModule.instance as SEModule
                )

                res
            } catch (ex: Exception) {
                handleErrorResponse(response, ex)
                null
            }
        }
    }
}

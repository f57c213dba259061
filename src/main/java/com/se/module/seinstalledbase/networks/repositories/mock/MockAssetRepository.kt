/*
 * Implements the asset repository interface without a network: each call logs the request, waits
 * 800 ms on the injected dispatcher, picks a canned JSON string from a key-to-response map, parses
 * it with Gson, logs the parsed value and returns it. The key is chosen from the request where the
 * method has a rule (asset type and status, update type, serial number); otherwise one fixed key
 * per operation. Any exception thrown inside the try is passed to MockHelper.handleErrorResponse
 * together with the raw string, and the method returns null. No state is kept between calls, so
 * calls can come in any order.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.models.AddAssetRequest
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetSummary
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import com.se.module.seinstalledbase.networks.repositories.IAssetRepository
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/**
 * The dispatcher and response map are constructor parameters with defaults, so a caller can supply
 * another dispatcher or map of canned responses; every method reads only from the map it was
 * given.
 */
class MockAssetRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mockApiResponse: Map<String, String> = MockApiResponse.mockApiResponseMaps
) : IAssetRepository {

    override suspend fun getAssets(httpUrl: HttpUrl): AssetSummary? {
        val status = httpUrl.queryParameter("asset-status")
        val type = httpUrl.queryParameter("asset-type")
        // Paging defaults to page 1 of size 10; a non-numeric value makes toInt throw here, before
        // the delay and outside the try, so that exception reaches the caller.
        val page = httpUrl.queryParameter("next-page")?.toInt() ?: 1
        val pageSize = httpUrl.queryParameter("page-size")?.toInt() ?: 10
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] GET: $httpUrl",
            SEInstalledBaseModule.instance
        )
        val assetType =
            AssetType.entries.firstOrNull { it.type.lowercase() == type?.lowercase() }
        val assetStatus =
            AssetStatus.entries.firstOrNull { it.apiParam(assetType!!).lowercase() == status?.lowercase() }

        return withContext(ioDispatcher) {
            // Simulated network latency
            delay(800)
            // Only PENDING selects an in-progress response; a null or any other status falls to
            // manufactured. For example, asset-type=SWB with PENDING's parameter gives
            // "swb-inprogress", and a non-SWB type with no status gives "device-manufactured".
            val responseKey = when (assetStatus) {
                AssetStatus.PENDING -> if (assetType == AssetType.SWB) "swb-inprogress" else "device-inprogress"
                else -> if (assetType == AssetType.SWB) "swb-manufactured" else "device-manufactured"
            }

            // A missing key yields an empty string, which Gson parses to null; reading assets from
            // that null then throws inside the try and the method returns null.
            val response = mockApiResponse.getOrDefault(responseKey, "")

            try {
                val fullAssetSummary =
                    Gson().fromJson<AssetSummary>(response, object : TypeToken<AssetSummary>() {}.type)
                val filteredAssetSummary =
                    fullAssetSummary.copy(assets = MockHelper.getPageData(fullAssetSummary.assets, page, pageSize))
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $filteredAssetSummary",
                    SEInstalledBaseModule.instance
                )
                filteredAssetSummary
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }

    override suspend fun getAssetDetail(httpUrl: HttpUrl): Asset? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] GET: $httpUrl",
            SEInstalledBaseModule.instance
        )
        return withContext(ioDispatcher) {
            delay(800)
            // Every detail request returns the same canned asset regardless of the id in the URL.
            val response = mockApiResponse.getOrDefault("asset-detail", "")
            try {
                val result =
                    Gson().fromJson<Asset>(response, object : TypeToken<Asset>() {}.type)
                // Fails when the parsed response has no status, routing it to the error handler
                result.status.toString()
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $result",
                    SEInstalledBaseModule.instance
                )
                result
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }

    override suspend fun addAsset(
        httpUrl: HttpUrl, addAssetRequest: AddAssetRequest
    ): AssetStatusResponse? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] POST: assets/{asset-id}, PAYLOAD: $addAssetRequest",
            SEInstalledBaseModule.instance
        )
        return withContext(ioDispatcher) {
            delay(800)
            // The add request body is only logged; the response is fixed and does not depend on
            // the payload.
            val response = mockApiResponse.getOrDefault("asset-added", "")
            try {
                val result = Gson().fromJson(response, AssetStatusResponse::class.java)
                // If the map entry is missing or empty, result is null and this access throws, so
                // the catch turns it into a null return.
                result.status.toString()
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $result",
                    SEInstalledBaseModule.instance
                )
                result
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }

    override suspend fun updateAsset(
        httpUrl: HttpUrl, updateAssetStatusRequest: UpdateAssetStatusRequest
    ): AssetStatusResponse? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] PATCH: assets/{asset-id}, PAYLOAD: $updateAssetStatusRequest",
            SEInstalledBaseModule.instance
        )
        return withContext(ioDispatcher) {
            delay(800)
            // Unlike getAssets, this comparison is exact and case-sensitive against the SWB type
            // string; anything else, including a different letter case, selects the device update
            // response.
            val responseKey = if (updateAssetStatusRequest.assetType == AssetType.SWB.type) {
                "asset-swb-update"
            } else {
                "asset-device-update"
            }
            val response = mockApiResponse.getOrDefault(responseKey, "")
            try {
                val result = Gson().fromJson(response, AssetStatusResponse::class.java)
                result.status.toString()
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $result",
                    SEInstalledBaseModule.instance
                )
                result
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }

    override suspend fun deleteAsset(httpUrl: HttpUrl): AssetStatusResponse? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "Request: DELETE assets/{asset-id}",
            SEInstalledBaseModule.instance
        )
        return withContext(ioDispatcher) {
            delay(800)
            // Deletion always returns the same canned response for any asset id.
            val response = mockApiResponse.getOrDefault("asset-delete", "")
            try {
                val result = Gson().fromJson(response, AssetStatusResponse::class.java)
                result.status.toString()
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $result",
                    SEInstalledBaseModule.instance
                )
                result
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }

    override suspend fun validateAssetSNo(httpUrl: HttpUrl): AssetStatusResponse? {
        val sNo = httpUrl.queryParameter("serial-number")
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] GET: $httpUrl",
            SEInstalledBaseModule.instance
        )
        return withContext(ioDispatcher) {
            delay(800)
            // This serial number yields the mocked validation error
            val responseKey = if (sNo == "ESXPFRB20240906132510") {
                "validate-sno-error"
            } else {
                "validate-sno"
            }
            val response = mockApiResponse.getOrDefault(responseKey, "")
            try {
                // This method has no status access after parsing, so an empty response is not
                // routed to the error handler: Gson returns null, which is logged and returned
                // directly.
                val result = Gson().fromJson(response, AssetStatusResponse::class.java)
                SEBusLog.logInfo(
                    "SEInstalledBaseOkHttpClientMock",
                    "[Response] $result",
                    SEInstalledBaseModule.instance
                )
                result
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                null
            }
        }
    }
}

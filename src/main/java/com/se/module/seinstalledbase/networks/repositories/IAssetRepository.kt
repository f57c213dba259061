/*
 * Declares the suspending asset operations (list, detail, validateAssetSNo, add, update and
 * delete), each sent to a caller-built HttpUrl. Every result is nullable, so callers must handle
 * null; validation and all three writes answer with AssetStatusResponse.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.se.module.seinstalledbase.models.AddAssetRequest
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetSummary
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import okhttp3.HttpUrl

interface IAssetRepository {

    /**
     * Returns an AssetSummary rather than a List, unlike the list calls in the other repositories.
     */
    suspend fun getAssets(
        httpUrl: HttpUrl
    ): AssetSummary?

    suspend fun getAssetDetail(
        httpUrl: HttpUrl
    ): Asset?

    suspend fun validateAssetSNo(
        httpUrl: HttpUrl
    ): AssetStatusResponse?

    suspend fun addAsset(
        httpUrl: HttpUrl,
        addAssetRequest: AddAssetRequest
    ): AssetStatusResponse?

    suspend fun updateAsset(
        httpUrl: HttpUrl,
        updateAssetStatusRequest: UpdateAssetStatusRequest
    ): AssetStatusResponse?

    suspend fun deleteAsset(
        httpUrl: HttpUrl
    ): AssetStatusResponse?
}

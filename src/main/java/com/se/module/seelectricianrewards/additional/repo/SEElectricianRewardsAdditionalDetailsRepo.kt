/*
 * Declares the data-layer contract for additional details: loading and saving details, fetching
 * state and city data, and uploading or removing a file. Every function is suspend and returns
 * Unit, so callers launch them from a coroutine and read any outcome from the read-only LiveData
 * properties at the end.
 */
package com.se.module.seelectricianrewards.additional.repo

import android.app.Activity
import androidx.lifecycle.LiveData
import com.se.module.seelectricianrewards.additional.model.request.SEElectricianRewardsAdditionalDetailsReq
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent
import java.io.File

interface SEElectricianRewardsAdditionalDetailsRepo {
    /**
     * Takes the companion object of the OkHttp client builder itself, not a builder instance, as
     * do the other network calls here.
     */
    suspend fun getAdditionalDetails(
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    )

    suspend fun saveAdditionalDetails(
        req: SEElectricianRewardsAdditionalDetailsReq, helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    )

    suspend fun getStateData(
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    )

    /**
     * Unlike the other calls, takes an Activity instead of Helpers and the client builder
     * companion.
     */
    suspend fun uploadFile(file: File, activity: Activity)

    /**
     * Identifies the file to remove by an endpoint string rather than by a File.
     */
    suspend fun removeFile(
        endPoint: String, helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    )
    /**
     * The state is passed as a plain String.
     */
    suspend fun getCityData(
        state: String,
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    )

    /**
     * Only getResponse carries a typed model; every other stream wraps a plain String payload.
     */
    val saveResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
    val getResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsAdditionalDetailsRes>>>
    val stateResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
    val uploadFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
    val removeFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
    val cityResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
}

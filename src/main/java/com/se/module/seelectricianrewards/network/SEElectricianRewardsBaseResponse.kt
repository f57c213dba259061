/*
 * Models a call as success with a value, failure with optional flag, code and message, or loading.
 */
package com.se.module.seelectricianrewards.network

sealed class SEElectricianRewardsBaseResponse<out T> {
    data class ResponseSuccess<out T>(val value: T) : SEElectricianRewardsBaseResponse<T>()
    data class ResponseFailure(val isNetworkError: Boolean?, val errorCode: Int?, val msg: String?) : SEElectricianRewardsBaseResponse<Nothing>()
    object Loading : SEElectricianRewardsBaseResponse<Nothing>()
}

/*
 * Sealed call state: a success with a value, a failure with optional details, or loading; the last
 * two use Nothing so they fit any T.
 */
package com.se.module.seelectricianlearning.network

sealed class SEElectricianLearningBaseResponse<out T> {

    data class ResponseSuccess<out T>(val value: T) : SEElectricianLearningBaseResponse<T>()
    data class ResponseFailure(val isNetworkError: Boolean?,
                               val errorCode: Int?,
                               val msg: String?) : SEElectricianLearningBaseResponse<Nothing>()
    object Loading : SEElectricianLearningBaseResponse<Nothing>()

}

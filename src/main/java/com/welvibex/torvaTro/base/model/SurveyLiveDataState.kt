/*
 * Models an async result as Loading, Success with data, or Error with a throwable.
 */
package com.welvibex.torvaTro.base.model

sealed class SurveyLiveDataState<out T> {
    data class Success<out T>(val data: T) : SurveyLiveDataState<T>()
    data class Error(val error: Throwable) : SurveyLiveDataState<Nothing>()
    object Loading : SurveyLiveDataState<Nothing>()
}

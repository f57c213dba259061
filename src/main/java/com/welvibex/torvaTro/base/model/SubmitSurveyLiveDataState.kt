/*
 * Success carries data and Error a Throwable; Error and Loading use Nothing, so covariant out T
 * fits them to any state type.
 */
package com.welvibex.torvaTro.base.model

sealed class SubmitSurveyLiveDataState<out T> {

    data class Success<out T>(val data: T): SubmitSurveyLiveDataState<T>()
    data class Error(val error: Throwable): SubmitSurveyLiveDataState<Nothing>()
    object Loading: SubmitSurveyLiveDataState<Nothing>()
}

// Stand-in for the in-app messaging SDK's result type (the SDK is not served here): the outcome of a call.
package com.salesforce.android.smi.common.api

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
    object Empty : Result<Nothing>()
    companion object {
        fun <T> success(data: T): Result<T> = Success(data)
    }
}

val <T> Result<T>.data: T? get() = (this as? Result.Success<T>)?.data

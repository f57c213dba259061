/*
 * Models an async load as one of three states: in progress, finished with a result, or failed.
 */
package com.welvibex.torvaTro.utils

sealed class LoadingState<out T> {
    object Loading : LoadingState<Nothing>()
    data class Success<out T>(val result: T) : LoadingState<T>()
    data class Error(val throwable: Throwable) : LoadingState<Nothing>()
}

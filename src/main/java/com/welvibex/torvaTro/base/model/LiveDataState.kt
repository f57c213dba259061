/*
 * Models loading, success with data, or an error; with out T and Nothing, Error and Loading fit
 * any LiveDataState type.
 */
package com.welvibex.torvaTro.base.model

sealed class LiveDataState<out T> {
    data class Success<T>(val data: T) : LiveDataState<T>()
    data class Error(val error: Throwable) : LiveDataState<Nothing>()
    object Loading : LiveDataState<Nothing>()
}

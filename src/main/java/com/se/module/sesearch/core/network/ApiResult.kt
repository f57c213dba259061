/*
 * Holds either a parsed value with its HTTP status code, or a NetworkError.
 */
package com.se.module.sesearch.core.network

sealed class ApiResult<out T> {
    data class Success<T>(val value: T, val code: Int) : ApiResult<T>()
    data class Error(val error: NetworkError) : ApiResult<Nothing>()
}

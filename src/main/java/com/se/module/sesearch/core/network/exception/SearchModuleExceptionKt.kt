/*
 * Converts a NetworkError into the matching SearchModuleException, replacing a null message with
 * an empty string.
 */
package com.se.module.sesearch.core.network.exception

import com.se.module.sesearch.core.network.NetworkError
import java.net.SocketTimeoutException

internal fun NetworkError.toSearchModuleException(): SearchModuleException {
    return when (this) {
        is NetworkError.ConnectionError -> {
            // A timeout wrapped in a connection error stays a Timeout, just as in
            // RequestErrorHandler.
            when (original) {
                is SocketTimeoutException -> SearchModuleException.Timeout(message ?: "")
                else -> SearchModuleException.Connection(message ?: "")
            }
        }
        is NetworkError.DeserializationError ->
            SearchModuleException.Unexpected(message ?: "")
        is NetworkError.HttpError -> {
            // For example, 404 becomes Client and 503 becomes Server, while a code outside
            // 400..599, such as 302, becomes Unexpected with the status message.
            when (code) {
                in 400..499 -> SearchModuleException.Client(code, statusMessage)
                in 500..599 -> SearchModuleException.Server(code, statusMessage)
                else -> SearchModuleException.Unexpected(statusMessage)
            }
        }
        is NetworkError.UnexpectedError ->
            SearchModuleException.Unexpected(message ?: "")
    }
}

/*
 * Classifies network failures into HTTP status, connection, parsing and unexpected errors, each an
 * Exception whose message summarizes the cause.
 */
package com.se.module.sesearch.core.network

sealed class NetworkError(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * Message joins code, status text and raw body, so a null body appears as the text "null".
     */
    data class HttpError(
        val code: Int,
        val statusMessage: String,
        val rawBody: String?,
    ) : NetworkError("HTTP $code: $statusMessage\n$rawBody")

    data class ConnectionError(
        val original: Throwable,
    ) : NetworkError("Connection failed: ${original.message}", original)

    data class DeserializationError(
        val body: String?,
        val original: Throwable,
    ) : NetworkError("Failed to parse response: ${original.message}\nBody: $body", original)

    data class UnexpectedError(
        val original: Throwable,
    ) : NetworkError("Unexpected error: ${original.message}", original)
}

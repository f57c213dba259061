package com.se.module.seelectricianlearning.network

/**
 * Successful responses are [ResponseType.Successful]
 *
 * Redirections ([ResponseType.Redirection]) messages inform the client that it must take some additional
 * action to complete the request.
 *
 * Client errors ([ResponseType.ClientError]) responses indicate that the client has made an error
 * and is expected to repeat the request after making the necessary corrections.
 *
 * Server errors ([ResponseType.ServerError]) are provided for situations in which the server is aware that it has encountered an error.
 *
 * A Informational response indicates that the request was received and understood and is being processed.
 */
enum class ResponseType {
    /**
     * ordinal() follows declaration order, so reordering these constants changes every stored or
     * compared ordinal value.
     */
    Successful,
    Informational,
    Redirection,
    ClientError,
    ServerError
}

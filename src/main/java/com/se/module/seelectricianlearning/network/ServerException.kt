/*
 * Unchecked exception built from a message, a status code and a response.
 */
package com.se.module.seelectricianlearning.network

class ServerException(
    message: String,
    statusCode: Int,
    response: Any
) : RuntimeException(message)

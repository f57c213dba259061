/*
 * Runtime exception raised with a message, a status code and a response object.
 */
package com.se.module.seelectricianlearning.network

class ClientException(
    message: String,
    statusCode: Int,
    response: Any
) : java.lang.RuntimeException(message)

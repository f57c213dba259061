package com.se.module.seelectricianlearning.network

/**
 * Server responded with an error.
 *
 * The error message is exposed in the [message] property.
 *
 * The property [body] is the string value of the response body from the server.
 */
class ServerError internal constructor(
    override val statusCode: Int,
    override val headers: Map<String, List<String>>,
    val message: String,
    val body: String?,
) : SEElectricianLearningApiResponse(ResponseType.ServerError)

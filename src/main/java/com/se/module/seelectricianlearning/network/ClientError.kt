/*
 * Response tagged ClientError, holding status code, headers, a message and an optional body.
 */
package com.se.module.seelectricianlearning.network

class ClientError(
    override val statusCode: Int,
    override val headers: Map<String, List<String>>,
    val message: String,
    val body: String?
) : SEElectricianLearningApiResponse(
    ResponseType.ClientError,
)

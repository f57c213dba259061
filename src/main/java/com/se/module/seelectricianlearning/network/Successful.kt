package com.se.module.seelectricianlearning.network

/**
 * Successful response from the server. The response data is provided in the [data] property.
 */
class Successful<T> internal constructor(
    override val statusCode: Int,
    override val headers: Map<String, List<String>>,
    val data: T
) : SEElectricianLearningApiResponse(ResponseType.Successful)

/*
 * Response tagged Redirection, holding only a status code and headers.
 */
package com.se.module.seelectricianlearning.network

class Redirection(
    override val statusCode: Int,
    override val headers: Map<String, List<String>>
) : SEElectricianLearningApiResponse(
    ResponseType.Redirection,
)

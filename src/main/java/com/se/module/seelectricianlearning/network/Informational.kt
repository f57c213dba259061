/*
 * Response tagged Informational, holding status code, headers and the status text.
 */
package com.se.module.seelectricianlearning.network

class Informational(
    override val statusCode: Int,
    override val headers: Map<String, List<String>>,
    val statusText: String
) : SEElectricianLearningApiResponse(
    ResponseType.Informational,

)

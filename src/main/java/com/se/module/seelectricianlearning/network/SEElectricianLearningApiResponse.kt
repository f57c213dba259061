/*
 * Base for typed API responses; each subclass fixes the ResponseType and supplies the status code
 * and headers.
 */
package com.se.module.seelectricianlearning.network

abstract class SEElectricianLearningApiResponse(val responseType: ResponseType) : Response {
    abstract val statusCode: Int
    abstract val headers: Map<String, List<String>>
}

/*
 * Declares a module-internal contract for checking product availability in a given country,
 * returning the response or the failure as a Result.
 */
package com.se.module.sesearch.domain.services

import com.se.module.sesearch.data.requests.ProductAvailabilityRequest
import com.se.module.sesearch.data.responses.ProductAvailabilityResponse

internal interface SEProductService {

    suspend fun checkProductAvailability(country: String, productAvailabilityRequest: ProductAvailabilityRequest): Result<ProductAvailabilityResponse>

}

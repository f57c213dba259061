/*
 * Posts a product availability check to a country's cart transfer endpoint through the shared
 * network client, sending the request object as the body and parsing the reply into a
 * ProductAvailabilityResponse.
 */
package com.se.module.sesearch.data.dataSource

import com.se.module.sesearch.core.network.NetworkClient
import com.se.module.sesearch.data.requests.ProductAvailabilityRequest
import com.se.module.sesearch.data.responses.ProductAvailabilityResponse

/**
 * Both maps passed to the client are empty, so only the country and the body vary; "DE" becomes
 * the path prefix "de".
 */
class ProductRemoteDataSource(
    private val networkClient: NetworkClient,
) {
    /**
     * Checks the availability of a particular product to be transferred
     */
    suspend fun checkProductAvailability(
        country: String,
        productAvailabilityRequest: ProductAvailabilityRequest
    ) = networkClient.request(
        method = NetworkClient.Method.POST,
        url = "${country.lowercase()}/rest/V1/cartTransferApi/checkAvailability",
        emptyMap(),
        headers = emptyMap(),
        requestBody = productAvailabilityRequest,
        parseResponseTo = ProductAvailabilityResponse::class.java
    )
}

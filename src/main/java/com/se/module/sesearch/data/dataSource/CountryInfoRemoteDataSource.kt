/*
 * Builds a GET request for a country's pin codes through the shared network client and parses the
 * reply into a PincodesResponse.
 */
package com.se.module.sesearch.data.dataSource

import com.se.module.sesearch.core.network.NetworkClient
import com.se.module.sesearch.data.responses.PincodesResponse

/**
 * The country is lowercased into the first path segment, so "IN" requests
 * "in/rest/default/V1/pincodes".
 */
class CountryInfoRemoteDataSource(
    private val networkClient: NetworkClient,
) {

    /**
     * Fetches available pin code information for a given country
     */
    suspend fun getPinCodesForCountry(country: String) = networkClient.request(
        method = NetworkClient.Method.GET,
        url = "${country.lowercase()}/rest/default/V1/pincodes",
        emptyMap(),
        headers = emptyMap(),
        requestBody = null,
        parseResponseTo = PincodesResponse::class.java
    )
}

/*
 * Availability reply wrapping a nullable list of Product entries, each holding Vendors.
 */
package com.se.module.sesearch.data.responses

data class ProductAvailabilityResponse(
        val products: List<Product>? = null
)

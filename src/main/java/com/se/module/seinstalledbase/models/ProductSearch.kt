/*
 * Wraps the response of a product detail lookup by commercial reference.
 */
package com.se.module.seinstalledbase.models

data class ProductSearch(
    val getProductDetailByCommercialRefResponse: GetProductDetailByCommercialRefResponse
)

/*
 * Wraps the request body for a product detail lookup by commercial reference.
 */
package com.se.module.seinstalledbase.models

data class ProductSearchRequest(
    val getProductDetailByCommercialRef: GetProductDetailByCommercialRef
)

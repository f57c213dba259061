/*
 * Groups a product's references, description, quantity and price as nullable strings, alongside a
 * required BomCategory.
 */
package com.se.module.seequotev2.model.backendV2

data class AdditionalBomProductDetail(
        val reference: String?,
        val secondaryReference: String?,
        val description: String?,
        val quantity: String?,
        val additionalBomCategory: BomCategory,
        val price: String?
)

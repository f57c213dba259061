/*
 * Pairs an additional BOM category's numeric id with its display name.
 */
package com.se.module.seequotev2.model.backendV2

data class BomCategory(
    val additionalBomCategoryId: Int,
    val additionalBomCategoryName: String
)

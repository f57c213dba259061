/*
 * Immutable row pairing a dwelling composition, size and room type with a quantity.
 */
package com.se.module.seequotev2.model.product

data class DwellingSizeCompositionRoomType(
    val dwellingCompositionId: Int,
    val dwellingRoomTypeId: Int,
    val dwellingSizeId: Int,
    val orderId: Int,
    val quantity: Int
)

/*
 * Immutable value holding a support's dimensions, position and identifiers; coverName and
 * productSupportSpecPoints stay untyped and nullable.
 */
package com.se.module.seequotev2.model.product

data class ProductSupportSpec(
    val coverName: Any?,
    val height: Double,
    val length: Double,
    val positionX: Int,
    val positionY: Int,
    val productSupportSpecId: Int,
    val productSupportSpecPoints: Any?,
    val reference: String,
    val supportName: String,
    val width: Double
)

/*
 * Pairs a quantity with an optional question key and option list.
 */
package com.se.module.seequotev2.model.product

data class ProductAvailabilities(
    val quantity: Int,
    val questionKey: String?,
    val optionArray: List<String>?
)

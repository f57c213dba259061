/*
 * Mutable entry where quantity and category are nullable Int but productPrice is a string.
 */
package com.se.module.seequotev2.model.analytics

data class Product(
    var reference: String? = null,
    var quantity: Int? = null,
    var productPrice: String? = null,
    var category: Int? = null
)

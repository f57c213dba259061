/*
 * Mutable room record of name, colours, range name, price text and products, with every field
 * defaulting to null.
 */
package com.se.module.seequotev2.model.analytics

data class Room(
    var name: String? = null,
    var frameColor: String? = null,
    var functionColor: String? = null,
    var rangeName: String? = null,
    var price: String? = null,
    var products: List<Product>? = null,
)

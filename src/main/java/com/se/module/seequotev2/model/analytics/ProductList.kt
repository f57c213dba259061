/*
 * Groups product quantity, price text and VAT with optional per-category details and Bom lists for
 * labour and other items.
 */
package com.se.module.seequotev2.model.analytics

/**
 * Every field has a default, so an empty instance can be built; prices are strings while VAT is a
 * Double.
 */
data class ProductList(
    val productsQuantity: Int = 0,
    val subTotal: String? = null,
    val vat: Double = 0.0,
    val totalPrice: String? = null,
    val switchesAndSockets: Category? = null,
    val smartHomeSolution: Category? = null,
    val switchboard: Category? = null,
    val communicationBox: Category? = null,
    val labour: List<Bom>? = null,
    val others: List<Bom>? = null
)

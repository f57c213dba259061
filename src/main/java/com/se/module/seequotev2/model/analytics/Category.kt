/*
 * Read-only group where discount, quantity and price are strings and lists may be null.
 */
package com.se.module.seequotev2.model.analytics

data class Category(
    val discount: String? = null,
    val roomDataList: List<Room>? = null,
    val products: List<Product>? = null,
    val quantity: String? = null,
    val price: String? = null
)

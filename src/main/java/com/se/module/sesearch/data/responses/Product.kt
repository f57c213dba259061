/*
 * Pairs a nullable key with its nullable list of Vendor entries.
 */
package com.se.module.sesearch.data.responses

data class Product(
    val key: String? = null,
    val items: List<Vendor>? = null
)

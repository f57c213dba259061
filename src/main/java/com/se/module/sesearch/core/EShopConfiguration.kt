/*
 * Immutable value pairing a base URL with its EShopCredentials bundle.
 */
package com.se.module.sesearch.core

data class EShopConfiguration(
    val baseUrl: String,
    val eShopCredentials: EShopCredentials
)

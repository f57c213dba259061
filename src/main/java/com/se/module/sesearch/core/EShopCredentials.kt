/*
 * Immutable value grouping five credential strings, compared by value.
 */
package com.se.module.sesearch.core

data class EShopCredentials(
    val consumerKey: String,
    val consumerSecret: String,
    val token: String,
    val tokenSecret: String,
    val sessionTransferClientId: String
)

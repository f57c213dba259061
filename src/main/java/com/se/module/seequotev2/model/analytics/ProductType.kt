/*
 * Describes product types as one string, a string list and two boolean flags defaulting to false.
 */
package com.se.module.seequotev2.model.analytics

data class ProductType(
    val switchesAndSockets: String? = null,
    val smartHomeSolution: List<String>? = null,
    val switchboard: Boolean = false,
    val communicationBox: Boolean = false,
)

/*
 * Immutable pair of nullable strings, both null unless passed at construction.
 */
package com.se.module.seequotev2.model.analytics

data class HousingStyle(
    val function: String? = null,
    val frameColor: String? = null
)

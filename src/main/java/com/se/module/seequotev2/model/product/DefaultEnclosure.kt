/*
 * Holds a pair of integer identifiers as an immutable value.
 */
package com.se.module.seequotev2.model.product

data class DefaultEnclosure(
    val eId: Int,
    val rId: Int,
)

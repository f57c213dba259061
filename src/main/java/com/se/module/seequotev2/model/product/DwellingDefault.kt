/*
 * Pairs an integer size with an integer type in an immutable value.
 */
package com.se.module.seequotev2.model.product

data class DwellingDefault(
    val size: Int,
    val type: Int
)

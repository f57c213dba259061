/*
 * Group of Document entries with the names of its available sort algorithms; fetch has no default,
 * so Kotlin callers must pass it.
 */
package com.se.module.sesearch.data.responses

data class Groups(
    val id: String?,
    val displayName: String? = null,
    val documents: List<Document>? = null,
    val availableSortAlgorithms: List<String>? = null,
    val fetch: Boolean?
)

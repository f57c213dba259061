package com.se.module.sesearch.data.responses

/**
 * fetch is Boolean?, so a missing value reads as null, not false.
 */
data class Groups(
    val id: String?,
    val displayName: String?,
    val documents: List<Document>?,
    val availableSortAlgorithms: List<String>?,
    val fetch: Boolean?
)

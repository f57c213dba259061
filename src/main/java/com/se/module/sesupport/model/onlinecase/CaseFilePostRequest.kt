/*
 * Immutable holder of five required string fields, compared by value as a data class.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseFilePostRequest(
    val firstPublishLocationId: String,
    val description: String,
    val pathOnClient: String,
    val networkId: String,
    val versionData: String
)

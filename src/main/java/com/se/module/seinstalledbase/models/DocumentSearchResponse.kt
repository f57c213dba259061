/*
 * Search reply pairing summary items with the matched documents, both empty by default.
 */
package com.se.module.seinstalledbase.models

data class DocumentSearchResponse(
    val summaries: List<SummariesItem> = emptyList(),
    var results: List<Document> = emptyList()
)

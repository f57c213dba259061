/*
 * Global search reply with summary items under both "summaries" and "summary", plus result items,
 * all empty by default.
 */
package com.se.module.seinstalledbase.models

data class GlobalSearchResponse(
    val summaries: List<SummariesItem> = emptyList(),
    val summary: List<SummariesItem> = emptyList(),
    val results: List<ResultsItem> = emptyList()
)

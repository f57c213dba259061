/*
 * Search reply echoing the query fields, with result documents, pagination, filters, facet options
 * and total hits.
 */
package com.se.module.sesearch.data.responses

data class SearchResultResponse(
    val country: String?,
    val documents: List<ResultDocument>?,
    val language: String?,
    val pagination: Pagination?,
    val searcher: String?,
    val term: String?,
    val filters: List<Filters>?,
    val facetsOptions: FacetOption?,
    val totalHits: Int?
)

/*
 * Holds one page of search results: its cards, searcher and term, paging counts, filters and facet
 * options.
 */
package com.se.module.sesearch.domain.services.models

/**
 * Every count defaults to zero when omitted.
 */
data class SearchResultsModel(
    val documents: List<ResultCardModel>,
    val searcher: String,
    val term: String,
    val size: Int=0,
    val pageCurrent: Int=0,
    val pageTotal: Int=0,
    val filters: List<FiltersModel>,
    val facetOptions: FacetOptionModel,
    val totalHits: Int = 0,
    val docsCurrent: Int = 0
)

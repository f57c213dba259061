/*
 * One shared SearchResultsModel that holds nothing: empty lists, two empty strings and facet
 * options with no facets.
 */
package com.se.module.sesearch.core

import com.se.module.sesearch.domain.services.models.FacetOptionModel
import com.se.module.sesearch.domain.services.models.SearchResultsModel

import kotlin.collections.emptyList

internal val emptySearchResponse = SearchResultsModel(
    emptyList(),
    "",
    "",
    filters = emptyList(),
    facetOptions = FacetOptionModel(expression = "", facets = emptyList())
)

/*
 * Pairs a list of facets with an expression, which is an empty string when none is passed.
 */
package com.se.module.sesearch.domain.services.models

data class FacetOptionModel(
    val expression: String = "",
    val facets: List<FacetModel>
)

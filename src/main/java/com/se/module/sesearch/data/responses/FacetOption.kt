/*
 * Pairs an expression string with the list of facets that go with it.
 */
package com.se.module.sesearch.data.responses

data class FacetOption(
    val expression: String?,
    val facets: List<Facet>?
)

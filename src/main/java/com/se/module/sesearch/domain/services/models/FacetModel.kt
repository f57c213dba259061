/*
 * One node of a facet tree with its count; selected is a var, so toggling it changes equals and
 * hashCode.
 */
package com.se.module.sesearch.domain.services.models

data class FacetModel(
    val id: String,
    val children: List<FacetModel>,
    val type: String,
    val displayName: String,
    var selected: Boolean,
    val count: Int,
)

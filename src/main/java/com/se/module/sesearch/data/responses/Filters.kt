/*
 * Top-level filter with an id whose children are nested ChildFilter trees.
 */
package com.se.module.sesearch.data.responses

data class Filters(
    val id: String?,
    val children: List<ChildFilter>?,
    val type: String? = null
)

/*
 * Facet tree node whose children nest further Facet nodes, each with an optional selected flag and
 * count.
 */
package com.se.module.sesearch.data.responses

data class Facet(
    val id: String?,
    val value: String?,
    val children: List<Facet>?,
    val type: String?,
    val displayName: String?,
    val selected: Boolean?,
    val count: Int?
)

/*
 * Recursive filter node whose children list holds further ChildFilter nodes; type defaults to
 * null.
 */
package com.se.module.sesearch.data.responses

data class ChildFilter(
    val value: String?,
    val children: List<ChildFilter>?,
    val type: String? = null
)

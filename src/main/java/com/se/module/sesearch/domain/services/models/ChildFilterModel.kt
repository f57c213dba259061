/*
 * Nodes of a filter tree, each holding a value and its nested child filters.
 */
package com.se.module.sesearch.domain.services.models

class ChildFilterModel(
    val value: String,
    val children: List<ChildFilterModel>,
)

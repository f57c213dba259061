/*
 * Groups a list of child filter trees under a single identifier.
 */
package com.se.module.sesearch.domain.services.models

data class FiltersModel(
    val id: String,
    val children: List<ChildFilterModel>,
)

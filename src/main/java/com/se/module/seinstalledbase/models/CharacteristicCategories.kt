/*
 * Wraps the list of Category entries in a single value.
 */
package com.se.module.seinstalledbase.models

data class CharacteristicCategories(
    val category: List<Category>
)

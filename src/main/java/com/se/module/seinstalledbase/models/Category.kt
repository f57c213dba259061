/*
 * Gives a category a name and holds the characteristics listed under it.
 */
package com.se.module.seinstalledbase.models

data class Category(
    val name: String,
    val characteristics: Characteristics
)

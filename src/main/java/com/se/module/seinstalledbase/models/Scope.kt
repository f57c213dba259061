/*
 * Holds a country and brand pair, both defaulting to empty strings.
 */
package com.se.module.seinstalledbase.models

data class Scope(
    val country: String = "",
    val brand: String = ""
)

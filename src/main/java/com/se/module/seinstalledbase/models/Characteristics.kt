/*
 * Wraps the list of Characteristic entries that each Category holds.
 */
package com.se.module.seinstalledbase.models

data class Characteristics(
    val characteristic: List<Characteristic>
)

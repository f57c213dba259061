/*
 * Describes one characteristic by its id, key, readable name and its Values.
 */
package com.se.module.seinstalledbase.models

data class Characteristic(
    val charId: String,
    val charKey: String,
    val name: String,
    val values: Values
)

/*
 * Has a single field, value, that wraps a non-nullable list of Value items.
 */
package com.se.module.seinstalledbase.models

data class Values(
    val value: List<Value>
)

/*
 * Holds a show flag and an image String, both declared non-nullable.
 */
package com.se.module.seelectricianrewards.main.models

data class NoteImage(
    val show: Boolean,
    val image: String
)

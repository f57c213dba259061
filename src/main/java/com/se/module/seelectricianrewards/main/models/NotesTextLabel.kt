/*
 * Carries a single visibility flag, which Gson fills from the JSON key show.
 */
package com.se.module.seelectricianrewards.main.models

data class NotesTextLabel(
    val show: Boolean
)

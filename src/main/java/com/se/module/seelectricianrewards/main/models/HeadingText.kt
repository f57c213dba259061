/*
 * Holds a single show flag, which Gson reads from the lower-case key show.
 */
package com.se.module.seelectricianrewards.main.models

data class HeadingText(
    val show: Boolean
)

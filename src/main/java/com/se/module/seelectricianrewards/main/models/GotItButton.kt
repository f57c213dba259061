/*
 * Carries one show flag, which Gson matches to the plain JSON key show.
 */
package com.se.module.seelectricianrewards.main.models

data class GotItButton(
    val show: Boolean
)

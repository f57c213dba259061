/*
 * Holds a single show flag for SetTargetEdittext, with no other data.
 */
package com.se.module.seelectricianrewards.main.models

data class SetTargetEdittext(
    val show: Boolean
)

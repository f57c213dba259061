/*
 * Holds only a show flag for the Special Events description text.
 */
package com.se.module.seelectricianrewards.main.models

data class SpecialEventsDescriptionText(
    val show: Boolean
)

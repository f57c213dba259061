/*
 * Holds only a show flag for the Special Events image.
 */
package com.se.module.seelectricianrewards.main.models

data class SpecialEventsImage(
    val show: Boolean
)

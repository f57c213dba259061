/*
 * Holds only a show flag for the Special Events title text.
 */
package com.se.module.seelectricianrewards.main.models

data class SpecialEventsTitleText(
    val show: Boolean
)

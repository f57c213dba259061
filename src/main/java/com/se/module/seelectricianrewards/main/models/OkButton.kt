package com.se.module.seelectricianrewards.main.models

/**
 * This only holds a visibility flag, and its property name serves as the JSON key.
 */
data class OkButton(
    val show: Boolean
)

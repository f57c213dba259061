/*
 * Pairs a show flag with an image string; no serialization interface.
 */
package com.se.module.seelectricianrewards.main.models

data class TickImage(
    val show: Boolean,
    val image: String
)

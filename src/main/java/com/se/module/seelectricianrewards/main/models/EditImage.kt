/*
 * Pairs a show flag with an image string in a plain, non-serializable data class.
 */
package com.se.module.seelectricianrewards.main.models

data class EditImage(
    val show: Boolean,
    val image: String
)

/*
 * Pairs a show flag with an image string and is Serializable, so parcelized holders can write it
 * raw.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class GalleryImageView(
    val show: Boolean,
    val image: String
) : Serializable

/*
 * Carries only a show flag and is Serializable, so GalleryLayout can parcel it as a raw value.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class GalleryLabel(
    val show: Boolean
) : Serializable

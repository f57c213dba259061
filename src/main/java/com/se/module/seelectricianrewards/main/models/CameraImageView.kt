/*
 * Pairs a show flag with an image string, and implements Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class CameraImageView(
    val show: Boolean,
    val image: String
) : Serializable

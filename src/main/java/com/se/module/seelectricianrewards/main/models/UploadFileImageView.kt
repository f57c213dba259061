/*
 * Serializable pair of a visibility flag and an image string.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class UploadFileImageView(
    val show: Boolean,
    val image: String
) : Serializable

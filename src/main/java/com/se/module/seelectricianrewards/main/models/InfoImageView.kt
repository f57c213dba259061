package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/** An information image: whether it shows and its image name or URL. */
data class InfoImageView(
    val show: Boolean,
    val image: String?
) : Serializable

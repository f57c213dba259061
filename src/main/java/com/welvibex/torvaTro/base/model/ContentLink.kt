package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class for ContentLink
 */
@Parcelize
data class ContentLink(
    val text: String? = null,
    val image: SliderImage? = null,
    val externalUrl: String? = null,
    val youTubeEmbedUrl: String? = null
) : Parcelable

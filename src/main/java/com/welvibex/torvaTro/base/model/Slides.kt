package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One slide of a banner carousel: picture, texts and up to two buttons. */
@Parcelize
data class Slides(
    val image: SlideImage? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val callToAction: List<CallToAction>? = null
) : Parcelable

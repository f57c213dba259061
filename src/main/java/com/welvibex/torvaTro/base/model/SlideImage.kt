package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The background picture of a banner slide. */
@Parcelize
data class SlideImage(val url: String? = null, val altText: String? = null) : Parcelable

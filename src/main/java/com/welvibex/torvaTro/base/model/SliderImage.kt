package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The picture of a content card. */
@Parcelize
data class SliderImage(val url: String? = null) : Parcelable

package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One card of a product block: its link and title. */
@Parcelize
data class SliderItems(val contentLink: ContentLink? = null, val title: String? = null) : Parcelable

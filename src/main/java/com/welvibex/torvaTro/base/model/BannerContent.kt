/*
 * Parcelable holder for banner slides. The list may be null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerContent(
    val slides: List<Slides>? = null
) : Parcelable

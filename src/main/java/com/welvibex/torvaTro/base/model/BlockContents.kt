/*
 * Parcelable block with an optional title. sliderItems is required and non-null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockContents(
    val title: String? = null,
    val sliderItems: List<SliderItems>
) : Parcelable

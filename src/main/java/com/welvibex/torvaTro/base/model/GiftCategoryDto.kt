/*
 * Names a gift category and the gifts it contains, passable as Parcelable.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftCategoryDto (
    val name: String?,
    val gifts: List<GiftsDto>?
    ): Parcelable

package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A variant of a gift (e.g. a card value): its id and label. */
@Parcelize
data class SubCategoryDto(val id: String? = null, val name: String? = null) : Parcelable

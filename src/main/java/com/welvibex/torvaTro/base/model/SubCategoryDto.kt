package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A variant of a gift (e.g. a card value): its label, points, sub-category and id. */
@Parcelize
data class SubCategoryDto(val name: String? = null, val points: Int? = null, val subCategory: String? = null, val id: String? = null) : Parcelable

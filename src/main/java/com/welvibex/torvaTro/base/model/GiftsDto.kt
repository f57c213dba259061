/*
 * Describes one gift with its points, category data and image, parcelable for passing between
 * Android components.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftsDto (
    val id: String?,
    val name: String?,
    val description: String?,
    val subCategories: List<SubCategoryDto>?,
    val subCategory: String?,
    val points: Int?,
    val category: String?,
    val image: String?,
    var quantity: Int? = 1,
    var groupedSubCategoryItem: List<SubCategoryDto>? = emptyList(),
    var keyword: String?

    ): Parcelable

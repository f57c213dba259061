/*
 * Describes a level as a Parcelable with a name, a status, and lists of benefit categories and
 * requirements, each of which may be null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelDto(
        val name: String?,
        val status: String?,
        val benefitCategories: List<BenefitCategoryDto>?,
        val requirements: List<RequirementDto>?) : Parcelable

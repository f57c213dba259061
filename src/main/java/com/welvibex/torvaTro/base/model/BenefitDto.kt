/*
 * Parcelable benefit entry. All four fields are nullable but have no defaults, so each must be
 * passed.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitDto(
    val name: String?,
    val description: String?,
    val link: String?,
    val linkLabel: String?
) : Parcelable

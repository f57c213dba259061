/*
 * Parcelable named group of benefits. The name and the list may both be null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitCategoryDto(
    val name: String?,
    val benefits: List<BenefitDto>?
) : Parcelable

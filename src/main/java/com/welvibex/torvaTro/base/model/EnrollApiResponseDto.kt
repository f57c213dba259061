/*
 * Parcelable holder for a single, possibly null, id string.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollApiResponseDto(
    val id: String?
) : Parcelable

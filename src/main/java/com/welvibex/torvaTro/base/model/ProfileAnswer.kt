/*
 * Parcelable answer option whose text and checked flag can change after creation.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileAnswer(
    var answer: String?,
    val answerId: Int?,
    var isChecked: Boolean = false
) : Parcelable

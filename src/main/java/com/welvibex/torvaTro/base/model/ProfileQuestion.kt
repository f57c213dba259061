/*
 * Models one profile question with its answers; @Parcelize generates the Parcelable code, and
 * every field may be null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileQuestion(
    val answers: List<ProfileAnswer>?,
    val question: String?,
    val questionId: Int?,
    val questionType: String?
) : Parcelable

/*
 * Describes one reward survey with its questions, texts and point value, and every field is a
 * mutable nullable var.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardSurveyModel(
    var assessmentId: Int?,
    var assessmentThumbnail: String?,
    var questions: List<Question>?,
    var title: String?,
    var description: String?,
    var descriptionLocal: String?,
    var points: Int?,
    var isCompleted: Boolean? = false
):Parcelable

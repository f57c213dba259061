/*
 * Mutable survey card data: title, description, image, points, duration and completion flag.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep

@Keep
data class CompleteSurveyModel(
    var imageUrl: String?,
    var surveytitle: String?,
    var surveyDescription: String?,
    var points: Int?,
    var duration: String?,
    var isCompleted: Boolean
)

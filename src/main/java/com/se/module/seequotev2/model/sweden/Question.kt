/*
 * Models one question read by Gson, each property bound to the same-named JSON key, with its
 * Option list, current and default option ids, and parent question and category ids.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a missing key can leave a non-null String or List null, or an
 * Int at 0; the nullable fields allow absent keys.
 */
data class Question(
    @SerializedName("controlTypeId")
    var controlTypeId: Int,
    @SerializedName("currentSelectedOptionId")
    var currentSelectedOptionId: Int,
    @SerializedName("defaultOptionId")
    var defaultOptionId: Int,
    @SerializedName("isAvailable")
    var isAvailable: Boolean?,
    @SerializedName("isEnabled")
    var isEnabled: Boolean?,
    @SerializedName("isFinalDistribution")
    var isFinalDistribution: Int?,
    @SerializedName("isManualMode")
    var isManualMode: Int?,
    @SerializedName("isWiringDevice")
    var isWiringDevice: Int?,
    @SerializedName("isWiser")
    var isWiser: Int?,
    @SerializedName("options")
    var options: List<Option>,
    @SerializedName("parentQuestionId")
    var parentQuestionId: Int,
    @SerializedName("questionCategoryId")
    var questionCategoryId: Int,
    @SerializedName("questionId")
    var questionId: Int,
    @SerializedName("questionName")
    var questionName: String,
    @SerializedName("questionSet")
    var questionSet: Int?,
    @SerializedName("questionTypeId")
    var questionTypeId: Int,
    @SerializedName("sequenceNumber")
    var sequenceNumber: Int
)

/*
 * Holds one answer as nullable option, question and room ids read from capitalised JSON keys.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class NewHeatingTypeAnswers(
    @SerializedName("OptionId") var optionId: Int? = null,
    @SerializedName("QuestionId") var questionId: Int? = null,
    @SerializedName("RoomId") var roomId: Int?= null
)

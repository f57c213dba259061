/*
 * Holds question, option and room ids from capitalised JSON keys; an absent key leaves its field
 * null.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class NewWiserAnswers(
    @SerializedName("QuestionId") var questionId: Int? = null,
    @SerializedName("OptionId") var optionId: Int? = null,
    @SerializedName("RoomId") var roomId: Int? = null
)

/*
 * Gson-mapped answer option for one question, optionally linked to a room, a user's selection and
 * a display name.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * The optional fields default to null when an Option is built in Kotlin.
 */
data class Option(
        @SerializedName("questionId")
        var questionId: Int?,

        @SerializedName("optionId")
        var optionId: Int?,

        @SerializedName("roomId")
        var roomId: Int? = null,

        @SerializedName("userSelectionOptionId")
        var userSelectionOptionId: Int? = null,

        @SerializedName("optionName")
        var optionName : String? = null
)

/*
 * Carries one answer option for a question, optionally tied to a room, and is read and written by
 * Gson.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * questionId and optionId have no default, so Kotlin callers must pass them, even as null.
 */
data class Option (
    @SerializedName("questionId"                ) var questionId             : Int?,
    @SerializedName("optionId"                  ) var optionId               : Int?,
    @SerializedName("roomId"                    ) var roomId                 : Int?     = null,
    @SerializedName("userSelectionOptionId"     ) var userSelectionOptionId  : Int?     = null,
    @SerializedName("optionName"                ) var optionName             : String?  = null,
)

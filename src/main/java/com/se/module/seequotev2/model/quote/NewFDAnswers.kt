/*
 * One answer's question, option and room ids, all null by default, under capitalized Gson JSON
 * keys.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class NewFDAnswers (
    @SerializedName("QuestionId")
    var questionId:Int?=null,
    @SerializedName("OptionId")
    var optionId:Int?=null,
    @SerializedName("RoomId")
    var roomId:Int?=null
)

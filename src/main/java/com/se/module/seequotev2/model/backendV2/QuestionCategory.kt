/*
 * Pairs a category id, the value Question.questionCategoryId holds, with its string key.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class QuestionCategory(
    @SerializedName("questionCategoryId")
    var questionCategoryId: Int,
    @SerializedName("questionCategoryKey")
    var questionCategoryKey: String
)

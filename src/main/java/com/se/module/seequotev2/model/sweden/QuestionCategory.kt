/*
 * Gson-mapped pairing of a question category's numeric id with its string key.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class QuestionCategory(
    @SerializedName("questionCategoryId")
    var questionCategoryId: Int,
    @SerializedName("questionCategoryKey")
    var questionCategoryKey: String
)

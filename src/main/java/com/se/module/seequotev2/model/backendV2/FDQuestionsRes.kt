/*
 * Response carrying an optional list of questions, on top of ParentRes.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class FDQuestionsRes(
    @SerializedName("fdQuestions")
    val fdQuestions: MutableList<Question>? = null
): ParentRes()

/*
 * Groups question ids under an optional name that defaults to null.
 */
package com.se.module.seequotev2.model.product

data class QuestionGrouping(
    val groupname: String? = null,
    val groupQuestionIds: List<Int>
)

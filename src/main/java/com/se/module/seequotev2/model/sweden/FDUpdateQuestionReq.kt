/*
 * Bundles a question update request; every field but countryCode defaults to null.
 */
package com.se.module.seequotev2.model.sweden

/**
 * fdQuestions stays mutable after construction.
 */
data class FDUpdateQuestionReq(var countryCode: String, val initialLoad: Boolean? = null, val dwellingSizeId:Int? = null,
                               val changedQuestion: Option? = null, val currentSelectionQuestions: List<Option>? = null,
                               var fdQuestions: List<Question>? = null)

/*
 * Request about a changed question, carrying that option, the current selections and the
 * questions; only countryCode is required.
 */
package com.se.module.seequotev2.model.backendV2

data class FDUpdateQuestionReq(
    var countryCode: String,
    val initialLoad: Boolean? = null,
    val dwellingSizeId:Int? = null,
    val changedQuestion : Option? = null,
    val currentSelectionQuestions : List<Option>? = null,
    var fdQuestions : List<Question>? = null

)

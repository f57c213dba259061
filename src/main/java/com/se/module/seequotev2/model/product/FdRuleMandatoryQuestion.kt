/*
 * Holds a question id and its qClm string as a plain value.
 */
package com.se.module.seequotev2.model.product

import androidx.annotation.Keep

@Keep
data class FdRuleMandatoryQuestion(
    val qClm: String,
    val qId: Int
)

package com.se.module.seidms.model.apigee

/**
 * Model for Apigee API error.
 *
 * @constructor Creates the Apigee API error
 * @property code Error code.
 * @property userMessage User-friendly explanation of the error.
 * @property developerMessage API developer friendly details about the error.
 * @property moreInfo URL to more details about the error.
 */
data class ApigeeApiError(
    val code: String = "",
    val userMessage: String = "",
    val developerMessage: String = "",
    val moreInfo: String = ""
)

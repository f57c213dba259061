/*
 * Holds an API error reply's code, user and developer messages, and further info; every field is
 * nullable.
 */
package com.se.module.sedeliverynote.model.apigee

data class ApigeeApiError(
    val code: String? = "",
    val userMessage: String? = "",
    val developerMessage: String? = "",
    val moreInfo: String? = ""
)

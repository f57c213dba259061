/*
 * Holds an API error's code and messages, each defaulting when omitted.
 */
package com.se.module.seconsent.models.apigee

data class ApigeeApiError(
    val code: String = "",
    val userMessage: String = "",
    val developerMessage: String = "",
    val moreInfo: String = ""
)

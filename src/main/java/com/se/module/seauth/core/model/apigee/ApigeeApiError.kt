/*
 * Holds four string error fields, each defaulting to an empty string when not supplied.
 */
package com.se.module.seauth.core.model.apigee

data class ApigeeApiError(val code: String = "",
                          val userMessage: String = "",
                          val developerMessage: String = "",
                          val moreInfo: String = "")

/*
 * Holds error fields; each is nullable and defaults to an empty string when not passed to the
 * constructor.
 */
package com.se.module.seopportunities.model.apigee

data class ApigeeError(
    val code: String? = "",
    val userMessage: String? = "",
    val developerMessage: String? = "",
    val moreInfo: String? = "",
)

/*
 * Four optional error description strings, each null unless supplied.
 */
package com.se.module.seopportunities.model

data class SEOpportunitiesHttpExceptionError(
    val code: String? = null,
    val developerMessage: String? = null,
    val moreInfo: String? = null,
    val userMessage: String? = null
)

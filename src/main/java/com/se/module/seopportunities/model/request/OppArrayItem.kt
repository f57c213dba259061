/*
 * One id/value pair; both default to empty strings when omitted.
 */
package com.se.module.seopportunities.model.request

data class OppArrayItem(
    val id: String = "",
    val value: String = ""
)

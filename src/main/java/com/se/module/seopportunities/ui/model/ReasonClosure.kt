/*
 * Pairs an optional stage name with an optional list of reason strings; both fields default to
 * null.
 */
package com.se.module.seopportunities.ui.model

data class ReasonClosure(
    val reason: List<String>? = null,
    val stageName: String? = null
)

/*
 * Carries an accept/reject flag with task IDs and optional id/value pairs.
 */
package com.se.module.seopportunities.model.request

data class AcceptRejectOpportunityRequest(
    val isAccept: Boolean = false,
    val taskIds: List<String> = emptyList(),
    val oppArray: List<OppArrayItem>? = null
)

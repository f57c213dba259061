/*
 * Dashboard request with required, private request type and application name fields.
 */
package com.se.module.seopportunities.model.request

data class OppDashboardRequest(
    private val requestType:String,
    private val applicationName:String
)

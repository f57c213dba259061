/*
 * Holds the response-side consent flag, which is null unless a value is given.
 */
package com.welvibex.torvaTro.base.model.network

data class UserAcceptedAnalyticsResponse(
    val value: Boolean? = null
)

/*
 * Carries a site id and an email, both non-null strings.
 */
package com.welvibex.torvaTro.base.model.network

data class ObsolescenceReportRequest(
    val siteId: String,
    val email: String
)

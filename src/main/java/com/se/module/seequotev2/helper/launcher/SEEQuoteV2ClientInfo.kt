/*
 * Holds optional client and project details; only clientName can be reassigned after construction.
 */
package com.se.module.seequotev2.helper.launcher

data class SEEQuoteV2ClientInfo(
    var clientName: String? = null,
    val clientAddress: String? = null,
    val clientPhone: String? = null,
    val clientEmail: String? = null,
    val projectName: String? = null,
    val quoteName: String? = null
)

/*
 * Holds the chat deployment identifiers and a live agent host that can be changed.
 */
package com.se.module.sesupport.services.chat

class SalesforceConfig(
    val organizationId: String,
    val deploymentId: String,
    var liveAgentHostname: String
) {
    /**
     * The URL is built on each call, so a changed hostname takes effect at once.
     */
    internal fun getLiveAgentBaseUrl(): String {
        return "https://$liveAgentHostname/chat"
    }
}

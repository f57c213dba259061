package com.se.module.sesupport.services.chat

class LegacyLiveChatSalesforceConfig(
    val organizationId: String,
    val deploymentId: String,
    var liveAgentHostname: String,
) {
    /**
     * Recomputed on every read, so a reassigned hostname applies; a bare hostname is reached over
     * https, a configured "scheme://host[:port]" as given.
     */
    internal val liveAgentBaseUrl: String
        get() = if ("://" in liveAgentHostname) "$liveAgentHostname/chat" else "https://$liveAgentHostname/chat"
}

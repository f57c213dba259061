package com.se.module.sesupport.services.chat

class LegacyLiveChatSalesforceConfig(
    val organizationId: String,
    val deploymentId: String,
    var liveAgentHostname: String,
) {
    /**
     * Recomputed on every read, so a reassigned hostname applies; pass a bare hostname without
     * scheme.
     */
    internal val liveAgentBaseUrl: String
        get() = "https://$liveAgentHostname/chat"
}

/*
 * Holds three required string settings for live chat, marked Serializable for Java serialization.
 */
package com.welvibex.torvaTro.base.model

import java.io.Serializable

data class LiveChatSalesforceConfig(
    val organizationId: String,
    val deploymentId: String,
    val liveAgentHostname: String
): Serializable

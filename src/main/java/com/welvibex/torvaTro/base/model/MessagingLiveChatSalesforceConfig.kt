/*
 * Serializable set of three required strings configuring live chat messaging.
 */
package com.welvibex.torvaTro.base.model

import java.io.Serializable

data class MessagingLiveChatSalesforceConfig (
    val organizationId : String,
    val developerName : String,
    val url : String
): Serializable

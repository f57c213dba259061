// Stand-in for the Marketing Cloud SDK's inbox message (the SDK is not served here).
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

data class InboxMessage(
    val id: String,
    val title: String,
    val inboxMessage: String,
    val url: String,
    val sendDateUtc: Date? = null,
    val customKeys: Map<String, String>? = null,
    var read: Boolean = false,
)

/*
 * Holds one chat line; the secondary constructor copies agent name, text and timestamp from a
 * Salesforce ChatMessage.
 */
package com.welvibex.torvaTro.more.chat.chat

import com.salesforce.android.chat.core.model.ChatMessage
import java.util.Date

data class Message (
    val agentName : String,
    val message : String,
    val timestamp : Date
) {
    constructor(message : ChatMessage) : this(message.agentName, message.text, message.timestamp)
}

// Stand-in for the Marketing Cloud SDK's inbox (the SDK is not served here): messages kept in memory.
package com.salesforce.marketingcloud.messages.inbox

class InboxMessageManager {
    private val all = mutableListOf<InboxMessage>()

    val messages: List<InboxMessage> get() = synchronized(all) { all.toList() }
    val unreadMessages: List<InboxMessage> get() = messages.filter { !it.read }

    /** What the marketing server would deliver to this device. */
    fun addMessage(message: InboxMessage) = synchronized(all) { all += message }
    fun setMessageRead(message: InboxMessage) = synchronized(all) { all.filter { it.id == message.id }.forEach { it.read = true } }
    fun deleteMessage(message: InboxMessage) = synchronized(all) { all.removeAll { it.id == message.id } }
}

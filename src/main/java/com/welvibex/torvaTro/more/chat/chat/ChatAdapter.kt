/*
 * Lays out a chat as one flat list. Position 0 holds an optional status row, the messages come
 * next, and the last position is always the time header, so the count is messages + 1 +
 * footerCount. New messages are inserted at index 0 of the LinkedList, which keeps the newest
 * first. Each message is rendered as a user row when agentName is empty and as an agent row
 * otherwise. The "second" variant is chosen when the next entry in the list is from the same side.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.text.TextUtils
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.LinkedList

class ChatAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    companion object {

        private const val MESSAGE_AGENT = 0
        private const val MESSAGE_USER = 1
        private const val CHAT_TIME = 2
        private const val CHAT_STATUS = 3
        private const val MESSAGE_AGENT_SECOND = 4
        private const val MESSAGE_USER_SECOND = 5

    }


    private var timeHeader: String = ""
    private var statusMessage: String = ""
    private var isStatusCentered: Boolean = false
    private val messages = LinkedList<Message>()
    private var footerCount = 0


    private fun isUserSecondMessage(position: Int): Boolean {
        // Example: for [userA, userB, agentC], index 0 is true because userB follows it. Index 1
        // is false because agentC follows, and index 2 is false because it is the last entry.
        return position < messages.size - 1 && TextUtils.isEmpty(messages[position + 1].agentName)
    }

    private fun isAgentSecondMessage(position: Int): Boolean {
        return position < messages.size - 1 && !TextUtils.isEmpty(messages[position + 1].agentName)
    }


    override fun getItemViewType(position: Int): Int {
        return when {
            // This is checked first, so with no messages position 0 is the time header. With a
            // status set and no messages, position 0 is the status and position 1 is the time.
            position == itemCount - 1 -> CHAT_TIME
            footerCount != 0 && position == 0 -> CHAT_STATUS
            // Each message branch subtracts footerCount to turn the adapter position into a
            // message index.
            TextUtils.isEmpty(messages[position - footerCount].agentName) && isUserSecondMessage(position - footerCount) -> MESSAGE_USER_SECOND
            TextUtils.isEmpty(messages[position - footerCount].agentName) && !isUserSecondMessage(position - footerCount) -> MESSAGE_USER
            !TextUtils.isEmpty(messages[position - footerCount].agentName) && isAgentSecondMessage(position - footerCount) -> MESSAGE_AGENT_SECOND
            else -> MESSAGE_AGENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            MESSAGE_AGENT -> HolderAgent(parent)
            MESSAGE_AGENT_SECOND -> HolderAgentSecond(parent)
            MESSAGE_USER -> HolderUser(parent)
            MESSAGE_USER_SECOND -> HolderUserSecond(parent)
            CHAT_TIME -> TimeHeaderHolder(parent)
            CHAT_STATUS -> StatusFooterHolder(parent)
            else -> HolderAgent(parent)
        }
    }

    override fun getItemCount(): Int {
        return messages.size + 1 + footerCount
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HolderAgent -> holder.bind(messages[position - footerCount])
            is HolderUser -> holder.bind(messages[position - footerCount])
            is TimeHeaderHolder -> holder.bind(timeHeader)
            is StatusFooterHolder -> holder.bind(statusMessage, isStatusCentered)
            is HolderAgentSecond -> holder.bind(messages[position - footerCount])
            is HolderUserSecond -> holder.bind(messages[position - footerCount])
        }
    }

    fun addMessage(message: Message) {
        if (messages.isEmpty()) {
            // The header is taken only from the first message added to an empty list, and later
            // additions do not change it.
            timeHeader = SimpleDateFormat.getTimeInstance().format(message.timestamp)
        }
        messages.addFirst(message)
        notifyDataSetChanged()
    }

    fun populate(messages: List<Message>) {
        this.messages.clear()
        this.messages.addAll(messages)
        // The last element is the one at the end of the list, which is the oldest if the list
        // follows the newest-first order.
        messages.lastOrNull()?.let {
            timeHeader = SimpleDateFormat.getTimeInstance().format(it.timestamp)
        }
        notifyDataSetChanged()
    }

    fun updateStatus(status: String, isCentered: Boolean) {
        statusMessage = status
        isStatusCentered = isCentered
        // A non-empty status adds the status row at position 0, which shifts every message index
        // down by one.
        footerCount = if (!TextUtils.isEmpty(status)) 1 else 0
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return messages.isEmpty()
    }
}

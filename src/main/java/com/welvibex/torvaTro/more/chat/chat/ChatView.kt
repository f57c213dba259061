/*
 * Declares what a chat screen must offer under MvpView: a full message list or a single new
 * message, agent typing, chat-end and availability states, connection, agent name, upload button
 * and result, and a topic check.
 */
package com.welvibex.torvaTro.more.chat.chat

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ProfileChat

interface ChatView : MvpView {

    fun populateMessages(messages: List<Message>)

    fun newMessage(messages: Message)

    fun updateAgentTyping(isTyping: Boolean)

    fun showChatEndedByAgent()

    fun showChatEndedByUser()

    fun showChatNotAvailable()

    fun showAgentNotAvailable()

    fun showConnection()

    fun showChat(agentname: String)

    fun showUploadButton()

    fun hideUploadButton()

    fun uploadFailed()

    fun uploadSuccess()

    fun checkTopic(chat: ProfileChat, continuation: () -> Unit)
}

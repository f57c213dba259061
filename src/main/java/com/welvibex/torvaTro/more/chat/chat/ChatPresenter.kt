/*
 * Connects the shared ChatManager singleton to a ChatView. attachView registers callbacks that
 * forward ChatManager events to the view. init either restores a connected chat or starts a new
 * connection, so it shows something only after attachView has set the view. detachView drops the
 * view and the listeners, but closes the manager only when it is not connected, so a live chat
 * outlives its screen.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.net.Uri
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.ProfileChat
import com.welvibex.torvaTro.more.chat.ChatManager
import com.welvibex.torvaTro.utils.getExtension
import java.util.Date

class ChatPresenter(private val userManager: UserManager) : ChatPresenterMVP {

    private var view: ChatView? = null

    /**
     * Shows or hides the upload button and reports upload results to the view.
     */
    private val transferListener = object : ChatManager.ChatFileTransferListener {
        override fun fileTransferEnabled(isEnabled: Boolean) {
            if (isEnabled)
                view?.showUploadButton()
            else
                view?.hideUploadButton()
        }

        override fun fileTransferSuccess() {
            view?.uploadSuccess()
        }

        override fun fileTransferError() {
            view?.uploadFailed()
        }

    }

    override fun attachView(mvpView: ChatView) {
        view = mvpView

        ChatManager.setupListeners(
            ::checkTopic, ::agentJoin, ::agentIsTyping, ::newMessage, ::chatNotAvailable,
            ::agentNotAvailable, ::chatEndedByAgent, transferListener
        )
    }

    override fun detachView() {
        view = null
        ChatManager.clearListeners()
        // A connected session is kept open so a new screen can resume it through init.
        if (!ChatManager.isConnected) {
            ChatManager.close()
        }
    }

    override fun init(chat: ProfileChat) {
        if (ChatManager.isConnected) {
            view?.showChat(ChatManager.agentName)
            // Restores the agent name, past messages and upload button state from the manager
            // instead of reconnecting.
            view?.populateMessages(ChatManager.chatHistory)
            if (ChatManager.isFileTransferEnable)
                view?.showUploadButton()
            else
                view?.hideUploadButton()

        } else {
            ChatManager.connect(
                chat,
                userManager.getChatVisitor(chat.title, chat.topic ?: ""),
                userManager.getUserFullName()
            )
            view?.showConnection()
        }

    }

    override fun sendMessage(message: String) {
        // Built with an empty first argument, trimmed text and the current time. It is shown in
        // the view right after being handed to ChatManager.
        val msg = Message(
            "",
            message.trim(),
            Date(System.currentTimeMillis())
        )
        ChatManager.sendMessage(msg)
        view?.newMessage(msg)
    }

    override fun sendImage(file: Uri) {
        val fInputStream =
            TorvaTroApplication.instance.contentResolver.openInputStream(file)
        // The whole file is read into memory. If the resolver returns no stream, null bytes are
        // passed on.
        val imgbytes: ByteArray? = fInputStream?.readBytes()
        fInputStream?.close()
        val ext: String? =
            file.getExtension(TorvaTroApplication.instance)
        ChatManager.transferFile(
            imgbytes,
            "image/" + ext
        )
    }

    override fun closeChat() {
        // Listeners are removed before closing, so no manager callbacks reach the view during
        // shutdown.
        ChatManager.clearListeners()
        ChatManager.close()
        view?.showChatEndedByUser()
    }

    /**
     * Listeners
     */

    private fun checkTopic(chat: ProfileChat, continuation: () -> Unit) {
        // The continuation goes to the view, which decides whether and when the connection flow
        // proceeds.
        view?.checkTopic(chat, continuation)
    }

    private fun agentJoin(agentname: String) {
        view?.showChat(agentname)
    }

    private fun agentIsTyping(isAgentTyping: Boolean) {
        view?.updateAgentTyping(isAgentTyping)
    }

    private fun newMessage(message: Message) {
        view?.newMessage(message)
    }

    private fun chatNotAvailable() {
        view?.showChatNotAvailable()
    }

    private fun agentNotAvailable() {
        view?.showAgentNotAvailable()
    }

    private fun chatEndedByAgent() {
        view?.showChatEndedByAgent()
    }

}

/*
 * Presenter contract: start a chat, send text or images, and close it.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.net.Uri
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.ProfileChat

interface ChatPresenterMVP : Presenter<ChatView> {

    fun init(chat: ProfileChat)
    fun sendMessage(message: String)
    fun sendImage(file: Uri)
    fun closeChat()
}

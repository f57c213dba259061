/*
 * Presenter contract: checkAvailability takes the chat and visitor and reports the outcome through
 * the attached ChatConnectionMVPView.
 */
package com.welvibex.torvaTro.more.chat.PreChat.ChatConnection

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.request.ChatVisitor

interface ChatConnectionMVPPresenter : Presenter<ChatConnectionMVPView> {

    fun checkAvailability(chatItem: ProfileChat, visitor: ChatVisitor)
}

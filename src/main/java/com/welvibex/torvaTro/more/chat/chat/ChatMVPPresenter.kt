/*
 * Presenter contract bound to ChatMVPView for toggling the message-sending state and the typing
 * animation.
 */
package com.welvibex.torvaTro.more.chat.Chat

import com.welvibex.torvaTro.base.Presenter

internal interface ChatMVPPresenter:Presenter<ChatMVPView>
{

    fun setChatStatus(showMessageSendingViews: Boolean)
    fun setTypingAnimation(show: Boolean)


}

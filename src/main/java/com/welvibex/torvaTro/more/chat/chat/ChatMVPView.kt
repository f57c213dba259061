/*
 * View side of the chat contract: the presenter drives it to add typed messages, toggle the
 * sending controls, set status text and run the typing animation.
 */
package com.welvibex.torvaTro.more.chat.Chat

import com.welvibex.torvaTro.base.MvpView

internal interface ChatMVPView: MvpView
{

    fun addNewMessage(message: String, type: Int)
    fun showMessageSendingViews()
    fun hideMessageSendingViews()
    fun setChatStatus(message: String, enabled: Boolean)
    fun setTypingAnimation(show: Boolean)
    fun notifyNewMessage(message: String)
    fun showAndStartTypingAnimation()
    fun hideAndStopTypingAnimation()
}

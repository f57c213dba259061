package com.welvibex.torvaTro.range.preactivechat

import com.welvibex.torvaTro.base.MvpView

/**
 * Callbacks the presenter uses to toggle the chat banner.
 */
interface PreactiveChatView: MvpView{
    fun showChat()
    fun hideChat()
}

/*
 * Callbacks through which the presenter reports waiting for an agent, no agent available, or
 * server failure.
 */
package com.welvibex.torvaTro.more.chat.PreChat.ChatConnection

import com.welvibex.torvaTro.base.MvpView

interface ChatConnectionMVPView : MvpView {

    fun setWaitingAgent()

    fun suggestRetry()

    fun failedConnectServer()
}

// Stand-in for the legacy Salesforce chat SDK's UI entry (the SDK is not served here): it makes the client
// that starts a session and reports its states (Connecting, Connected) to the registered listeners, and ends it.
package com.salesforce.android.chat.ui

import android.app.Activity
import android.content.Context
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.service.common.utilities.control.Async

class ChatUIConfiguration(val chatConfiguration: ChatConfiguration, val defaultToMinimized: Boolean) {
    class Builder {
        private var config: ChatConfiguration? = null
        private var minimized = false
        fun chatConfiguration(value: ChatConfiguration) = apply { config = value }
        fun defaultToMinimized(value: Boolean) = apply { minimized = value }
        fun build() = ChatUIConfiguration(checkNotNull(config) { "chatConfiguration is required" }, minimized)
    }
}

class ChatUI private constructor(val configuration: ChatUIConfiguration) {
    fun createClient(context: Context): Async<ChatUIClient> = Async<ChatUIClient>().also { it.setResult(ChatUIClient(context.applicationContext, configuration)) }

    companion object {
        @JvmStatic fun configure(configuration: ChatUIConfiguration) = ChatUI(configuration)
    }
}

class ChatUIClient internal constructor(val context: Context, val configuration: ChatUIConfiguration) {
    private val listeners = mutableListOf<SessionStateListener>()

    fun addSessionStateListener(listener: SessionStateListener) = apply { listeners += listener }

    fun startChatSession(activity: Activity): Async<Boolean> {
        val result = Async<Boolean>()
        if (ChatCore.active) { result.setError(IllegalStateException("A chat session is already active")); return result }
        ChatCore.active = true
        state(ChatSessionState.Connecting)
        state(ChatSessionState.Connected)
        result.setResult(true)
        return result
    }

    fun endChatSession() {
        if (!ChatCore.active) return
        ChatCore.active = false
        state(ChatSessionState.Disconnected)
        listeners.forEach { it.onSessionEnded(ChatEndReason.EndedByClient) }
    }

    private fun state(s: ChatSessionState) = listeners.forEach { it.onSessionStateChange(s) }
}

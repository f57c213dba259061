// Stand-in for the legacy Salesforce chat SDK's UI entry (the SDK is not served here): it makes the client
// that starts a session and reports its states (Connecting, Connected) to the registered listeners, and ends it.
// A started session opens the chat window: each text sent goes to the live agent's pod (liveAgentPod, a bare host
// over https or a configured scheme://host) as POST /chat/rest/Chasitor/ChatMessage with the visitor's name, the
// button and the pre-chat values; the agent's messages in the answer show under it. Closing the window ends the session.
package com.salesforce.android.chat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
        current = this
        activity.startActivity(Intent(activity, ChatSessionActivity::class.java))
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

    internal companion object { @Volatile var current: ChatUIClient? = null }
}

/** The chat window of the running session: the messages, a text field and Send. */
class ChatSessionActivity : Activity() {
    private val http = OkHttpClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = ChatUIClient.current ?: return finish()
        val config = client.configuration.chatConfiguration
        val feed = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val input = EditText(this)
        val send = Button(this).apply { text = "Send" }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(feed); addView(input); addView(send) })
        fun show(line: String) = feed.addView(TextView(this).apply { text = line })
        send.setOnClickListener {
            val text = input.text.toString().ifBlank { return@setOnClickListener }
            input.setText("")
            show("${config.resolvedVisitorName()}: $text")
            val body = JsonObject().apply {
                addProperty("organizationId", config.organizationId); addProperty("deploymentId", config.deploymentId); addProperty("buttonId", config.buttonId)
                addProperty("visitorName", config.resolvedVisitorName()); addProperty("text", text)
                add("prechat", JsonObject().apply { config.chatUserData.forEach { addProperty(it.agentLabel, it.value?.toString()) } })
            }
            val pod = config.liveAgentPod.let { if ("://" in it) it else "https://$it" }
            Thread {
                val answer = runCatching {
                    http.newCall(Request.Builder().url("$pod/chat/rest/Chasitor/ChatMessage").post(body.toString().toRequestBody("application/json".toMediaType())).build())
                        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("messages") }
                }.getOrDefault(JsonArray())
                runOnUiThread { answer.map { it.asJsonObject.getAsJsonObject("message") }.forEach { show("${it.get("name").asString}: ${it.get("text").asString}") } }
            }.start()
        }
    }

    override fun onDestroy() {
        if (isFinishing) ChatUIClient.current?.endChatSession()
        super.onDestroy()
    }
}

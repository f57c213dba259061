// Stand-in for the legacy Salesforce chat SDK's core (the SDK is not served here): the chat configuration the
// app builds, the session-state listener, and whether a session is running.
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.core.model.ChatUserData

interface SessionStateListener {
    fun onSessionStateChange(state: ChatSessionState?)
    fun onSessionEnded(endReason: ChatEndReason?)
}

object ChatCore {
    @Volatile internal var active = false
    @JvmStatic fun isActive(): Boolean = active
}

class ChatConfiguration(val organizationId: String, val buttonId: String, val deploymentId: String, val liveAgentPod: String,
                        val visitorName: String?, val visitorNameDataProvider: VisitorNameDataProvider?,
                        val chatUserData: List<ChatUserData>, val chatEntities: List<ChatEntity>) {
    fun interface VisitorNameDataProvider { fun getVisitorName(userData: List<ChatUserData>?): String }

    /** The name shown to the agent: the given one, else the provider's answer from the pre-chat data. */
    fun resolvedVisitorName(): String = visitorName ?: visitorNameDataProvider?.getVisitorName(chatUserData) ?: "Visitor"

    class Builder(private val organizationId: String, private val buttonId: String, private val deploymentId: String, private val liveAgentPod: String) {
        private var name: String? = null
        private var provider: VisitorNameDataProvider? = null
        private var data: List<ChatUserData> = emptyList()
        private var entities: List<ChatEntity> = emptyList()
        fun visitorName(value: String?) = apply { name = value }
        fun visitorNameDataProvider(value: VisitorNameDataProvider) = apply { provider = value }
        fun chatUserData(value: List<ChatUserData>) = apply { data = value.toList() }
        fun chatEntities(vararg value: ChatEntity) = apply { entities = value.toList() }
        fun build() = ChatConfiguration(organizationId, buttonId, deploymentId, liveAgentPod, name, provider, data, entities)
    }
}

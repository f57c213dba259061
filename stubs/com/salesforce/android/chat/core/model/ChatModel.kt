// Stand-in for the legacy Salesforce chat SDK's pre-chat data and entity models (the SDK is not served here):
// they keep what the app gives them; ChatCore sends them when a session starts.
package com.salesforce.android.chat.core.model

open class ChatUserData(val agentLabel: String, var value: Any?, val isDisplayedToAgent: Boolean, vararg transcriptFieldNames: String) {
    constructor(agentLabel: String) : this(agentLabel, null, false)
    val transcriptFieldNames: List<String> = transcriptFieldNames.toList()
}

class ChatEntityField(val fieldName: String, val chatUserData: ChatUserData, val doFind: Boolean, val isExactMatch: Boolean, val doCreate: Boolean) {
    class Builder {
        private var find = false
        private var exact = false
        private var create = false
        fun doFind(v: Boolean) = apply { find = v }
        fun isExactMatch(v: Boolean) = apply { exact = v }
        fun doCreate(v: Boolean) = apply { create = v }
        fun build(fieldName: String, data: ChatUserData) = ChatEntityField(fieldName, data, find, exact, create)
    }
}

class ChatEntity(val salesforceObjectType: String, val showOnCreate: Boolean, val linkToTranscriptField: String?,
                 val linkedEntity: ChatEntity?, val linkedField: String?, val fields: List<ChatEntityField>) {
    class Builder {
        private var show = false
        private var transcriptField: String? = null
        private var linked: ChatEntity? = null
        private var linkedField: String? = null
        private val fields = mutableListOf<ChatEntityField>()
        fun showOnCreate(v: Boolean) = apply { show = v }
        fun linkToTranscriptField(name: String) = apply { transcriptField = name }
        fun linkToAnotherSalesforceObject(entity: ChatEntity, field: String) = apply { linked = entity; linkedField = field }
        fun addChatEntityField(field: ChatEntityField) = apply { fields += field }
        fun build(objectType: String) = ChatEntity(objectType, show, transcriptField, linked, linkedField, fields)
    }
}

enum class ChatSessionState { Ready, Verification, Initializing, Connecting, InQueue, Connected, Ending, Disconnected }

enum class ChatEndReason { EndedByClient, EndedByAgent, NoAgentsAvailable, LiveAgentTimeout, NetworkError, Unknown }

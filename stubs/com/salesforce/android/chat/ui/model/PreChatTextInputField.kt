// Stand-in for the legacy Salesforce chat SDK's pre-chat text field (the SDK is not served here): a user-data
// entry whose value the visitor types.
package com.salesforce.android.chat.ui.model

import com.salesforce.android.chat.core.model.ChatUserData

class PreChatTextInputField(displayLabel: String, agentLabel: String, val isRequired: Boolean, val inputType: Int, val maxValueLength: Int,
                            val isCounterEnabled: Boolean, transcriptField: String?) :
    ChatUserData(agentLabel, null, true, *listOfNotNull(transcriptField).toTypedArray()) {
    val displayLabel = displayLabel

    class Builder {
        private var required = false
        private var inputType = 1
        private var max = 0
        private var counter = true
        private var field: String? = null
        fun required(v: Boolean) = apply { required = v }
        fun inputType(v: Int) = apply { inputType = v }
        fun maxValueLength(v: Int) = apply { max = v }
        fun counterEnabled(v: Boolean) = apply { counter = v }
        fun mapToChatTranscriptFieldName(name: String) = apply { field = name }
        fun build(displayLabel: String, agentLabel: String) = PreChatTextInputField(displayLabel, agentLabel, required, inputType, max, counter, field)
    }
}

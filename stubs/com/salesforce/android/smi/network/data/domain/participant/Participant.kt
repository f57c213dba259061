// Stand-in for the in-app messaging SDK's participants (the SDK is not served here): who sent an entry.
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

enum class ParticipantRoleType {
    EndUser, Agent, Chatbot, System, Router, Supervisor, Unknown;
    companion object { val AGENT = Agent; val ENDUSER = EndUser; val BOT = Chatbot }
}

interface Participant {
    val subject: String
    val isLocal: Boolean
    val app: String?
    val roleType: ParticipantRoleType
    val context: String?
    val displayName: String
    val clientMenu: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>?
}

data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean,
    override val app: String? = null,
    override val roleType: ParticipantRoleType,
    override val context: String? = null,
    override val displayName: String = "",
    override val clientMenu: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>? = null,
) : Participant

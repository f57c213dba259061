// Stand-in for the in-app messaging SDK's conversation entry model (the SDK is not served here): one entry of a
// conversation (a message, a participant change, a routing result ...) as the local conversation server returns it.
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

enum class ConversationEntryStatus { Sending, Sent, Delivered, Read, Error, PreconditionFailedError }

interface ConversationEntry {
    val conversationId: UUID
    val entryId: String
    val identifier: String get() = entryId
    val sender: Participant
    val senderDisplayName: String
    val payload: EntryPayload
    val entryType: ConversationEntryType
    val timestamp: Long
    val status: ConversationEntryStatus
    val error: NetworkError? get() = null
    val participants: List<Participant> get() = emptyList()
    fun isOutboundEntry(): Boolean = sender.isLocal
}

data class CoreConversationEntry(
    override val conversationId: UUID,
    override val entryId: String,
    override val sender: Participant,
    override val senderDisplayName: String,
    override val payload: EntryPayload,
    override val entryType: ConversationEntryType,
    override val timestamp: Long,
    override val status: ConversationEntryStatus = ConversationEntryStatus.Sent,
    override val error: NetworkError? = null,
) : ConversationEntry

fun getMessage(entry: ConversationEntry): Message? = (entry.payload as? EntryPayload.MessagePayload)?.abstractMessage

fun getStreamingToken(entry: ConversationEntry): StreamingToken? = (entry.payload as? EntryPayload.StreamingTokenPayload)?.streamingToken

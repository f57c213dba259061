// Stand-in for the in-app messaging SDK's entry payloads (the SDK is not served here): what an entry carries
// (a message, a participant change, a routing result, delivery/typing/progress events), routing and error kinds.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

enum class ConversationEntryType {
    Message, ParticipantChanged, RoutingResult, RoutingWorkResult, TypingIndicator, TypingStartedIndicator,
    TypingStoppedIndicator, ProgressIndicator, StreamingToken, AcknowledgeDelivery, AcknowledgeRead, Unknown
}

enum class RoutingType { Initial, Transfer }

sealed class NetworkError(message: String? = null) : Exception(message) {
    class FileSizeLimitError(val fileSizeLimit: Int = 0) : NetworkError()
    class PreconditionFailedError : NetworkError()
    class UnsupportedFileTypeError : NetworkError()
    class ExpectationFailedError : NetworkError()
    sealed class GenericError(message: String? = null) : NetworkError(message) {
        object BadRequestError : GenericError()
    }
}

/** A message: its id and its content (a text, attachments, choices, a form ...). */
open class Message(open val id: String, open val content: MessageFormat, open val inReplyToMessageId: String? = null) {
    class ChoicesResponseMessage(id: String, content: MessageFormat, inReplyToMessageId: String? = null) : Message(id, content, inReplyToMessageId)
}

sealed class EntryPayload(open val id: String) {
    data class MessagePayload(override val id: String, val abstractMessage: Message, val reply: Message? = null) : EntryPayload(id)
    data class ParticipantChangedPayload(override val id: String = "", val entries: List<ParticipantChangedEntry>) :
        EntryPayload(id) {
        var entryType: ConversationEntryType = ConversationEntryType.ParticipantChanged
    }
    data class RoutingResultPayload(
        override val id: String,
        val recordId: String? = null,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null,
    ) : EntryPayload(id) {
        var isEwtAvailable: Boolean = estimatedWaitTime != null
        var entryType: ConversationEntryType = ConversationEntryType.RoutingResult
    }
    data class RoutingWorkResultPayload(override val id: String) : EntryPayload(id)
    data class TypingIndicatorPayload(override val id: String) : EntryPayload(id)
    data class TypingStartedIndicatorPayload(override val id: String) : EntryPayload(id)
    data class TypingStoppedIndicatorPayload(override val id: String) : EntryPayload(id)
    data class ProgressIndicatorPayload(override val id: String, val progressIndicator: ProgressIndicator) : EntryPayload(id)
    data class StreamingTokenPayload(override val id: String, val streamingToken: StreamingToken) : EntryPayload(id)
    data class AcknowledgeDeliveryPayload(override val id: String) : EntryPayload(id)
    data class AcknowledgeReadPayload(override val id: String) : EntryPayload(id)
    data class UnknownEntryPayload(val entryType: String, val payloadJson: String) : EntryPayload("")
}

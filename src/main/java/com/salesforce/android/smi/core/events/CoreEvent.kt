package com.salesforce.android.smi.core.events

import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import java.util.UUID

/**
 * Specifies events produced by the core SDK, including error cases.
 */
sealed class CoreEvent {

    /**
     * Represents connection specific data.
     *
     * @property event the server-sent connection event.
     */
    data class Connection(val event: ServerSentEvent.Connection) : CoreEvent()

    /**
     * Specifies events that are specific to a particular conversation.
     *
     * @property conversationId identifies the conversation
     */
    sealed class ConversationEvent(val conversationId: UUID) : CoreEvent() {

        /**
         * Represents a received conversation entry.
         *
         * @property conversationEntry received
         */
        data class Entry(val conversationEntry: ConversationEntry) :
            ConversationEvent(conversationEntry.conversationId)

        /**
         * Represents a progress indicator entry for a conversation.
         */
        data class ProgressIndicator(val conversationEntry: ConversationEntry) : ConversationEvent(conversationEntry.conversationId)

        /**
         * Represents typing indicator metadata.
         *
         * @property conversationEntry is the [ConversationEntry] associated with the [TypingIndicator].
         * This will have a [conversationId]
         * @property status is the [TypingIndicatorStatus] for convenience, which by default is
         * determined by the [conversationEntry].
         */
        @Deprecated("Use [ProgressIndicator] instead")
        data class TypingIndicator constructor(
            val conversationEntry: ConversationEntry,
            val status: TypingIndicatorStatus = when (conversationEntry.entryType) {
                /**
                 * Only TypingStoppedIndicator maps to Stopped. Every other entry type, including
                 * ones unrelated to typing, defaults to Started, so pass status explicitly when
                 * that default is wrong.
                 */
                ConversationEntryType.TypingStoppedIndicator -> TypingIndicatorStatus.Stopped
                else -> TypingIndicatorStatus.Started
            },
        ) : ConversationEvent(conversationEntry.conversationId)
    }

    /**
     * Represents an error that the client can access and see
     *
     * @property message is the general error message
     * @property exception
     */
    data class Error(
        val message: String,
        val exception: Exception = Exception(UNKNOWN_EXCEPTION),
    ) : CoreEvent() {
        companion object {
            /**
             * Message for the default exception, so an Error built with only a message still
             * carries a non-null exception with this fixed text.
             */
            const val UNKNOWN_EXCEPTION = "Unknown Exception"
        }
    }
}

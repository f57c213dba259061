/*
 * Turns conversation entries into chat feed models and the text those models show. asChatFeedEntry
 * sorts each entry into a composed, automated or ignored model by payload type and sender role.
 * rawText pulls one representative string out of a message payload. The composable text getter
 * sends each payload type to a private helper for messages, participant changes or routing
 * results, and wraps the resolved strings in SMIStringResource. The helpers call stringResource,
 * so the text getters can only be read during composition.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.getStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils

/**
 * The when has no else branch, so each payload subtype needs its own branch. Streaming tokens are
 * always composed, participant changes and routing results are always automated, and
 * acknowledgements, typing, progress and routing-work results are always ignored.
 */
internal val ConversationEntry.asChatFeedEntry: ChatFeedEntry
    get() {
        return when (payload) {
            is EntryPayload.StreamingTokenPayload -> InternalChatFeedEntry.ComposedEntryModel(this)
            is EntryPayload.MessagePayload, is EntryPayload.UnknownEntryPayload -> {
                // Message and unknown payloads are split by sender role: end users, chatbots and
                // agents give composed entries, system senders give automated ones, and any other
                // role is ignored.
                when (sender.roleType) {
                    ParticipantRoleType.EndUser, ParticipantRoleType.Chatbot, ParticipantRoleType.Agent -> InternalChatFeedEntry.ComposedEntryModel(
                        this
                    )
                    ParticipantRoleType.System -> InternalChatFeedEntry.AutomatedEntryModel(this)
                    else -> InternalChatFeedEntry.IgnoredEntryModel(this)
                }
            }
            is EntryPayload.ParticipantChangedPayload -> InternalChatFeedEntry.AutomatedEntryModel(
                this
            )
            is EntryPayload.RoutingResultPayload -> InternalChatFeedEntry.AutomatedEntryModel(this)
            is EntryPayload.AcknowledgeDeliveryPayload, is EntryPayload.AcknowledgeReadPayload, is EntryPayload.RoutingWorkResultPayload, is EntryPayload.TypingIndicatorPayload, is EntryPayload.TypingStartedIndicatorPayload, is EntryPayload.TypingStoppedIndicatorPayload, is EntryPayload.ProgressIndicatorPayload -> InternalChatFeedEntry.IgnoredEntryModel(
                this
            )
        }
    }

/**
 * Delegates to getMessage, so the result is null for payloads that getMessage does not map to a
 * Message.
 */
internal val ConversationEntry.message: Message?
    get() = getMessage(this)


/**
 * Copies every field of the sender in constructor order, but takes the display name from the
 * entry's senderDisplayName instead of from the sender.
 */
internal val ConversationEntry.senderWithDisplayName: Participant
    get() = CoreParticipant(
        sender.subject,
        sender.isLocal,
        sender.app,
        sender.roleType,
        sender.context,
        senderDisplayName,
        sender.clientMenu
    )

internal val ConversationEntry.messageContent: MessageFormat?
    get() = message?.content

/**
 * Reified, so the cast to T is checked at runtime. A message payload casts its content. A
 * streaming token only contributes its token when it is a MessageStreamingToken. Any other
 * payload, or content of another type, gives null: asking for StaticContentFormat.TextFormat on a
 * ChoicesFormat message returns null.
 */
internal inline fun <reified T: MessageFormat> ConversationEntry.messageContent() : T? {
    return when (payload) {
        is EntryPayload.MessagePayload -> messageContent as? T
        is EntryPayload.StreamingTokenPayload -> getStreamingToken(this).let { (it as? StreamingToken.MessageStreamingToken)?.token } as? T
        else -> null
    }
}

/**
 * Empty and whitespace-only names both count as blank. An Agent sender with name "  " shows the
 * enum name "Agent".
 */
internal val ConversationEntry.displayName: String
    get() {
        return if (senderDisplayName.isBlank()) {
            sender.roleType.name
        } else {
            senderDisplayName
        }
    }

/**
 * Only message payloads have raw text. Attachments fall back to the first attachment's name when
 * their text is null. The final takeIf turns any blank result into null, so callers never get ""
 * or whitespace.
 */
internal val ConversationEntry.rawText: String?
    get() = when (val content = (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content) {
        is StaticContentFormat.TextFormat -> content.text
        is StaticContentFormat.WebViewFormat -> content.title.title
        is StaticContentFormat.RichLinkFormat -> content.linkItem.titleItem.title
        is StaticContentFormat.AttachmentsFormat -> content.text
            ?: content.attachments.firstOrNull()?.name
        is ChoicesFormat.DisplayableOptionsFormat -> content.text
        is ChoicesFormat.QuickRepliesFormat -> content.text
        is ChoicesFormat.CarouselFormat -> content.items.firstOrNull()?.titleItem?.title
        is FormFormat.InputsFormat -> content.message.title
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
            // Only the first selected option is used. An empty selection list gives null.
            content.selectedOptions.firstOrNull()?.title
        }
        is FormResponseFormat.InputsFormResponseFormat -> {
            // Form responses carry no raw text. getMessageText gives them status-based strings
            // instead.
            null
        }
        is FormResponseFormat.ResultFormResponseFormat -> {
            null
        }
        // The content is null when the payload is not a message or has no abstract message.
        null -> null
    }?.takeIf { it.isNotBlank() }

/**
 * Only feed entries that are also ConversationEntry instances have text. Other model kinds give
 * null.
 */
internal val ChatFeedEntry.ConversationEntryModel.text: SMIStringResource?
    @Composable get() {
        return when (this) {
            is ConversationEntry -> (this as ConversationEntry).text
            else -> null
        }
    }

/**
 * Only message, participant-changed, routing-result and unknown payloads produce text. An unknown
 * payload shows a fixed localized fallback message.
 */
internal val ConversationEntry.text: SMIStringResource?
    @Composable get() {
        return when (payload) {
            is EntryPayload.AcknowledgeDeliveryPayload -> null
            is EntryPayload.AcknowledgeReadPayload -> null
            is EntryPayload.MessagePayload -> getMessageText(this)
            is EntryPayload.ParticipantChangedPayload -> getParticipantChangedText(this)
            is EntryPayload.ProgressIndicatorPayload -> null
            is EntryPayload.RoutingResultPayload -> getRoutingResultText(this)
            is EntryPayload.RoutingWorkResultPayload -> null
            is EntryPayload.TypingIndicatorPayload -> null
            is EntryPayload.TypingStartedIndicatorPayload -> null
            is EntryPayload.TypingStoppedIndicatorPayload -> null
            is EntryPayload.UnknownEntryPayload -> SMIStringResource.getToStringResource(stringResource(
                R.string.smi_unknown_entry_message
            ))
            is EntryPayload.StreamingTokenPayload -> null
        }
    }

/**
 * Form responses get localized status strings. All other formats reuse rawText, so a blank raw
 * text gives no text at all.
 */
@Composable
private fun getMessageText(entry: ConversationEntry) : SMIStringResource? {

    val content = (entry.payload as? EntryPayload.MessagePayload)?.abstractMessage?.content

    val text = when (content) {
        is FormResponseFormat.InputsFormResponseFormat -> {
            // A pending form submission shows the error text only when the entry status is Error.
            // Any other status shows the submitting text.
            when (entry.status) {
                ConversationEntryStatus.Error -> {
                    stringResource(R.string.smi_form_message_result_error)
                }
                else -> {
                    stringResource(R.string.smi_form_message_result_submitting)
                }
            }
        }
        is FormResponseFormat.ResultFormResponseFormat -> {
            // A finished form response shows error or success text depending on the kind of
            // result.
            when (content.result) {
                is FormResult.FormErrorResult -> stringResource(R.string.smi_form_message_result_error)
                is FormResult.FormRecordsResult -> stringResource(R.string.smi_form_message_result_success)
            }
        }
        is ChoicesFormat.CarouselFormat,
        is ChoicesFormat.DisplayableOptionsFormat,
        is ChoicesFormat.QuickRepliesFormat,
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
        is FormFormat.InputsFormat,
        is StaticContentFormat.AttachmentsFormat,
        is StaticContentFormat.TextFormat,
        is StaticContentFormat.RichLinkFormat,
        is StaticContentFormat.WebViewFormat -> {
            entry.rawText
        }
        null -> {
            null
        }
    }
    // Null text stays null rather than becoming an empty resource.
    return text?.let { SMIStringResource.getToStringResource(it) }
}

@Composable
private fun getParticipantChangedText(entry: ConversationEntry) : SMIStringResource? {
    // Only the first participant change is described. A null or empty entries list gives null.
    val participantChangedEntry = (entry.payload as? EntryPayload.ParticipantChangedPayload)?.entries?.firstOrNull()
    // The lambda parameter shadows the function's entry, so entry.displayName inside refers to the
    // changed participant entry, not the conversation entry.
    val text = participantChangedEntry?.let { entry ->
        when (participantChangedEntry.operation) {
            // Add shows the joined text. Every other operation shows the left text, with the same
            // display name.
            ParticipantChangedOperation.Add -> stringResource(R.string.smi_participant_changed_joined, entry.displayName)
            else -> stringResource(R.string.smi_participant_changed_left, entry.displayName)
        }
    }
    return text?.let { SMIStringResource.getToStringResource(it) }
}

@Composable
private fun getRoutingResultText(entry: ConversationEntry) : SMIStringResource? {

    // Guards the payload type so the cast on the next line cannot throw.
    if (entry.payload !is EntryPayload.RoutingResultPayload) { return null }
    val payload = entry.payload as EntryPayload.RoutingResultPayload

    val routeType = payload.routingType
    val failureType = payload.failureType
    // A null reason becomes empty, so the single isNotEmpty check below covers both cases.
    val failureReason = payload.failureReason ?: ""
    val ewtAvailable = payload.isEwtAvailable
    val ewt = payload.estimatedWaitTime

    // A whitespace-only reason is not empty, so it is shown as it is instead of the generic
    // failure text.
    val text = when (failureType) {
        RoutingFailureType.Cancelled,
        RoutingFailureType.RoutingError,
        RoutingFailureType.SubmissionError -> {
            // Failure reason from the payload, or a generic failure text when it is empty
            failureReason
                .takeIf { it.isNotEmpty() }
                ?.let { SMIStringResource.getToStringResource(it) }
                ?: stringResource(R.string.smi_routing_failure_event_text)
                    .let { SMIStringResource.getToStringResource(it) }
        }
        // With no known failure, the text depends on the routing type.
        RoutingFailureType.None, RoutingFailureType.Unknown -> {
            when (routeType) {
                // An initial route gives no text at all when the wait time is unavailable or
                // missing.
                RoutingType.Initial -> {
                    // Estimated wait time, if it exists. Minutes if over 60 seconds, otherwise a short text
                    estimatedWaitTimeText(ewtAvailable, ewt?.estimatedWaitTimeInSeconds)
                        ?.let { ewtString ->
                            SMIStringResource(
                                stringResource(R.string.smi_routing_initial_agent), ewtString)
                        }
                }
                // A transfer always yields text with the request time. Its second part is null
                // when no wait time is known.
                RoutingType.Transfer -> {
                    // Transfer request time, followed by the estimated wait time
                    SMIStringResource(
                        stringResource(
                            R.string.smi_transfer_requested_event_text,
                            DateUtils.timestampToTimeFormat(entry.timestamp)
                        ),
                        estimatedWaitTimeText(
                            ewtAvailable, ewt?.estimatedWaitTimeInSeconds
                        )
                    )
                }
            }
        }
    }

    return text
}

/**
 * Returns null when the wait time is flagged unavailable or has no seconds, so callers can drop or
 * omit it.
 */
@Composable
private fun estimatedWaitTimeText(isAvailable: Boolean, seconds: Int?) : String? {
    return if (!isAvailable || seconds == null) {
        null as String?
    } else {
        // Exactly 60 seconds still shows the short text. 61 seconds switches to the minutes text,
        // with the count from DateUtils.secondsToMinutes passed as a string argument.
        if (seconds <= 60) {
            stringResource(R.string.smi_routing_wait_resolved_short)
        } else {
            stringResource(R.string.smi_routing_wait_resolved_minutes, DateUtils.secondsToMinutes(seconds).toString())
        }
    }
}

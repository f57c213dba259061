/*
 * Renders one conversation entry of the chat feed as a message bubble with avatar, footer,
 * optional quick-reply options, a retry dialog for failed sends and a long-press copy menu.
 * ConversationEntryContainer announces the entry's text for accessibility and builds the retry
 * action, then hands the bubble and the sub-content to GroupingEntryContainer. RenderPayloadType
 * picks the composable from the payload type and, for message payloads, the message format, while
 * RenderPayloadTypeSubContent adds only quick-reply options under the bubble. A tap either opens
 * the retry dialog or goes through entryClickAction to navigate or open a link. The public
 * ComposedMessageContainer lays out avatar, content and footer.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.ChatFeedAlertDialog
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getDisplayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.OutboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.AttachmentEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormMessageEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormResponseEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ListPickerEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.QuickRepliesEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.RichLinkEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.TextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.isVisible
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.rememberStreamingTextState
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * openToEntryId marks the entry whose id matches it as highlighted; a null or non-matching id
 * highlights nothing.
 */
@Composable
internal fun ConversationEntryContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    openToEntryId: String?,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val view = LocalView.current
    // The cast is unchecked, so any ComposedEntryModel passed here must also be a
    // ChatFeedEntry.ConversationEntryModel or this throws ClassCastException.
    val model = entry as ChatFeedEntry.ConversationEntryModel
    val accessibilityText = model.getText()
    // Keyed on the text, so the announcement runs when the entry first enters composition and
    // again only when its text changes, not on every recomposition; a null text announces nothing.
    LaunchedEffect(accessibilityText) {
        accessibilityText?.let { view.announceForAccessibility(it.primaryText) }
    }
    // Remembered flag driving the failure dialog: the retry lambda sets it to true, and both
    // dismiss and confirm set it back to false.
    var openAlertDialog by remember { mutableStateOf(false) }
    val isHighlighted = openToEntryId == entry.entryId

    if (openAlertDialog) {
            // The confirm lambda is re-created when entry or onRetry changes, so it never retries
            // a stale model; it calls onRetry first and then closes the dialog. The dismiss lambda
            // needs no keys because it only touches the remembered flag.
            ChatFeedAlertDialog(
                R.string.smi_alert_title_failed,
                R.string.smi_alert_message_failed,
                onDismissRequest = remember { { openAlertDialog = false } },
                onConfirmation = remember(entry, onRetry) {
                    {
                        onRetry(model)
                        openAlertDialog = false
                    }
                },
                R.string.smi_action_cancel,
                R.string.smi_alert_action_retry,
            )
        }
    // Non-null only for an outbound entry in Error status whose error is not
    // ExpectationFailedError. For example, an outbound message that failed with any other error
    // gets a tap that opens the dialog, while an inbound entry or an ExpectationFailedError gets
    // null and its tap falls through to entryClickAction.
    val retry: (() -> Unit)? = if (entry.isOutboundEntry() && (entry.status == ConversationEntryStatus.Error && entry.error !is NetworkError.ExpectationFailedError)) remember { { openAlertDialog = true }} else null

    // Sub-content sits outside the streaming visibility check, so quick-reply options are composed
    // even while the bubble itself is hidden.
    GroupingEntryContainer(
        entry = entry,
        content = {
            val streamingState = rememberStreamingTextState(entry)
            if (streamingState.isVisible) {
                // The bubble, with its avatar, footer and click handling, is composed only while
                // the streaming state reports it visible.
                ComposedMessageContainer(
                    entry = entry,
                    onRetry = retry,
                    onNavigate = onNavigate,
                    content = {
                        RenderPayloadType(
                            entry = entry,
                            streamingTextState = streamingState,
                            isActiveEntry = isHighlighted,
                            onSelection = onSelection
                        )
                    }
                )
            }
        },
        subContent = {
            RenderPayloadTypeSubContent(
                entry = entry,
                onSelection = onSelection
            )
        },
    )
}

/**
 * Chooses the bubble content for an entry. Routing result payloads draw nothing, and any unmatched
 * payload or message format falls back to UnknownEntry.
 */
@Composable
private fun RenderPayloadType(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    streamingTextState: StreamingTextState?,
    isActiveEntry: Boolean,
    onSelection: (OptionItem) -> Unit
) {
    // We render different composables based on EntryPayload type
    when (entry.payload) {
        is EntryPayload.StreamingTokenPayload -> {
            // With no streaming state a token payload draws nothing, rather than falling back to
            // plain text.
            streamingTextState?.let { state ->
                StreamingTextEntry(
                    state = state,
                    isActiveEntry = isActiveEntry
                )
            }
        }
        is EntryPayload.MessagePayload -> {
            // Message content is read through ConversationEntry, so entries with a MessagePayload
            // must implement it. The form-inputs branch below marks the form as actionable only
            // when the entry is inbound and has no reply, the same rule entryClickAction uses
            // before navigating.
            when (val messageContent = (entry as ConversationEntry).getMessageContent()) {
                is StaticContentFormat.AttachmentsFormat -> {
                    // isLocal and highlight come from the outbound flag and the highlighted state,
                    // and the attachments are shown together with the message's text.
                    AttachmentEntry(
                        isLocal = entry.isOutboundEntry(),
                        highlight = isActiveEntry,
                        attachments = messageContent.attachments,
                        text = messageContent.text
                    )
                }
                is StaticContentFormat.TextFormat -> {
                    // Inbound text uses the streaming renderer whenever a state exists. Outbound
                    // text always takes the plain TextEntry path, aligned to the end.
                    if (streamingTextState != null && !entry.isOutboundEntry()) {
                        StreamingTextEntry(
                            state = streamingTextState,
                            isActiveEntry = isActiveEntry
                        )
                    } else {
                        TextEntry(
                            alignEnd = entry.isOutboundEntry(),
                            isActiveEntry = isActiveEntry,
                            content = messageContent.text,
                        )
                    }
                }
                is ChoicesFormat.CarouselFormat -> {
                    // The existing reply is passed along so the carousel can reflect an answer
                    // that was already given.
                    CarouselEntry(
                        carousel = messageContent,
                        reply = (entry.payload as EntryPayload.MessagePayload).reply,
                        onSelection = onSelection
                    )
                }
                is ChoicesFormat.DisplayableOptionsFormat -> {
                    // The entry timestamp is used as the traversal index, and the reply is passed
                    // so a list already answered can show it.
                    ListPickerEntry(
                        highlight = isActiveEntry,
                        title = messageContent.text,
                        optionItems = messageContent.optionItems,
                        reply = (entry.payload as EntryPayload.MessagePayload).reply,
                        onSelection = onSelection,
                        traversalIndex = entry.timestamp
                    )
                }
                is ChoicesFormat.QuickRepliesFormat -> {
                    // Only the quick-reply prompt text is drawn here, always start-aligned; the
                    // option buttons come from RenderPayloadTypeSubContent under the bubble.
                    TextEntry(
                        alignEnd = false,
                        isActiveEntry = isActiveEntry,
                        content = messageContent.text,
                    )
                }
                is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                    // Only the first selected option's title is shown. An empty selection list or
                    // a null title draws nothing.
                    messageContent.selectedOptions.firstOrNull()?.title?.let { text ->
                        TextEntry(
                            alignEnd = entry.isOutboundEntry(),
                            isActiveEntry = isActiveEntry,
                            content = text,
                        )
                    }
                }
                is StaticContentFormat.RichLinkFormat -> {
                    // The image file is optional; a rich link without an image passes null.
                    RichLinkEntry(
                        isLocal = entry.isOutboundEntry(),
                        highlight = isActiveEntry,
                        title = messageContent.linkItem.titleItem.title,
                        uri = messageContent.linkItem.uri,
                        file = messageContent.image?.file
                    )
                }
                is FormFormat.InputsFormat -> FormMessageEntry(isActiveEntry, messageContent.message.title, !entry.isOutboundEntry() && (entry.payload as EntryPayload.MessagePayload).reply == null)
                is FormResponseFormat.InputsFormResponseFormat,
                is FormResponseFormat.ResultFormResponseFormat -> {
                    // Both form response formats share one renderer, which reads the entry itself
                    // for the submitted values.
                    FormResponseEntry(isActiveEntry, entry as ConversationEntry)
                }
                else -> UnknownEntry(entry.isOutboundEntry())
            }
        }
        is EntryPayload.UnknownEntryPayload -> UnknownEntry(entry.isOutboundEntry())
        // We do not show routing result payload, ever
        is EntryPayload.RoutingResultPayload -> {}
        is EntryPayload.RoutingWorkResultPayload -> {}
        // Catch all
        else -> UnknownEntry(entry.isOutboundEntry())
    }
}

/**
 * Produces only the content drawn below the bubble. Non-message payloads and every format except
 * quick replies produce nothing.
 */
@Composable
private fun RenderPayloadTypeSubContent(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onSelection: (OptionItem) -> Unit
) {
    (entry.payload as? EntryPayload.MessagePayload)?.let {
        when (val messageContent = (entry as ConversationEntry).getMessageContent()) {
            is ChoicesFormat.QuickRepliesFormat -> {
                // The reply is passed with the options, and each selection goes to the same
                // onSelection callback the bubble uses.
                QuickRepliesEntry(messageContent.optionItems, (entry.payload as EntryPayload.MessagePayload).reply, onSelection)
            }
            else -> {
                //  NO-OP
            }
        }
    }
}

/**
 * The bottom padding of 8dp is applied only to the last entry of a group, which visually separates
 * groups; entries inside a group stack with no gap.
 */
@Composable
private fun GroupingEntryContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    content: @Composable () -> Unit,
    subContent: @Composable () -> Unit,
) {
    // Content and sub-content are stacked in a column, so quick-reply options always appear
    // directly below the bubble.
    Column(
        modifier = Modifier.padding(
            bottom = if (entry.isLastInGroup()) SMIDimens.Padding.dp8 else SMIDimens.zero
        )
    ) {
        content()
        subContent()
    }
}

/**
 * Wires interaction onto a bubble. showFooter and isOutboundEntry default to values derived from
 * the entry, but a caller can override them.
 */
@Composable
private fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onRetry: (() -> Unit)?,
    onNavigate: (ChatFeedDestination) -> Unit,
    showFooter: Boolean = entry.isLastInGroup(),
    isOutboundEntry: Boolean = entry.isOutboundEntry(),
    content: @Composable () -> Unit,
) {
    // The remembered interaction source and expanded flag keep the click wiring and the menu state
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    var isExpanded by remember { mutableStateOf(false) }
    // A null copy text means the entry has no text, and then the long-press menu is not composed
    // at all.
    val copyPayload = (entry as? ConversationEntry)?.getText()?.primaryText
    // Outbound bubbles get a fixed "local message" description; inbound ones include the sender's
    // display name, which needs the ConversationEntry cast.
    val accessibilityDescription = if (entry.isOutboundEntry())
                stringResource(R.string.smi_local_message_identifier_accessibility)
            else
                stringResource(R.string.smi_message_received_event_accessibility, (entry as ConversationEntry).getDisplayName())
    val uriHandler = LocalUriHandler.current
    // Semantics are applied before the click handling. Passing null for indication removes the
    // press ripple from the bubble.
    val allowedModifier = modifier.run {
        this.semantics {
            contentDescription = accessibilityDescription
        }
            .combinedClickable(
                interactionSource = interactionSource,
                onClick = {
                    onRetry?.invoke() ?: entryClickAction(
                        entry,
                        onNavigate,
                        openUrl = uriHandler::openUri
                    )
                },
                onLongClick = { isExpanded = true },
                indication = null,
            )
    }

    // The avatar's last argument is true only for an inbound entry that shows its footer, which is
    // the last entry of its group.
    ComposedMessageContainer(
        modifier = allowedModifier,
        isOutboundEntry = isOutboundEntry,
        avatar = { ParticipantAvatar((entry as ConversationEntry).getDisplayName(), entry.sender.roleType, !isOutboundEntry && showFooter) },
        footer = { FooterContainer(entry, showFooter) },
        content = { content() }
    )

    // The menu is composed as a sibling below the bubble and opens only after a long press sets
    // isExpanded.
    MessageBubbleContextualMenu(
        isOutboundEntry = isOutboundEntry,
        isExpanded = isExpanded,
        onCopy = copyPayload,
        onDismiss = { isExpanded = false }
    )
}

/**
 * Handles taps on an entry that has no retry action. Only three message formats react, and every
 * other payload or format does nothing.
 */
private fun entryClickAction(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onNavigate: (ChatFeedDestination) -> Unit,
    openUrl: (String) -> Unit
) {
    if (entry.payload is EntryPayload.MessagePayload) {
        val content = (entry as ConversationEntry).getMessageContent()
        when {
            content is FormFormat.InputsFormat -> {
                // A form opens only when it is inbound and not yet answered, so a submitted form
                // or one the user sent is inert.
                if (!entry.isOutboundEntry() && (entry.payload as EntryPayload.MessagePayload).reply == null) onNavigate(ChatFeedDestination.Form(entry.entryId))
            }
            content is StaticContentFormat.AttachmentsFormat -> {
                // Navigates using the first attachment's id; an empty attachment list still
                // navigates, with a null id.
                onNavigate(ChatFeedDestination.AttachmentViewer(content.attachments.firstOrNull()?.id))
            }
            content is StaticContentFormat.RichLinkFormat -> {
                // A rich link with a null uri ignores the tap.
                content.linkItem.uri?.let {
                    openUrl(it.toString())
                }
            }
        }
    }
}

@Composable
private fun MessageBubbleContextualMenu(
    isOutboundEntry: Boolean,
    isExpanded: Boolean,
    onCopy: String?,
    onDismiss: () -> Unit,
) {
    // With null text nothing is composed, so there is no menu to open.
    onCopy?.let { text ->
        val clipboard = LocalClipboardManager.current
        // A full-width row pushes the menu's anchor to the end for outbound bubbles and to the
        // start for inbound ones, so the menu opens on the same side as the bubble.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isOutboundEntry) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                DropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = onDismiss,
                    modifier = Modifier.padding(SMIDimens.zero)
                ) {
                    // Copying writes the entry's primary text to the clipboard and then closes the
                    // menu through the same dismiss callback.
                    DropdownMenuItem(
                        text = {
                            Text(stringResource(R.string.chosen_dropdown_label_copy))
                        },
                        onClick = {
                            clipboard.setText(AnnotatedString(text))
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Picks the outbound or inbound footer. Both are still composed when showFooter is false and
 * receive the flag themselves, and only the 4dp top padding is dropped.
 */
@Composable
private fun FooterContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    showFooter: Boolean
) {
    Box(
        modifier = if (showFooter) {
            Modifier.padding(top = SMIDimens.Padding.dp4)
        } else {
            Modifier
        },
        contentAlignment = Alignment.TopStart
    ) {
        if (entry.isOutboundEntry()) {
            // The outbound footer receives status and error, so it can show delivery state for
            // failed sends.
            OutboundFooter(
                status = entry.status,
                timestamp = entry.timestamp,
                error = entry.error,
                showFooter = showFooter
            )
        } else {
            // The inbound footer receives the sender's display name instead of a status.
            InboundFooter(
                displayName = (entry as ConversationEntry).getDisplayName(),
                timestamp = entry.timestamp,
                isVisible = showFooter
            )
        }
    }
}

/**
 * Shared layout: an optional avatar and the content in a bottom-aligned row with 8dp spacing, and
 * the footer under both. The avatar lambda is invoked only for inbound entries.
 */
@Composable
fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    isOutboundEntry: Boolean,
    avatar: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom
        ) {
            if (!isOutboundEntry) {
                avatar()
            }
            content()
        }
        footer()
    }
}


/**
 * Preview of outbound content wrapped in SMITheme, excluded from the coverage report by its
 * annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerOutboundPreview() {
    SMITheme {
        outboundPreviewContent()
    }
}

/**
 * Preview of grouped outbound content wrapped in SMITheme.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerOutboundGroupedPreview() {
    SMITheme {
        outboundGroupedPreviewContent()
    }
}

/**
 * Preview of inbound content wrapped in SMITheme.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerInboundPreview() {
    SMITheme {
        inboundPreviewContent()
    }
}

/**
 * Preview of grouped inbound content wrapped in SMITheme.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerInboundGroupedPreview() {
    SMITheme {
        inboundGroupedPreviewContent()
    }
}

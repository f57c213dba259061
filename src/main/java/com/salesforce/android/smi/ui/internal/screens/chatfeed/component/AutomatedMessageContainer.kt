/*
 * Shows automated entries in the chat feed. Each entry gets a view chosen by its payload type, and
 * each view is wrapped in a full-width clickable row. AutomatedEntryContainer announces the
 * entry's text to accessibility services. It then hands a row-building container lambda to
 * RenderEntryType, which calls that lambda once per view it emits. Tapping a row goes through
 * entryClickAction, which opens a link only for web view messages. The preview functions at the
 * end feed sample payloads through the same path.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ParticipantChangedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageRoutingResultEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageWebViewEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun AutomatedEntryContainer(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
    openToEntryId: String?,
) {
    // Announce entry message to Accessibility Services when it comes into composition or its text changes
    val view = LocalView.current
    // The safe cast yields null for entries that are not a ConversationEntry, and then nothing is
    // announced.
    val accessibilityText = (entry as? ConversationEntry)?.text
    // Because the effect is keyed on the text, recompositions with unchanged text do not repeat
    // the announcement. A new text cancels the old effect and announces again.
    LaunchedEffect(accessibilityText) {
        if (accessibilityText != null) {
            view.announceForAccessibility(accessibilityText.primaryText)
        }
    }

    // This lambda replaces RenderEntryType's default container, so every emitted view is wrapped
    // in this Row. The highlight flag only reaches the web view entry, where it becomes its
    // focused state.
    RenderEntryType(entry = entry, highlight = openToEntryId == entry.entryId) { content ->
        val uriHandler = LocalUriHandler.current
        // The remembered source keeps the same instance across recompositions. Together with
        // indication = null, taps produce no visual ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The whole padded row is the tap target, so a tap anywhere on it runs entryClickAction.
        // For entries that are not web views, the tap does nothing.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { entryClickAction(entry, uriHandler::openUri) },
                )
                .fillMaxWidth()
                .padding(vertical = SMIDimens.Padding.dp8),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            // This is the payload-specific view supplied by RenderEntryType. A participant-changed
            // payload invokes the container once per name, so each name gets its own clickable
            // row.
            content()
        }
    }
}

/**
 * Opens the URL of a web view entry when the entry is clicked
 */
private fun entryClickAction(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
    openUri: (String) -> Unit,
) {
    // Only a MessagePayload whose content is a WebViewFormat with a non-null formattedUri leads to
    // openUri. Every other combination returns without effect.
    when (entry.payload) {
        // Open the web view's URL when clicking on the webview bubble
        is EntryPayload.MessagePayload -> {
            when (val content = entry.messageContent) {
                is StaticContentFormat.WebViewFormat -> {
                    content.formattedUri?.toString()?.let {
                        openUri(it)
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
        else -> {
            // no-op
        }
    }
}

/**
 * Maps a payload to its entry view and routes each view through the container. The container
 * decides the surrounding layout, so callers can change the wrapper without touching the
 * branching.
 */
@Composable
private fun RenderEntryType(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
    highlight: Boolean,
    container: @Composable (@Composable () -> Unit) -> Unit = {
        AutomatedMessageContainer(content = it)
    },
) {
    when (val payload = entry.payload) {
        is EntryPayload.ParticipantChangedPayload -> {
            // Entries with blank display names are dropped. If none remain, takeIf gives null and
            // not even the Column is emitted. For example, in the multi preview the Router entry
            // with an empty name is removed, leaving three rows.
            payload.entries
                .filter { it.displayName.isNotBlank() }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    Column {
                        // Each kept entry is wrapped separately, and all of them show the parent
                        // entry's timestamp rather than a time of their own.
                        it.forEach { changedEntry ->
                            container {
                                ParticipantChangedEntry(
                                    timestamp = entry.timestamp,
                                    name = changedEntry.displayName,
                                    roleType = changedEntry.participant.roleType,
                                    operation = changedEntry.operation,
                                )
                            }
                        }
                    }
                }
        }
        is EntryPayload.MessagePayload -> {
            // Only text and web view formats render; any other static content format emits
            // nothing.
            when (val content = entry.messageContent) {
                is StaticContentFormat.TextFormat -> {
                    container {
                        SystemMessageTextEntry(
                            message = content.text,
                        )
                    }
                }

                is StaticContentFormat.WebViewFormat -> {
                    container {
                        // The web view entry receives the highlight as focused, along with the
                        // title text and formattedUri as its preview link.
                        SystemMessageWebViewEntry(
                            focused = highlight,
                            webViewTitle = content.title.title,
                            previewUrl = content.formattedUri,
                        )
                    }
                }

                else -> {
                    // no-op
                }
            }
        }

        is EntryPayload.RoutingResultPayload -> {
            (entry as ChatFeedEntry.ConversationEntryModel).text?.let { string ->
                container {
                    // This view is emitted only when the entry's text is non-null. It receives
                    // that text along with the failure type carried by the routing payload.
                    SystemMessageRoutingResultEntry(
                        resource = string,
                        failureType = payload.failureType,
                    )
                }
            }
        }

        is EntryPayload.UnknownEntryPayload -> {
            // Unknown payloads still emit an empty container, so they occupy a padded clickable
            // row. The final else branch, by contrast, emits nothing at all.
            container { }
        }

        else -> {
            // no-op
        }
    }
}

/**
 * Exercises the UnknownEntryPayload branch, so the preview shows only the empty container row.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AutomatedEntryContainerPreview() {
    SMITheme {
        AutomatedEntryContainer(
            entry = PreviewTestData.textPayloadEntry(
                entryPayload = EntryPayload.UnknownEntryPayload(
                    entryType = "",
                    payloadJson = "",
                ),
            ).let { InternalChatFeedEntry.AutomatedEntryModel(it) },
            openToEntryId = null,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AutomatedEntryContainerParticipantChangedPreview() {
    // The first call throws if the preview data holds no Agent participant.
    val participant = PreviewTestData.participants.first { it.roleType == ParticipantRoleType.Agent }
    val operation = ParticipantChangedOperation.Add
    val entries = listOf(
        ParticipantChangedEntry(
            participant = participant, // Any conversationParticipant
            operation = operation, // Either `ParticipantChangedOperation.Add` or `ParticipantChangedOperation.Remove`
            display = "agent name", // Composed name
        ),
    )
    SMITheme {
        // Shows a single Add entry, which renders as one participant-changed row.
        AutomatedEntryContainer(
            entry = PreviewTestData.payloadEntry(
                entryPayload = EntryPayload.ParticipantChangedPayload(
                    id = "id",
                    entries = entries,
                ),
                key = true,
            ).let { InternalChatFeedEntry.AutomatedEntryModel(it) },
            openToEntryId = null,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AutomatedEntryContainerParticipantChangedMultiPreview() {
    // All four sample participants are copies of the first preview participant, differing only in
    // role and display name.
    val base = PreviewTestData.participants.first()
    val participants = listOf(
        base.copy(isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "agent name"),
        base.copy(isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "agent2 name"),
        base.copy(isLocal = false, roleType = ParticipantRoleType.Router, displayName = ""),
        base.copy(isLocal = false, roleType = ParticipantRoleType.Unknown, displayName = "foo name"),
    )
    // takeIf yields null at index 1, so the elvis operator picks Remove there and Add everywhere
    // else. After the blank Router name is filtered out, the rows read agent added, agent2 removed
    // and foo added.
    val entries = participants.mapIndexed { idx, participant ->
        ParticipantChangedEntry(
            participant = participant,
            operation = ParticipantChangedOperation.Add.takeIf { idx != 1 } ?: ParticipantChangedOperation.Remove,
            display = participant.displayName, // Composed name
        )
    }
    SMITheme {
        // Shows several rows inside one Column, each wrapped by its own clickable container.
        AutomatedEntryContainer(
            entry = PreviewTestData.payloadEntry(
                entryPayload = EntryPayload.ParticipantChangedPayload(
                    id = "id",
                    entries = entries,
                ),
                key = true,
            ).let { InternalChatFeedEntry.AutomatedEntryModel(it) },
            openToEntryId = null,
        )
    }
}

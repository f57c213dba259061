/*
 * Renders the chat feed's bottom input bar, which shows either a single pre-chat button during the
 * mid-session pre-chat states or a text and attachment composer in every other state.
 * ChatFeedInputBar picks the mode from chatState and places either branch inside
 * InputBarContainer, which sets the background and minimum height. The attachment list is
 * remembered in ChatFeedInputBar and shared with the composer, where RichInputField removes
 * entries, BottomSheetMenu appends them and sending clears them. The composer keeps its own text
 * and menu-visibility state, and the placeholder reuses it fully disabled with a throwaway list.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState.Active
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState.MidSessionPreChatRequired
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * This composable represents the input bar for the chat feed screen.
 *
 * It handles the display and interaction with the input field, attachments, and send button.
 *
 * @param chatState The current state of the chat.
 * @param attachmentButtonEnabled whether the attachment button is shown and enabled.
 * @param onSend The callback to be invoked when the send button is clicked.
 * @param onMidSessionStart The callback to be invoked when the mid-session chat button is clicked.
 * @param defaultBottomSheetVisibility determines whether the bottom sheet will be visible initially.
 */
@Composable
internal fun ChatFeedInputBar(
    chatState: ChatFeedStateManager.ChatState,
    attachmentButtonEnabled: Boolean,
    onSend: (text: String, attachments: List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    defaultBottomSheetVisibility: Boolean = false,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit = {},
    inputAttachments: List<Attachment> = emptyList(),
) {
    // Remembered without keys, so inputAttachments is read only on first composition and later
    // values of that parameter are ignored. Being held here rather than in ActiveChatInputBar, the
    // list survives a switch to a mid-session state and back, while the typed text does not.
    val attachments = remember { inputAttachments.toMutableStateList() }
    val isMidSessionPreChatSubmitted = chatState == MidSessionPreChatSubmitted
    // Both mid-session states show the pre-chat button; any other state, such as Active, shows the
    // composer.
    val isMidSession = (chatState == MidSessionPreChatRequired || isMidSessionPreChatSubmitted)

    // The mid-session flag becomes the container's isMidSessionPreChatRequired argument, so the
    // Submitted state also gets the chat background.
    InputBarContainer(isMidSession) {
        if (isMidSession) {
            PreChatRequiredButton(
                isMidSessionPreChatSubmitted = isMidSessionPreChatSubmitted,
                onClick = onMidSessionStart,
            )
        } else {
            ActiveChatInputBar(
                defaultBottomSheetVisibility = defaultBottomSheetVisibility,
                attachmentButtonEnabled = attachmentButtonEnabled,
                onSend = onSend,
                sendTypingEvent = sendTypingEvent,
                attachments = attachments,
                showSnackBar = showSnackBar,
            )
        }
    }
}

@Composable
private fun InputBarContainer(isMidSessionPreChatRequired: Boolean = false, content: @Composable RowScope.() -> Unit) {
    // The empty semantics block with mergeDescendants set makes accessibility services treat the
    // row and its children as one node.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isMidSessionPreChatRequired) {
                    MaterialTheme.branding.chatFeed.chatBackground
                } else {
                    MaterialTheme.branding.common.navigationBackground
                },
            )
            .sizeIn(minHeight = SMIDimens.Size.dp64)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
private fun PreChatRequiredButton(
    isMidSessionPreChatSubmitted: Boolean,
    onClick: () -> Unit,
) {
    // Latching flag that is inverted when passed to ActionButton: the button is clickable while
    // the flag is false. For example, Required keeps it clickable; Submitted sets the flag and
    // disables it. If the state later returns to Required while this composable stays composed,
    // the button stays disabled.
    var enabled by remember { mutableStateOf(false) }
    enabled = enabled || isMidSessionPreChatSubmitted
    Row(
        modifier = Modifier.padding(SMIDimens.Padding.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ActionButton(
            text = stringResource(R.string.smi_chat_start_conversation),
            colors = ButtonColors(
                containerColor = MaterialTheme.branding.preChat.prechatButton,
                contentColor = MaterialTheme.branding.preChat.prechatButtonText,
                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
            ),
            style = MaterialTheme.typography.titleMedium,
            enabled = !enabled,
            onClick = onClick,
        )
    }
}

/**
 * isEnabled defaults to true and is false only from the placeholder, which disables the add
 * button, the text field and the send button. The attachments list belongs to the caller and is
 * mutated in place here.
 */
@Composable
private fun ActiveChatInputBar(
    isEnabled: Boolean = true,
    defaultBottomSheetVisibility: Boolean,
    attachmentButtonEnabled: Boolean,
    onSend: (text: String, attachments: List<Uri>) -> Unit,
    sendTypingEvent: () -> Unit,
    attachments: MutableList<Attachment>,
    showSnackBar: (String) -> Unit = {},
) {
    // defaultBottomSheetVisibility only seeds the first value; afterwards the add button and the
    // menu's dismiss callback drive it.
    var isActionMenuVisible by remember { mutableStateOf(defaultBottomSheetVisibility) }
    var text by remember { mutableStateOf(String.EMPTY_STRING) }

    Row(
        modifier = Modifier.padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Opens the action menu. The button stays in the layout even when attachments are off, but
        // it is disabled and draws no icon, so it still takes up its space.
        IconButton(
            onClick = { isActionMenuVisible = true },
            modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4),
            enabled = attachmentButtonEnabled && isEnabled,
        ) {
            if (attachmentButtonEnabled) {
                Icon(
                    painter = MaterialTheme.icons.add,
                    contentDescription = stringResource(R.string.smi_chat_add_button),
                    modifier = Modifier
                        .size(SMIDimens.Icon.dp24)
                        .background(
                            color = if (isEnabled) {
                                MaterialTheme.branding.common.iconBackground
                            } else {
                                MaterialTheme.branding.common.iconDisabled
                            },
                            shape = CircleShape,
                        )
                        .padding(SMIDimens.Padding.dp4),
                    tint = MaterialTheme.branding.common.iconForeground.tintable(MaterialTheme.icons.add),
                )
            }
        }

        // The update callback stores the new text and fires a typing event on each change. The
        // remove callback deletes by index from the shared list, which recomposes the send
        // button's state too.
        RichInputField(
            Modifier.weight(1f),
            isEnabled,
            text,
            attachments,
            { updatedText ->
                text = updatedText
                // Called on every text update the field reports, with no throttling here.
                sendTypingEvent.invoke()
            },
            { index -> attachments.removeAt(index) },
        )

        // Whitespace counts as content. With isEnabled true, text "" and one attachment gives
        // true; text "  " with none gives true; text "" with none gives false.
        val canSend = isEnabled && (text.isNotEmpty() || attachments.isNotEmpty())
        // mapNotNull builds a new list, dropping null entries and null URIs, so clearing the
        // shared list afterwards does not change what onSend received. Clearing also empties the
        // list remembered in ChatFeedInputBar, so the next message starts empty.
        IconButton(
            onClick = {
                onSend(
                    text,
                    attachments.mapNotNull { it?.uri }.toList(),
                )
                text = String.EMPTY_STRING
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4),
            enabled = canSend,
        ) {
            // The send icon uses the icon background colour when sending is possible and the
            // disabled colour otherwise.
            Icon(
                painter = MaterialTheme.icons.send,
                contentDescription = stringResource(R.string.smi_feed_input_button),
                modifier = Modifier.size(SMIDimens.Icon.dp24),
                tint = (
                    if (canSend) {
                        MaterialTheme.branding.common.iconBackground
                    } else {
                        MaterialTheme.branding.common.iconDisabled
                    }
                    ).tintable(MaterialTheme.icons.send),
            )
        }
        // BottomSheetMenu receives the visibility flag, the current attachment count, a dismiss
        // callback that hides it, a callback that appends every incoming attachment to the shared
        // list, and the snackbar callback.
        BottomSheetMenu(
            isActionMenuVisible,
            attachments.size,
            { isActionMenuVisible = false },
            { incomingAttachments ->
                attachments.addAll(
                    incomingAttachments,
                )
            },
            showSnackBar,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ChatFeedInputBarPreview() {
    SMITheme {
        // Active state with the attachment button shown and no starting attachments.
        ChatFeedInputBar(
            chatState = Active,
            onSend = { _, _ -> },
            onMidSessionStart = {},
            attachmentButtonEnabled = true,
            sendTypingEvent = {},
            showSnackBar = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ChatFeedInputBarPreviewNoButton() {
    SMITheme {
        // Active state with the attachment button disabled and drawn without its icon.
        ChatFeedInputBar(
            chatState = Active,
            onSend = { _, _ -> },
            onMidSessionStart = {},
            attachmentButtonEnabled = false,
            sendTypingEvent = {},
            showSnackBar = {},
            inputAttachments = listOf(),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ChatFeedInputBarPreviewMid() {
    SMITheme {
        // Mid-session pre-chat required, so only the clickable start-conversation button appears.
        ChatFeedInputBar(
            chatState = MidSessionPreChatRequired,
            onSend = { _, _ -> },
            onMidSessionStart = {},
            attachmentButtonEnabled = false,
            sendTypingEvent = {},
            showSnackBar = {},
            inputAttachments = listOf(),
        )
    }
}

/**
 * Shows the composer fully disabled on the navigation background. Because the add button is
 * disabled, the menu never opens. The plain mutableListOf is rebuilt on each recomposition and is
 * not snapshot state, and onSend does nothing.
 */
@Composable
internal fun ChatFeedInputBarPlaceholder(attachmentButtonEnabled: Boolean) {
    InputBarContainer {
        ActiveChatInputBar(
            isEnabled = false,
            defaultBottomSheetVisibility = false,
            attachmentButtonEnabled = attachmentButtonEnabled,
            onSend = { _, _ -> },
            sendTypingEvent = {},
            attachments = mutableListOf(),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ChatFeedInputBarPlaceholderPreview() {
    SMITheme {
        // Placeholder preview with the attachment button's icon drawn in the disabled colour.
        ChatFeedInputBarPlaceholder(true)
    }
}

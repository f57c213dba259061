// Stand-in for the in-app messaging SDK's feed rows that the tree lacks (the SDK is not served here): the typing
// row, the date header, the pre-chat receipt row, the offline banner and the system message container.
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager.NetworkIndicatorState
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.DateBreakEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ProgressIndicatorEntry

enum class NotificationBadgeState { None, Typing, Message }

@Composable
fun TypingIndicator(progressIndicator: ChatFeedEntry.ProgressIndicatorModel?, useProgressIndicators: Boolean) =
    ProgressIndicatorEntry(progressIndicator, useProgressIndicators)

@Composable
fun DateBreak(model: ChatFeedEntry.DateBreakModel) = DateBreakEntry(model.timestamp)

@Composable
fun SyntheticEntryContainer(entry: ChatFeedEntry.PreChatReceiptModel, onNavigate: (ChatFeedDestination) -> Unit) {
    Text(stringResource(R.string.smi_chat_start_conversation), Modifier.fillMaxWidth().padding(8.dp).clickable {
        onNavigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt))
    }, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
}

@Composable
fun ServiceUnavailableBanner(networkIndicatorState: NetworkIndicatorState, isWithinBusinessHours: Boolean) {
    if (networkIndicatorState == NetworkIndicatorState.Disconnected || !isWithinBusinessHours) {
        Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(8.dp)) {
            Text(stringResource(R.string.smi_delivery_status_error), color = MaterialTheme.colorScheme.onErrorContainer)
        }
    }
}

@Composable
fun AutomatedMessageContainer(content: @Composable () -> Unit) = Box(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { content() }

/** Preview samples of a sent and a received entry, alone and grouped. */
@Composable
internal fun outboundPreviewContent() = previewEntry(1, last = true)

@Composable
internal fun outboundGroupedPreviewContent() = previewEntry(1, last = false)

@Composable
internal fun inboundPreviewContent() = previewEntry(0, last = true)

@Composable
internal fun inboundGroupedPreviewContent() = previewEntry(0, last = false)

@Composable
private fun previewEntry(index: Int, last: Boolean) = ConversationEntryContainer(
    InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.entryList[index]).apply { lastInGroup = last }, null, {}, {}, {},
)

// Stand-in for the in-app messaging SDK's feed entries that the tree lacks (the SDK is not served here): system
// message lines, the web view card, streaming text, quick replies, the typing tag and preview samples.
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import java.net.URI

@Composable
fun SystemMessageTextEntry(text: String, secondaryText: String? = null) {
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Text(text, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
        secondaryText?.let { Text(it, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall) }
    }
}

@Composable
fun SystemMessageTextEntry(message: String) = SystemMessageTextEntry(text = message, secondaryText = null)

@Composable
fun SystemMessageWebViewEntry(focused: Boolean, webViewTitle: String, previewUrl: URI?) {
    val uriHandler = LocalUriHandler.current
    OutlinedButton(onClick = { previewUrl?.let { uriHandler.openUri(it.toString()) } }, Modifier.padding(8.dp), enabled = previewUrl != null) { Text(webViewTitle) }
}

/** The text received so far for an entry that streams in; a plain entry is shown at once. */
@Stable
class StreamingTextState(val text: String)

val StreamingTextState.isVisible: Boolean get() = text.isNotEmpty()

@Composable
fun rememberStreamingTextState(entry: ConversationEntry): StreamingTextState = remember(entry) { StreamingTextState(entry.rawText.orEmpty()) }

@Composable
fun StreamingTextEntry(state: StreamingTextState, isActiveEntry: Boolean) = TextEntry(isLocal = false, highlight = isActiveEntry, text = state.text)

@Composable
fun QuickRepliesEntry(optionItems: List<OptionItem>, reply: Message?, onSelection: (OptionItem) -> Unit) {
    if (reply != null) return
    FlowRow(Modifier.padding(8.dp)) {
        optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>().forEach { item ->
            OutlinedButton(onClick = { onSelection(item) }, Modifier.padding(4.dp)) { Text(item.title) }
        }
    }
}

@Composable
fun TagText(modifier: Modifier, text: String) = Text(text, modifier, style = MaterialTheme.typography.labelSmall)

object PreviewText {
    const val LOREM_IPSUM_LONG = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
}

/** Sample entries for the previews. */
class MockChatFeedResource private constructor() {
    fun getMockChatFeedEntryItems(includeAll: Boolean = false): List<ConversationEntry> = PreviewTestData.entryList
    companion object { fun provide() = MockChatFeedResource() }
}

/** The carousel is read as one list of cards. */
fun SemanticsPropertyReceiver.carouselSemantics() { isTraversalGroup = true }

/** The image of a carousel card. */
fun ChoicesFormat.CarouselFormat.findImageByInteractionItem(item: TitleItem.TitleItemWithInteractions): FileAsset? = item.image

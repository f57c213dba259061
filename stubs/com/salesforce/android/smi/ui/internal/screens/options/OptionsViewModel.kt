// Stand-in for the in-app messaging SDK's conversation options (the SDK is not served here): message search over
// the conversation's entries, recent queries, the participants' client menu, the transcript and end-chat buttons.
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ConversationOptionsRouteShared {
    val conversation: StateFlow<Conversation?>
    val pagedItems: StateFlow<List<ConversationEntry>>
    suspend fun endSession(): Result<Unit>
}

internal class ConversationOptionsViewModel(
    @Suppress("unused") private val conversation: StateFlow<Conversation?>,
    private val entries: StateFlow<List<ConversationEntry>>,
    @Suppress("unused") private val shared: () -> ConversationOptionsRouteShared,
    @Suppress("unused") private val onBack: () -> Unit,
    private val onNavigate: (ChatFeedDestination) -> Unit,
) : ViewModel() {
    val recentQueries = MutableStateFlow<List<String>>(emptyList())
    val query = MutableStateFlow("")
    val searchResults = MutableStateFlow<List<ChatFeedEntry.ConversationEntryModel>>(emptyList())
    val menuItems = MutableStateFlow(entries.value.flatMap { it.sender.clientMenu.orEmpty() }.distinct())

    fun submitQuery(text: String) {
        query.value = text
        searchResults.value = if (text.isBlank()) emptyList() else
            entries.value.filter { it.rawText?.contains(text, ignoreCase = true) == true }.map { InternalChatFeedEntry.ComposedEntryModel(it) }
        if (text.isNotBlank()) recentQueries.value = (listOf(text) + recentQueries.value).distinct().take(5)
    }

    fun removeRecentQuery(index: Int) { recentQueries.value = recentQueries.value.filterIndexed { i, _ -> i != index } }

    fun selectSearchResult(entry: ChatFeedEntry.ConversationEntryModel) = onNavigate(ChatFeedDestination.ChatFeed((entry as? ConversationEntry)?.entryId))

    fun selectMenuItem(item: OptionItem) = Unit
}

@Composable
fun TranscriptViewerButton(onClick: () -> Unit) = TextButton(onClick = onClick) { Text(stringResource(R.string.smi_transcript_title)) }

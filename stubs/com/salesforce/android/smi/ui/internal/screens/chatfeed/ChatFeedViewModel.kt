// Stand-in for the in-app messaging SDK's chat feed view model (the SDK is not served here): reads the org's
// pre-chat form, opens the conversation (after the pre-chat screen when it has visible fields, with the hidden
// values the app provides), lists the conversation's entries newest first and sends what the user types.
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager.NetworkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.GlobalNavigation
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRouteShared
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.NotificationBadgeState
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRouteShared
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Date

internal class ChatFeedViewModel(
    private val client: ConversationClient,
    private val navigation: GlobalNavigation,
    private val preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>?)? = null,
) : ViewModel(), PreChatRouteShared, ConversationOptionsRouteShared, AttachmentViewerRouteShared {
    val openedTimestamp = Date().time
    val loadingStateResult = MutableStateFlow(ChatState.Loading)
    val progressIndicator = MutableStateFlow<ChatFeedEntry.ProgressIndicatorModel?>(null)
    val fallbackMessage = MutableStateFlow<String?>(null)
    val notificationBadgeState = MutableStateFlow(NotificationBadgeState.None)
    val networkIndicatorState = MutableStateFlow(NetworkIndicatorState.Connected)
    val isWithinBusinessHours = MutableStateFlow(true)
    val lastOutboundEntry = MutableStateFlow<ChatFeedEntry?>(null)
    override val conversation = MutableStateFlow<Conversation?>(null)
    override val pagedItems: StateFlow<List<ConversationEntry>> get() = client.entries
    override val preChatFields = MutableStateFlow<List<FormField>>(emptyList())
    override val attachments: Flow<List<FileAsset>> = client.entries.map { list ->
        list.flatMap { (it.messageContent as? StaticContentFormat.AttachmentsFormat)?.attachments.orEmpty() }
    }
    private var hiddenFields: List<PreChatField> = emptyList()

    /** Newest first: the feed is drawn bottom-up. */
    val conversationEntriesPagingData: Flow<PagingData<ChatFeedEntry>> =
        client.entries.map { list -> PagingData.from(list.asReversed().map { it.asChatFeedEntry }) }

    fun updatePagingItems(items: LazyPagingItems<ChatFeedEntry>) = Unit

    fun start() {
        if (loadingStateResult.value != ChatState.Loading) { refresh(); return }
        viewModelScope.launch {
            val config = (client.preChatConfiguration() as? Result.Success)?.data
            hiddenFields = config?.hiddenFormFields.orEmpty()
            val visible = config?.formFields.orEmpty()
            preChatFieldValueProvider?.invoke(visible)
            preChatFields.value = visible
            if (visible.isNotEmpty() && client.entries.value.isEmpty()) {
                loadingStateResult.value = ChatState.PreChat
                navigation.navigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.ConversationStart))
            } else {
                submitPreChat(emptyList())
            }
        }
    }

    fun stop() = Unit

    private fun refresh() = viewModelScope.launch {
        networkIndicatorState.value = if (client.refresh() is Result.Success) NetworkIndicatorState.Connected else NetworkIndicatorState.Disconnected
    }

    override suspend fun submitPreChat(fields: List<FormField>) {
        val result = client.submitPreChat(fields.filterIsInstance<PreChatField>(), hiddenFields)
        conversation.value = Conversation(client.conversationId, if (fields.isEmpty()) null else Date().time)
        networkIndicatorState.value = if (result is Result.Success) NetworkIndicatorState.Connected else NetworkIndicatorState.Disconnected
        loadingStateResult.value = if (fields.isEmpty()) ChatState.ChatFeed else ChatState.PreChatSubmitted
        client.refresh()
    }

    fun sendContent(context: Context?, text: String, uris: List<Uri>) {
        if (text.isBlank()) return
        viewModelScope.launch {
            val sent = client.sendMessage(text)
            if (sent is Result.Success) lastOutboundEntry.value = sent.data.asChatFeedEntry
            else networkIndicatorState.value = NetworkIndicatorState.Disconnected
        }
    }

    fun acknowledgeReadEntry(entry: ChatFeedEntry.ConversationEntryModel) = Unit

    fun retryFromEntry(entry: ChatFeedEntry.ConversationEntryModel) {
        (entry as? ConversationEntry)?.messageContent?.let { it as? StaticContentFormat.TextFormat }?.let { sendContent(dummyContext, it.text, emptyList()) }
    }

    fun startMidSessionChat() = navigation.navigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.SessionStart))

    fun onSelectionChange(option: OptionItem) {
        (option as? OptionItem.TypedOptionItem.TitleOptionItem)?.let { sendContent(dummyContext, it.title, emptyList()) }
    }

    fun setAsTypingEvent() = Unit

    fun restartChat() {
        fallbackMessage.value = null
        loadingStateResult.value = ChatState.Loading
        start()
    }

    override suspend fun endSession(): Result<Unit> = client.endConversation()

    private val dummyContext: Context? get() = null
}

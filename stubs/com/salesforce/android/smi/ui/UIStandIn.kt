// Stand-in for the in-app messaging SDK's public UI API (the SDK is not served here): the UI client and its
// factory, how links open, the entries the chat feed lists, and the replaceable view components.
package com.salesforce.android.smi.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.InternalUIClient
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents

enum class UrlDisplayMode { InlineBrowser, ExternalBrowser, Disabled }

interface UIClientFactory {
    fun create(configuration: UIConfiguration): UIClient
}

interface UIClient {
    val configuration: UIConfiguration
    var viewComponents: ViewComponents
    var preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>?)?
    fun openConversationActivity(context: Context)
    fun createOpenConversationIntent(context: Context): Intent
    fun coreClient(context: Context): CoreClient
    fun conversationClient(context: Context): ConversationClient

    companion object {
        val factory: UIClientFactory = object : UIClientFactory {
            override fun create(configuration: UIConfiguration) = InternalUIClient.create(configuration)
        }
    }
}

/** What the chat feed lists: conversation entries and the synthetic rows between them. */
sealed interface ChatFeedEntry {
    val timestamp: Long
    /** The list key and the kind of row (for the lazy list's reuse). */
    val keyId: String get() = "${javaClass.simpleName}-$timestamp"
    val contentType: String get() = javaClass.simpleName

    interface ConversationEntryModel : ChatFeedEntry
    data class DateBreakModel(override val timestamp: Long) : ChatFeedEntry
    data class PreChatReceiptModel(override val timestamp: Long) : ChatFeedEntry
    data class TypingIndicatorModel(val entry: ConversationEntry) : ChatFeedEntry {
        override val timestamp get() = entry.timestamp
    }
    data class ProgressIndicatorModel(val entry: ConversationEntry, val activeTypingIndicators: List<ConversationEntry> = emptyList()) : ChatFeedEntry {
        override val timestamp get() = entry.timestamp
        val participants get() = activeTypingIndicators.map { it.sender }
        @get:JvmName("getIsActive") val isActive: Boolean get() = activeTypingIndicators.isNotEmpty()
        fun isActive(): Boolean = isActive
    }
}

/** View components an app may replace; the defaults draw the given content. */
open class ViewComponents {
    @Composable open fun MarkdownContent(content: String, default: @Composable () -> Unit) = default()
    @Composable open fun ChatFeedEntry(entry: ChatFeedEntry, default: @Composable () -> Unit) = default()

    companion object { val default = ViewComponents() }
}

@Composable
fun ChatFeedEntry(entry: ChatFeedEntry, content: @Composable () -> Unit) = LocalViewComponents.current.ChatFeedEntry(entry, content)

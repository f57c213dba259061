// Stand-in for the in-app messaging SDK's internal feed models (the SDK is not served here): an entry drawn as a
// bubble (composed), as a system line (automated), or not drawn (ignored).
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry

sealed class InternalChatFeedEntry(entry: ConversationEntry) : ChatFeedEntry.ConversationEntryModel, ConversationEntry by entry {
    override val keyId: String get() = entryId
    class ComposedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry) {
        var lastInGroup: Boolean = true
        fun isLastInGroup() = lastInGroup
    }
    class AutomatedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
    class IgnoredEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
}

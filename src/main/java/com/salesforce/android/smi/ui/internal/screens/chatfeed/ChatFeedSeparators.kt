package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasCompletedFields
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasVisiblePreChat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled

import java.util.Date

/**
 * Contains logic for inserting and grouping 'separators' or wrappers around chat feed entries
 */
internal class ChatFeedSeparators(
    private val dateBreakThreshold: Int = DATE_BREAK_THRESHOLD_SECONDS,
    private val dateBreakLatestThreshold: Int = DATE_BREAK_LATEST_THRESHOLD_SECONDS,
    private val footerBreakThreshold: Int = FOOTER_BREAK_THRESHOLD_SECONDS,
    private val openedTimestamp: Long = Date().time
) {

    /**
     * Inserts a date break between entries
     * A break is inserted between new calendar days
     * If both entries are on the same calendar day,
     * then a break will be inserted if the timestamp of the entry
     * on or after the opened timestamp is larger than the threshold
     * and the two entries are also sent/delivered further apart in time than the threshold
     * as well
     */
    fun insertDateBreakHeader(before: ChatFeedEntry?, after: ChatFeedEntry?): ChatFeedEntry? {
        // Return if insertion is invalid
        if (after == null || before == null) {
            // No break is added at either end of the feed.
            return null
        }

        // Insert if the calendar days are different
        if (DateUtils.isDifferentCalendarDay(before.timestamp, after.timestamp)) {
            return ChatFeedEntry.DateBreakModel(after.timestamp)
        }

        // If both entries are today, insert break based on opened timestamp and threshold
        if (DateUtils.isToday(before.timestamp)) {
            // Both gaps must reach one hour by default: from the opened timestamp, and between the
            // two entries.
            val exceedsOpenedTimestampThreshold = DateUtils.differenceInSeconds(after.timestamp, openedTimestamp) >= dateBreakLatestThreshold
            val exceedsTwoEntriesThreshold = DateUtils.differenceInSeconds(before.timestamp, after.timestamp) >= dateBreakThreshold
            if (exceedsOpenedTimestampThreshold && exceedsTwoEntriesThreshold) {
                return ChatFeedEntry.DateBreakModel(after.timestamp)
            }
        }

        return null
    }

    /**
     * Inserts a pre-chat receipt card in the chat feed.
     * Inserts the pre-chat receipt card between the two entries
     * whose timestamps surround the pre-chat submission timestamp
     */
    fun insertPreChatSubmissionCard(before: ChatFeedEntry?, after: ChatFeedEntry?, conversation: Conversation): ChatFeedEntry.PreChatReceiptModel? {
        // Terms and conditions alone are enough to show the receipt, even with no visible pre-chat
        // fields.
        val hasSubmittedPreChatFields = with(conversation) {
            (hasVisiblePreChat && hasCompletedFields) || isTermsAndConditionsEnabled
        }
        if (!hasSubmittedPreChatFields) {
            return null
        }

        // If pre-chat timestamp is null, it implies that the pre-chat card should be
        // inserted at the top of the feed. So set it to Long default 0.
        val timestamp = conversation.preChatSubmissionTimestamp ?: 0L

        // pre-chat receipt will be inserted if timestamp is within (before, after]
        val insertBefore = before != null && timestamp <= before.timestamp
        // A null after means before is the last entry, so a later submission lands at the end of
        // the feed.
        val insertAfter = after == null || timestamp <= after.timestamp

        // Example: before=100, after=200. A timestamp of 150 or 200 inserts the card here, and 100
        // does not. With no pre-chat timestamp (0) and before null, the card goes at the top.
        return if (!insertBefore && insertAfter) {
            ChatFeedEntry.PreChatReceiptModel(timestamp)
        } else {
            null
        }
    }

    /**
     * Configure spacing between entries through "lastInGroup".
     * [before] is the entry to update and whose last in group state will depend on [before]
     * and [after]
     */
    fun groupConversationEntries(before: InternalChatFeedEntry.ComposedEntryModel?, after: InternalChatFeedEntry.ComposedEntryModel?) {
        when {
            // Branches are tried in order and the first match wins. An outbound entry in Error
            // state always ends its group, whatever follows it.
            before != null && before.isOutboundEntry() && before.status == ConversationEntryStatus.Error -> {
                before.lastInGroup = true
            }
            // An outbound entry followed by a failed outbound entry ends its group, so the failed
            // entry starts its own group.
            before != null && before.isOutboundEntry() && after != null && after.isOutboundEntry() && after.status == ConversationEntryStatus.Error -> {
                before.lastInGroup = true
            }
            before != null && before.isOutboundEntry() && (after == null || !after.isOutboundEntry()) -> {
                before.lastInGroup = true
            }
            before != null && !before.isOutboundEntry() && (after == null || after.isOutboundEntry()) -> {
                before.lastInGroup = true
            }
            // Same-direction entries more than footerBreakThreshold apart (120 s by default) split
            // the group. Exactly 120 s apart stays grouped.
            before != null && before.isOutboundEntry() && after != null && after.isOutboundEntry() && DateUtils.differenceInSeconds(before.timestamp, after.timestamp) > footerBreakThreshold -> {
                before.lastInGroup = true
            }
            before != null && !before.isOutboundEntry() && after != null && !after.isOutboundEntry() && DateUtils.differenceInSeconds(before.timestamp, after.timestamp) > footerBreakThreshold -> {
                before.lastInGroup = true
            }
            before == null -> {
                // nop
            }
            else -> {
                // Same direction within the threshold keeps the group going. The flag is set to
                // false, not left unchanged, so it depends only on this pair.
                before.lastInGroup = false
            }
        }
    }

    companion object {
        private const val DATE_BREAK_THRESHOLD_SECONDS = 3600
        private const val DATE_BREAK_LATEST_THRESHOLD_SECONDS = 3600
        private const val FOOTER_BREAK_THRESHOLD_SECONDS = 120
    }
}

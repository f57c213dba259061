package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.NotificationBadgeState

/**
 * Immutable snapshot of the chat feed screen. Changes come as new instances, and data class
 * equality lets identical states be compared.
 */
internal data class ChatFeedState(
    val chatState: ChatFeedStateManager.ChatState,
    /** Used to determine whether a date break between two entries of the same day should be inserted or not. */
    val openedTimestamp: Long,
    /** Whether the input allows for message attachments/files */
    val attachmentButtonEnabled: Boolean,
    /** Progress indicator data used for showing the message progress indicator */
    val progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    /** State of notification badge, if necessary */
    val notificationBadge: NotificationBadgeState,
    val networkIndicator: NetworkIndicatorManager.NetworkIndicatorState,

    val isWithinBusinessHours: Boolean,
    /** entry id to open chat feed to */
    val openToEntryId: String?,
    val lastOutboundEntry: ChatFeedEntry?
)

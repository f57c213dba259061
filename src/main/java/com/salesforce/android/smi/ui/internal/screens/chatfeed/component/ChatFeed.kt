/*
 * Renders the conversation as a bottom-anchored, reverse-layout lazy list fed by paged chat
 * entries, with a service banner above it and a notification badge overlaid at the bottom.
 * ChatFeed owns the list state and runs three effects: one scrolls to the bottom after a new
 * outbound entry, one keeps the feed pinned to the bottom while the user has not scrolled back,
 * and one scrolls once to a requested entry. Each paged item is wrapped by
 * OverridableEntryContainer, which adds animation and accessibility ordering. EntryContainer then
 * picks the renderer for the entry's type. Entries are reported as read through onRead whenever
 * scrolling stops.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.ChatFeedEntry.DateBreakModel
import com.salesforce.android.smi.ui.ChatFeedEntry.PreChatReceiptModel
import com.salesforce.android.smi.ui.ChatFeedEntry.ProgressIndicatorModel
import com.salesforce.android.smi.ui.ChatFeedEntry.TypingIndicatorModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.AutomatedEntryModel
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.ComposedEntryModel
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager.NetworkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getAsInternalModel
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getFirstFullyVisibleItemIndex
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isScrolledBack
import com.salesforce.android.smi.ui.internal.common.domain.extensions.peekUnreadOrNull
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToEntryId
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.ComposedEntryPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope so the outer Box can take weight(1f) and fill the space left in the
 * parent column. openToEntryId is read only once, as the initial value of a remembered state.
 */
@Composable
internal fun ColumnScope.ChatFeed(
    openedTimestamp: Long,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    notificationBadgeState: NotificationBadgeState,
    networkIndicatorState: NetworkIndicatorState,
    businessHours: Boolean,
    openToEntryId: String?,
    lastOutboundEntry: ChatFeedEntry?,
    useProgressIndicators: Boolean,
    onRead: (ConversationEntryModel) -> Unit,
    onRetry: (ConversationEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val entriesState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // These values are wrapped in derivedStateOf so this composable recomposes only when the
    // derived value changes, not on every scroll frame.
    val isScrolledBack by remember { derivedStateOf { entriesState.isScrolledBack() } }
    val isScrollInProgress by remember { derivedStateOf { entriesState.isScrollInProgress } }
    val firstFullyVisibleItemIndex by remember { derivedStateOf { entriesState.getFirstFullyVisibleItemIndex() } }

    // With reverseLayout, the last loaded item sits at the top of the screen, so this header shows
    // the date of the oldest loaded entry. If nothing is loaded yet it falls back to the time the
    // feed was opened. Its keyId also keys the header's list item.
    val startHeader = DateBreakModel(pagingItems.itemSnapshotList.items.lastOrNull()?.timestamp ?: openedTimestamp)
    // Holds the keyId of the outbound entry already scrolled to, so repeated effect runs for the
    // same entry do not scroll again.
    var scrolledToOutbound by remember { mutableStateOf<String?>(null) }
    // A local copy of openToEntryId, cleared after the first successful jump so the
    // scroll-to-entry effect runs only once.
    var openToEntryState by remember { mutableStateOf(openToEntryId) }

    // This check runs on every recomposition while scrolling is idle. The unread lookup uses the
    // first fully visible index, so an entry counts as read only once it is entirely on screen and
    // the list has settled.
    if (!isScrollInProgress) {
        val entryForRead = pagingItems.peekUnreadOrNull(firstFullyVisibleItemIndex)
        if (entryForRead != null) {
            onRead(entryForRead)
        }
    }

    // Keyed on the outbound entry's keyId, so the effect restarts only when a different entry
    // becomes the latest outbound one. On the first composition the key is null and
    // scrolledToOutbound is null, so the else branch runs and the list scrolls to the bottom once.
    LaunchedEffect(lastOutboundEntry?.keyId) {
        if (scrolledToOutbound != null && lastOutboundEntry?.keyId == scrolledToOutbound) {
            return@LaunchedEffect
        } else {
            scrolledToOutbound = lastOutboundEntry?.keyId
            entriesState.scrollToBottom()
        }
    }

    // Restarts whenever the refresh load state, the progress indicator's active flag or the
    // scrolled-back flag changes. The condition passed to scrollToBottom holds only once the
    // refresh has finished, and only while an active progress indicator is shown or the user is
    // still at the bottom. This stops a user who is reading older messages from being pulled down.
    LaunchedEffect(pagingItems.loadState.source.refresh, progressIndicator?.isActive, isScrolledBack) {
        val isLoaded = pagingItems.loadState.source.refresh is LoadState.NotLoading
        entriesState.scrollToBottom(pagingItems) {
            isLoaded && (progressIndicator?.isActive == true || !isScrolledBack)
        }
    }

    // The jump waits until the refresh is NotLoading, because the target entry has to be in the
    // loaded items. A restart while a load is in progress leaves the state set so a later restart
    // can retry.
    LaunchedEffect(key1 = openToEntryState, pagingItems.loadState.source.refresh) {
        if (openToEntryState != null) {
            if (pagingItems.loadState.source.refresh is LoadState.NotLoading) {
                entriesState.scrollToEntryId(openToEntryState, pagingItems)
                openToEntryState = null
            }
        }
    }

    val accessibilityLabel = stringResource(R.string.smi_chat_feed_accessibility)
    Box(
        modifier = Modifier.fillMaxSize().weight(1f),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            ServiceUnavailableBanner(networkIndicatorState, businessHours)

            // reverseLayout makes index 0 the bottom of the screen. The items are emitted
            // bottom-to-top: typing indicator, paged entries (newest first), then the start date
            // header at the top. The pane title and traversal group let accessibility services
            // treat the feed as one navigable region.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = SMIDimens.Padding.dp12).semantics {
                    paneTitle = accessibilityLabel
                    isTraversalGroup = true
                },
                reverseLayout = true,
                state = entriesState,
                verticalArrangement = Arrangement.spacedBy(SMIDimens.zero),
            ) {
                item("typingIndicator") { TypingIndicator(progressIndicator, useProgressIndicators) }

                // Stable keys from keyId let the list keep scroll position and item animations
                // across page loads. contentType lets item compositions be reused only between
                // entries of the same kind.
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey { it.keyId },
                    contentType = pagingItems.itemContentType { it.contentType },
                ) {
                    // Paging returns null for an index that is not loaded yet. Reading the index
                    // also signals the pager to load around it.
                    val entry = pagingItems[it]
                    OverridableEntryContainer(entry) {
                        EntryContainer(
                            entry = entry,
                            onNavigate = onNavigate,
                            openToEntryState = openToEntryState,
                            onRetry = onRetry,
                            onSelection = onSelection,
                        )
                    }
                }

                item(startHeader.keyId) { DateBreak(startHeader) }
            }
        }

        // Index 0 is the typing indicator item at the bottom of the reversed list, so tapping the
        // badge jumps to the newest content.
        NotificationBadge(isScrolledBack = isScrolledBack, notificationBadgeState = notificationBadgeState) {
            scope.launch { entriesState.scrollToItem(0) }
        }
    }
}

@Composable
private fun EntryContainer(
    entry: ChatFeedEntry?,
    onNavigate: (ChatFeedDestination) -> Unit,
    openToEntryState: String?,
    onRetry: (ConversationEntryModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // A null entry is an unloaded paging slot, so it shows a loading placeholder until the data
    // arrives.
    if (entry == null) {
        ComposedEntryPlaceholder()
    } else {
        Box(contentAlignment = Alignment.TopStart) {
            when (entry) {
                is PreChatReceiptModel -> SyntheticEntryContainer(entry, onNavigate)
                is ConversationEntryModel -> {
                    // Conversation entries are mapped to an internal model first. Automated and
                    // composed entries get their own containers, while ignored entries and any
                    // unmatched model render nothing.
                    when (val entry = entry.getAsInternalModel()) {
                        is AutomatedEntryModel -> AutomatedEntryContainer(entry, openToEntryState)
                        is ComposedEntryModel -> ConversationEntryContainer(entry, openToEntryState, onRetry, onNavigate, onSelection)
                        is InternalChatFeedEntry.IgnoredEntryModel -> {}
                        else -> {}
                    }
                }
                is DateBreakModel, is ProgressIndicatorModel, is TypingIndicatorModel -> {}
                else -> {}
            }
        }
    }
}

@Composable
private fun LazyItemScope.OverridableEntryContainer(
    entry: ChatFeedEntry?,
    content: @Composable () -> Unit,
) {
    // The view components are read here; this function does not use them further.
    val viewComponents = LocalViewComponents.current
    // The entry timestamp becomes the accessibility traversal index, so screen readers move
    // through entries in time order inside the feed's traversal group, whatever the reversed
    // visual order. Null placeholders get no index.
    val time = entry?.timestamp?.toFloat()

    // Passing null fade specs turns off fade-in and fade-out, so only position changes animate,
    // with a fairly stiff spring at 1500. Merging descendants lets each entry be read out as one
    // accessibility node.
    Box(
        modifier = Modifier.fillMaxWidth()
            .animateItem(fadeInSpec = null, placementSpec = spring(stiffness = 1500f), fadeOutSpec = null)
            .semantics(mergeDescendants = true) {
                if (time != null) {
                    traversalIndex = time
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Loaded entries go through the ChatFeedEntry call in the ui package, with the default
        // rendering passed as its content lambda. Placeholders bypass it and render the default
        // content directly.
        if (entry != null) {
            com.salesforce.android.smi.ui.ChatFeedEntry(entry = entry) { content() }
        } else {
            content()
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Suppress("LongMethod")
private fun ChatFeedPreview() {
    // Design-time preview only. It feeds sample paging data into the feed with a disconnected
    // network state, no badge, no target entry and no-op callbacks.
    val pagingItems = PreviewTestData.entriesPagingDataFlow.collectAsLazyPagingItems()
    SMITheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ChatFeed(
                openedTimestamp = Date().time,
                pagingItems = pagingItems,
                progressIndicator = null,
                notificationBadgeState = NotificationBadgeState.None,
                networkIndicatorState = NetworkIndicatorState.Disconnected,
                businessHours = true,
                openToEntryId = null,
                lastOutboundEntry = null,
                useProgressIndicators = true,
                onRead = {},
                onRetry = {},
                onNavigate = {},
                onSelection = {},
            )
        }
    }
}

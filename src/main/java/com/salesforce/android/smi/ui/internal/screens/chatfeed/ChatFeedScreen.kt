/*
 * Builds the chat feed screen from a shared view model. The route collects the model's paging data
 * and state flows, bundles them into a ChatFeedState, and passes callbacks that forward user
 * actions back to the model. A container chooses what to show from the chat state, cross-fading
 * between a loading placeholder, a fallback dialog and the feed, and it hides the options action
 * until the feed can be used. A lifecycle observer starts the model's event stream when the screen
 * is started and stops it when the screen is stopped.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeed
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.NotificationBadgeState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDialog
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.util.Date
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logs every chat state the container renders and every lifecycle event the observer receives, all
 * at INFO level.
 */
private val logger = Logger.getLogger("ChatFeedScreen")

/**
 * The defaults let callers pass only the entry, global state and model. openToEntryId comes from
 * the "entryId" navigation argument and is null when that argument is absent.
 */
@Composable
internal fun ChatFeedRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: ChatFeedViewModel,
    onExit: () -> Unit = globalState.onExit,
    onNavigate: (ChatFeedDestination) -> Unit = globalState::navigate,
    openToEntryId: String? = backStackEntry.arguments?.getString("entryId"),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Intercepts system back so it always calls onExit instead of the default back-stack pop.
    BackHandler { onExit() }
    // The context is captured during composition because the send lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val items = sharedViewModel
        .conversationEntriesPagingData
        // Reports paging state updates back to the view model.
        .collectAsLazyPagingItems(onPagingItemsReset = sharedViewModel::updatePagingItems)
    // Each flow is collected with the lifecycle, so collection pauses while the screen is below
    // STARTED, and each new value recomposes the route.
    val progressIndicator by sharedViewModel.progressIndicator.collectAsStateWithLifecycle()
    val fallbackMessage by sharedViewModel.fallbackMessage.collectAsStateWithLifecycle()
    val notificationBadgeState by sharedViewModel.notificationBadgeState.collectAsStateWithLifecycle()
    val networkIndicatorState by sharedViewModel.networkIndicatorState.collectAsStateWithLifecycle()
    val withinBusinessHours by sharedViewModel.isWithinBusinessHours.collectAsStateWithLifecycle()
    val lastOutboundEntry by sharedViewModel.lastOutboundEntry.collectAsStateWithLifecycle()
    val chatState by sharedViewModel.loadingStateResult.collectAsStateWithLifecycle()
    // Read as a plain value rather than collected, so a change to it alone does not trigger
    // recomposition.
    val openedTimestamp = sharedViewModel.openedTimestamp
    // Ties the view model's start and stop to this screen's lifecycle rather than to composition.
    EventStreamEffect(
        lifecycleOwner = lifecycleOwner,
        start = sharedViewModel::start,
        stop = sharedViewModel::stop,
    )
    // Rebuilt on every recomposition from the latest collected values. The attachment flag comes
    // from the end-user-to-agent attachment setting.
    val chatFeedState = ChatFeedState(
        chatState = chatState,
        openedTimestamp = openedTimestamp,
        attachmentButtonEnabled = globalState.uiConfiguration.attachmentConfiguration.endUserToAgent,
        progressIndicator = progressIndicator,
        notificationBadge = notificationBadgeState,
        networkIndicator = networkIndicatorState,
        isWithinBusinessHours = withinBusinessHours,
        openToEntryId = openToEntryId,
        lastOutboundEntry = lastOutboundEntry,
    )
    ChatFeedContainer(
        state = chatState,
        onExit = onExit,
        onNavigate = onNavigate,
    ) { snackbarHandler, state ->
        logger.log(Level.INFO, "Current chat state: $state")
        // Loading and PreChat show a placeholder, FallbackMessage shows a dialog, and the four
        // listed states show the full feed. Any other state renders nothing inside the scaffold.
        when (state) {
            ChatState.Loading, ChatState.PreChat -> {
                LoadingFeedPlaceholder(chatFeedState.attachmentButtonEnabled)
            }

            ChatState.FallbackMessage -> {
                // Dismissing the dialog restarts the chat instead of only closing it.
                FallbackMessageDialog(
                    content = fallbackMessage,
                    onDismiss = sharedViewModel::restartChat,
                )
            }

            // Pre-chat-submitted and both mid-session states also render the feed. The input bar
            // receives the chat state so it can react to the state it is in.
            ChatState.PreChatSubmitted, ChatState.MidSessionPreChatRequired, ChatState.MidSessionPreChatSubmitted,
            ChatState.ChatFeed,
            -> {
                // Every callback here forwards straight to the view model, except onSend, which
                // adds the captured context, and onNavigate, which goes to the route's navigator.
                ChatFeedScreen(
                    state = chatFeedState,
                    pagingItems = items,
                    useProgressIndicators = globalState.uiConfiguration.agentConfiguration.useProgressIndicators,
                    onSend = { text, uris -> sharedViewModel.sendContent(context, text, uris) },
                    onRead = sharedViewModel::acknowledgeReadEntry,
                    onRetry = sharedViewModel::retryFromEntry,
                    onNavigate = onNavigate,
                    onMidSessionStart = sharedViewModel::startMidSessionChat,
                    onSelection = sharedViewModel::onSelectionChange,
                    sendTypingEvent = sharedViewModel::setAsTypingEvent,
                    showSnackBar = snackbarHandler,
                )
            }

            else -> {}
        }
    }
}

/**
 * Wraps the state-dependent content in the shared scaffold. The content lambda receives the
 * scaffold's snackbar function and the state currently being animated.
 */
@Composable
private fun ChatFeedContainer(
    state: ChatState,
    onExit: () -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit, ChatState) -> Unit,
) {
    // Only the options action depends on this flag. The scaffold's title and back button stay
    // visible in every state.
    val hideTopAppBar = when (state) {
        ChatState.Loading,
        ChatState.FallbackMessage,
        ChatState.PreChat,
        -> true

        else -> false
    }

    // The scaffold's back button uses the same onExit as the system back handler.
    ScreenScaffold(
        title = R.string.smi_chat_feed_title,
        onBack = onExit,
        topAppBarActions = {
            AnimatedVisibility(
                visible = !hideTopAppBar,
                enter = fadeIn(),
                exit = ExitTransition.None,
            ) {
                ChatFeedTopBarActions(
                    onNavigate = onNavigate,
                )
            }
        },
    ) { innerPadding, showSnackBar ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // Any change of chat state starts a cross-fade. This includes PreChatSubmitted to
            // ChatFeed, even though both states render ChatFeedScreen.
            AnimatedContent(
                targetState = state,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "ChatStateAnimation",
                contentKey = { it },
            ) { targetChatState ->
                content(showSnackBar, targetChatState)
            }
        }
    }
}

/**
 * Stacks the feed list above the input bar. A tap anywhere in the column clears focus, which
 * dismisses the keyboard.
 */
@Composable
internal fun ChatFeedScreen(
    state: ChatFeedState,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    useProgressIndicators: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onRead: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onMidSessionStart: () -> Unit,
    onSelection: (OptionItem) -> Unit,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Destructuring is positional, so it depends on the order of ChatFeedState's constructor
    // properties. Reordering them would silently swap values of the same type. The first
    // component, chatState, is skipped here and read as state.chatState below.
    val (_, openedTimestamp, allowAttachmentButton, progressIndicator, notificationBadge, networkIndicator, isWithinBusinessHours, openToEntryId, lastOutboundEntry) = state
    // Keyed on Unit, so the tap detector is installed once and keeps the focus manager from the
    // first composition.
    val modifier = Modifier.pointerInput(Unit) {
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            },
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The feed gets every value from the state except the chat state, together with the
        // entry-level callbacks.
        ChatFeed(
            openedTimestamp = openedTimestamp,
            pagingItems = pagingItems,
            progressIndicator = progressIndicator,
            notificationBadgeState = notificationBadge,
            networkIndicatorState = networkIndicator,
            openToEntryId = openToEntryId,
            lastOutboundEntry = lastOutboundEntry,
            businessHours = isWithinBusinessHours,
            useProgressIndicators = useProgressIndicators,
            onRead = onRead,
            onRetry = onRetry,
            onNavigate = onNavigate,
            onSelection = onSelection,
        )
        // Only the input bar sees the chat state, plus the send, typing, mid-session start and
        // snackbar callbacks.
        ChatFeedInputBar(
            chatState = state.chatState,
            attachmentButtonEnabled = allowAttachmentButton,
            onSend = onSend,
            sendTypingEvent = sendTypingEvent,
            onMidSessionStart = onMidSessionStart,
            showSnackBar = showSnackBar,
        )
    }
}

/**
 * A single overflow icon that navigates to the conversation options destination.
 */
@Composable
internal fun ChatFeedTopBarActions(
    onNavigate: (ChatFeedDestination) -> Unit,
) {
    IconButton(
        onClick = { onNavigate(ChatFeedDestination.OptionsDestination) },
        content = {
            Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.smi_conversation_options))
        },
    )
}

/**
 * The optional emit hook receives every lifecycle event after the start or stop handling. It
 * defaults to null, so nothing else is notified.
 */
@Composable
private fun EventStreamEffect(
    lifecycleOwner: LifecycleOwner,
    start: () -> Unit,
    stop: () -> Unit,
    emit: ((Lifecycle.Event) -> Unit)? = null,
) {
    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one. A
    // lifecycle delivers catch-up events to a newly added observer, so start runs immediately if
    // the owner is already started.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            logger.log(Level.INFO, "Lifecycle: $event")
            when (event) {
                Lifecycle.Event.ON_START -> start()
                // ON_PAUSE and ON_RESUME are ignored, so the stream keeps running while the screen
                // is only partly covered.
                Lifecycle.Event.ON_STOP -> stop()
                else -> {}
            }
            emit?.invoke(event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer does not call stop. If this composable leaves composition while
        // the owner is still started, this effect never stops the stream.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Renders the feed with sample entries, typing indicators and a disconnected network indicator.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ChatFeedScreenPreview() {
    val items = PreviewTestData.entriesPagingDataFlow.collectAsLazyPagingItems()
    // Creates one typing entry for each participant whose role is not EndUser, so only the other
    // participants appear as typing.
    val progress = PreviewTestData.participants
        .filter { it.roleType !== ParticipantRoleType.EndUser }
        .map { PreviewTestData.typingEntry(it) }
    val chatFeedState = ChatFeedState(
        chatState = ChatState.ChatFeed,
        openedTimestamp = Date().time,
        attachmentButtonEnabled = true,
        progressIndicator = ChatFeedEntry.ProgressIndicatorModel(
            PreviewTestData.entry,
            progress,
        ),
        notificationBadge = NotificationBadgeState.None,
        networkIndicator = NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        isWithinBusinessHours = true,
        openToEntryId = null,
        lastOutboundEntry = null,
    )
    // Wrapped in the library theme so the colors and typography match the real screen.
    SMITheme {
        ChatFeedScreen(
            state = chatFeedState,
            pagingItems = items,
            useProgressIndicators = true,
            onSend = { _, _ -> },
            onRead = { _ -> },
            onRetry = { _ -> },
            onNavigate = { _ -> },
            onMidSessionStart = {},
            onSelection = {},
            sendTypingEvent = {},
            showSnackBar = {},
        )
    }
}

/**
 * The state is Loading, but ChatFeedScreen is called directly rather than through the route's
 * state switch. The feed still renders, and only the input bar sees Loading.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ChatFeedLoadingScreenPreview() {
    val items = PreviewTestData.entriesPagingDataFlow.collectAsLazyPagingItems()
    val progress = PreviewTestData.participants
        .filter { it.roleType !== ParticipantRoleType.EndUser }
        .map { PreviewTestData.typingEntry(it) }
    val chatFeedState = ChatFeedState(
        chatState = ChatState.Loading,
        openedTimestamp = Date().time,
        attachmentButtonEnabled = true,
        progressIndicator = ChatFeedEntry.ProgressIndicatorModel(
            PreviewTestData.entry,
            progress,
        ),
        notificationBadge = NotificationBadgeState.None,
        networkIndicator = NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        isWithinBusinessHours = true,
        openToEntryId = null,
        lastOutboundEntry = null,
    )
    // Uses the same no-op callbacks as the feed preview, so interactions in the preview have no
    // effect.
    SMITheme {
        ChatFeedScreen(
            state = chatFeedState,
            pagingItems = items,
            useProgressIndicators = true,
            onSend = { _, _ -> },
            onRead = { _ -> },
            onRetry = { _ -> },
            onNavigate = { _ -> },
            onMidSessionStart = {},
            onSelection = {},
            sendTypingEvent = {},
            showSnackBar = {},
        )
    }
}

/*
 * Renders the conversation options screen and wires it to the chat feed's navigation and shared
 * session state. ConversationOptionsRoute builds a ConversationOptionsViewModel from the shared
 * view model and collects its flows into Compose state. It then hands the values and callbacks to
 * the stateless ConversationOptionsScreen. That screen holds one piece of local state, whether the
 * end-chat confirmation is shown, and swaps between DefaultScreen and EndSessionLeaveDialog on it.
 * Back presses, end-chat confirmation and the close callback all pass through that flag, so it
 * controls what is on screen.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenu
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.createRippleTheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * The unchecked cast is needed because the factory returns a concrete ConversationOptionsViewModel
 * typed as the generic T. viewModel() calls the factory only when its owner has no instance yet,
 * so a later sharedViewModel, onBack or onNavigate does not reach an existing view model. The
 * default onBack pops the back stack, and the default onNavigate forwards every destination to
 * globalState.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    sharedViewModel: ConversationOptionsRouteShared,
    onBack: () -> Unit = { globalState.navigate(ChatFeedDestination.PopBackStack) },
    onNavigate: (ChatFeedDestination) -> Unit = { globalState.navigate(it) },
    viewModel: ConversationOptionsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // modelClass is ignored; this factory always builds a ConversationOptionsViewModel
            // whatever class is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ConversationOptionsViewModel(
                    sharedViewModel.conversation,
                    sharedViewModel.pagedItems,
                    { sharedViewModel },
                    onBack,
                    onNavigate,
                ) as T
            }
        },
    ),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // emission triggers recomposition of the screen below.
    val recentQueries by viewModel.recentQueries.collectAsStateWithLifecycle()
    val searchQuery by viewModel.query.collectAsStateWithLifecycle()
    val searchResults by viewModel.searchResults.collectAsStateWithLifecycle()
    val menuItems by viewModel.menuItems.collectAsStateWithLifecycle()

    // These two configuration flags decide whether DefaultScreen shows the transcript button and
    // the end-chat button; they are read on each composition.
    val allowTranscriptDownload = globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload
    val allowEndChat = globalState.uiConfiguration.conversationOptionsConfiguration.allowEndChat

    // Keying remember on onNavigate keeps the same lambda instance across recompositions and
    // rebuilds it only when onNavigate itself changes.
    val onNavigateToTranscriptViewer = remember(onNavigate) {
        { onNavigate(ChatFeedDestination.OptionsDestination.TranscriptViewer()) }
    }
    // Closing navigates explicitly to the chat feed with a null argument rather than popping the
    // stack; onBack goes only to the view model, and the screen's back handling uses this onClose.
    val onClose = remember(onNavigate) {
        { onNavigate(ChatFeedDestination.ChatFeed(null)) }
    }

    // onEndSession is bound to the shared view model rather than this screen's view model, so
    // ending the session acts on the shared conversation state.
    ConversationOptionsScreen(
        transcriptButtonEnabled = allowTranscriptDownload,
        endSessionButtonEnabled = allowEndChat,
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = viewModel::submitQuery,
        onRemoveRecentQuery = viewModel::removeRecentQuery,
        onSelectSearchResult = viewModel::selectSearchResult,
        menuItems = menuItems,
        onSelectMenuItem = viewModel::selectMenuItem,
        onNavigateToTranscriptViewer = onNavigateToTranscriptViewer,
        onEndSession = sharedViewModel::endSession,
        onClose = onClose,
    )
}

/**
 * Stateless apart from the leave-dialog flag; all data arrives as parameters and every user action
 * leaves through a callback.
 */
@Composable
internal fun ConversationOptionsScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    onClose: () -> Unit,
) {
    // Plain remember, not rememberSaveable, so an open confirmation dialog is reset to hidden when
    // the activity is recreated.
    val displayLeaveDialog = remember { mutableStateOf(false) }
    // Back first dismisses the leave dialog, otherwise closes the screen
    val onBackHandler: () -> Unit = remember(onClose) {
        {
            // Example: with the dialog showing, the first back press only hides it and a second
            // back press calls onClose.
            when (displayLeaveDialog.value) {
                true -> displayLeaveDialog.value = false
                false -> onClose()
            }
        }
    }

    // Always enabled, so system back is intercepted and follows the same rule as the toolbar back
    // action passed to ScreenScaffold.
    BackHandler(true, onBackHandler)

    ScreenScaffold(
        title = stringResource(R.string.smi_participant_client_menu_title),
        onBack = onBackHandler,
        containerColor = MaterialTheme.getBranding().options.participantClientMenuBackground,
    ) { innerPadding, _ ->
        if (displayLeaveDialog.value) {
            // The dialog's result is ignored; success or failure both hide the dialog and close
            // the screen.
            val onLeaveDialogResult = remember(onClose) {
                { _: Result<*> ->
                    displayLeaveDialog.value = false
                    onClose()
                }
            }
            // While the flag is true the dialog replaces the default content inside the scaffold
            // instead of overlaying it.
            EndSessionLeaveDialog(onEndSession, onLeaveDialogResult)
        } else {
            // No remember key is needed because displayLeaveDialog is the same remembered state
            // object for the life of this composition.
            val onClickEndSession = remember { { displayLeaveDialog.value = true } }
            DefaultScreen(
                innerPadding = innerPadding,
                transcriptButtonEnabled = transcriptButtonEnabled,
                endSessionButtonEnabled = endSessionButtonEnabled,
                recentQueries = recentQueries,
                searchQuery = searchQuery,
                searchResults = searchResults,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                onSelectSearchResult = onSelectSearchResult,
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem,
                onNavigateToTranscriptViewer = onNavigateToTranscriptViewer,
                onClickEndSession = onClickEndSession,
            )
        }
    }
}

/**
 * The shared modifier applies the scaffold's inner padding and fills the space; SearchPanel
 * receives it, and the trailing Column is passed as its content slot.
 */
@Composable
private fun DefaultScreen(
    innerPadding: PaddingValues,
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onClickEndSession: () -> Unit,
) {
    val modifier = Modifier
        .padding(innerPadding)
        .fillMaxSize()

    SearchPanel(
        searchQuery = searchQuery,
        recentQueries = recentQueries,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onSelectSearchResult = onSelectSearchResult,
        onRemoveRecentQuery = onRemoveRecentQuery,
        modifier = modifier,
    ) {
        // The client menu always appears; the transcript and end-chat buttons below it are
        // conditional, spaced 12 dp apart.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(space = SMIDimens.Padding.dp12),
            horizontalAlignment = Alignment.Start,
        ) {
            ClientMenu(menuItems = menuItems, onSelectMenuItem = onSelectMenuItem)
            if (transcriptButtonEnabled) {
                // The ripple override is scoped to the transcript button only, tinting its press
                // feedback with the branding's selected-button color.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides createRippleTheme(
                        MaterialTheme.getBranding().options.participantClientMenuButtonSelected,
                    ),
                ) {
                    TranscriptViewerButton(onNavigateToTranscriptViewer)
                }
            }
            // This button only raises the confirmation flag; the session ends only if onEndSession
            // runs through the dialog's confirm action.
            if (endSessionButtonEnabled) {
                ActionButton(
                    onClick = onClickEndSession,
                    text = stringResource(R.string.smi_end_chat_menu_button),
                    containerColor = MaterialTheme.getBranding().options.participantClientMenuButton,
                    contentColor = MaterialTheme.getBranding().options.participantClientMenuButtonText,
                    border = BorderStroke(
                        width = SMIDimens.Stroke.dp1,
                        color = MaterialTheme.getBranding().options.participantClientMenuButtonBorder,
                    ),
                    contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                    shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                )
            }
        }
    }
}

/**
 * Collects localized strings and branding colors, then passes onEndSession to LeaveScreenDialog as
 * its confirm action and forwards that action's result to onClose.
 */
@Composable
private fun EndSessionLeaveDialog(
    onEndSession: suspend () -> Result<Unit>,
    onClose: (Result<*>) -> Unit,
) {

    val text = LeaveScreenDialogText(
        title = stringResource(R.string.smi_end_chat_title),
        message = stringResource(R.string.smi_end_chat_subtitle),
        confirmButtonLabel = stringResource(R.string.smi_end_chat_confirmation_button),
        cancelButtonLabel = stringResource(R.string.smi_end_chat_cancel),
        accessibilityMessage = stringResource(R.string.smi_loading_screen_accessibility),
        genericErrorMessage = stringResource(R.string.smi_end_chat_error_message),
    )
    val colors = LeaveScreenDialogColors(
        backgroundColor = MaterialTheme.getBranding().options.endChatConfirmationBackground,
        confirmButtonContainerColor = MaterialTheme.getBranding().options.endChatConfirmationButtonBackground,
        confirmButtonContentColor = MaterialTheme.getBranding().options.endChatConfirmationButtonText,
        confirmButtonBorderColor = MaterialTheme.getBranding().options.endChatConfirmationButtonBorder,
        cancelButtonContainerColor = MaterialTheme.getBranding().options.endChatConfirmationButtonCancelBackground,
        cancelButtonContentColor = MaterialTheme.getBranding().options.endChatConfirmationButtonCancelText,
        cancelButtonBorderColor = MaterialTheme.getBranding().options.endChatConfirmationButtonCancelBorder,
    )
    // An empty Modifier is passed, so the dialog applies no extra layout constraints here.
    LeaveScreenDialog(
        modifier = Modifier,
        onConfirm = onEndSession,
        onClose = onClose,
        text = text,
        colors = colors,
    )
}

/**
 * Preview data: three recent queries, "Recent 0" to "Recent 2", the test entries wrapped as
 * composed models, and three menu items with no icon URL. Both buttons are enabled and
 * onEndSession succeeds at once, so every branch of DefaultScreen renders.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationOptionsScreenPreview() {
    val recentQueries = List(3) { "Recent $it" }
    val searchQuery = "test"
    val searchResults =
        PreviewTestData.entryList.map { InternalChatFeedEntry.ComposedEntryModel(it) }
    val menuItems = List(size = 3) {
        OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
            identifier = "item$it",
            iconUrl = null,
            title = "Title $it",
        )
    }
    SMITheme {
        ConversationOptionsScreen(
            transcriptButtonEnabled = true,
            endSessionButtonEnabled = true,
            recentQueries = recentQueries,
            searchQuery = searchQuery,
            searchResults = searchResults,
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            menuItems = menuItems,
            onSelectMenuItem = {},
            onNavigateToTranscriptViewer = {},
            onEndSession = { Result.Success(Unit) },
            onClose = {},
        )
    }
}

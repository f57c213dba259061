// Stand-in for the in-app messaging SDK's conversation activity (the SDK is not served here): hosts the chat
// screens (feed, pre-chat, attachment viewer, form, options, transcript) in one navigation graph for the UI
// configuration it is started with; one chat feed view model, shared by the screens, runs the conversation.
package com.salesforce.android.smi.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination.PreChat.PreChatMode
import com.salesforce.android.smi.ui.internal.navigation.viewModel
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedViewModel
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRoute
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRoute
import com.salesforce.android.smi.ui.internal.screens.prechat.viewModelFactory
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerRoute
import com.salesforce.android.smi.ui.internal.theme.SMITheme

class MessagingInappActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val configuration = (if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("configuration", UIConfiguration::class.java)
            else intent.getParcelableExtra("configuration")) ?: return finish()
        val uiClient = UIClient.factory.create(configuration)
        setContent {
            val globalState = SMIGlobalState.rememberGlobalState(LocalContext.current, uiClient) { finish() }
            val factory = viewModelFactory { ChatFeedViewModel(globalState.conversationClient, globalState, globalState.preChatFieldValueProvider) }
            val optional = { name: String -> navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null } }
            SMITheme(globalState.colorsOverride, globalState.iconsOverride) {
                CompositionLocalProvider(LocalViewComponents provides globalState.viewComponents) {
                    NavHost(globalState.navController, startDestination = ChatFeedDestination.ChatFeed.route, route = "smi") {
                        composable("start") { entry -> ChatFeedRoute(entry, globalState, entry.viewModel(globalState.navController, factory)) }
                        composable(ChatFeedDestination.ChatFeed.route, listOf(optional("entryId"))) { entry ->
                            ChatFeedRoute(entry, globalState, entry.viewModel(globalState.navController, factory))
                        }
                        composable("preChat?mode={mode}", listOf(optional("mode"))) { entry ->
                            PreChatRoute(globalState, PreChatMode.fromString(entry.arguments?.getString("mode")),
                                entry.viewModel<ChatFeedViewModel>(globalState.navController, factory))
                        }
                        composable("attachmentViewer?attachmentId={attachmentId}", listOf(optional("attachmentId"))) { entry ->
                            AttachmentViewerRoute(entry, globalState, entry.viewModel<ChatFeedViewModel>(globalState.navController, factory))
                        }
                        composable("options") { entry ->
                            ConversationOptionsRoute(globalState, entry.viewModel<ChatFeedViewModel>(globalState.navController, factory))
                        }
                        composable("transcriptViewer") { TranscriptViewerRoute(globalState) }
                    }
                }
            }
        }
    }
}

package com.salesforce.android.smi.ui.internal

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.navigation.ChatNavigation
import com.salesforce.android.smi.ui.internal.navigation.GlobalNavigation
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import kotlinx.coroutines.CoroutineScope

/**
 * Global state container for the Salesforce Messaging UI.
 *
 * This class manages the navigation controller, core client, conversation client,
 * and other global state needed across the messaging UI.
 *
 * It implements GlobalNavigation by delegating to ChatNavigation.
 *
 * @property navController The NavHostController for managing app navigation
 * @property rootCoroutineScope The root CoroutineScope for launching coroutines
 * @property onExit The lambda function to invoke when exiting the chat UI
 * @property uiConfiguration The UIConfiguration with developer created settings
 * @property coreClient The API Client for activities on the authenticated user
 * @property conversationClient The API Client for activities on the messaging conversation
 * @property iconsOverride Optional icon overrides for the UI
 */
internal class SMIGlobalState private constructor(
    val navController: NavHostController,
    private val rootCoroutineScope: CoroutineScope,
    val onExit: () -> Unit,
    val uiConfiguration: UIConfiguration,
    val coreClient: CoreClient,
    val conversationClient: ConversationClient,
    val colorsOverride: SMIColorSchemes? = null,
    val iconsOverride: SMIIcons?,
    val preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>?)? = null,
    val viewComponents: ViewComponents,
    val animationDuration: Int = 500
) : GlobalNavigation by ChatNavigation(navController, rootCoroutineScope, 200) {

    /**
     * The public rememberGlobalState calls coreClient(context) and conversationClient(context) on
     * every recomposition. Since both results are remember keys, the state survives only while
     * those calls return equal objects.
     */
    companion object Factory {
        /**
         * [Composable] factory function for creating and remembering an instance of [SMIGlobalState].
         *
         * @param context The context to use for creating clients
         * @param uiClient The UIClient containing configuration and client factory methods
         * @param onExit The lambda function to invoke when exiting the chat UI
         * @return A remembered instance of SMIGlobalState
         */
        @Composable
        fun rememberGlobalState(
            context: Context,
            uiClient: UIClient,
            onExit: () -> Unit
        ) = rememberGlobalState(
            rememberNavController(),
            rememberCoroutineScope(),
            onExit,
            uiClient.configuration,
            uiClient.coreClient(context),
            uiClient.conversationClient(context),
            uiClient.getAsInternal()?.colorsOverride,
            uiClient.getAsInternal()?.iconsOverride,
            uiClient.preChatFieldValueProvider,
            uiClient.viewComponents
        )

        /**
         * Color and icon overrides are read only from InternalUIClient. Any other UIClient
         * implementation yields null for both.
         */
        private fun UIClient.getAsInternal(): InternalUIClient? = this as? InternalUIClient

        /**
         * The state is rebuilt whenever any key changes by equals. onExit is not a key, so a new
         * onExit passed later is ignored until some other key changes. A provider lambda that is
         * recreated on each recomposition rebuilds the state every time.
         */
        @Composable
        private fun rememberGlobalState(
            navController: NavHostController,
            rootCoroutineScope: CoroutineScope,
            onExit: () -> Unit,
            uiConfiguration: UIConfiguration,
            coreClient: CoreClient,
            conversationClient: ConversationClient,
            colorsOverride: SMIColorSchemes?,
            iconsOverride: SMIIcons?,
            preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>?)?,
            viewComponents: ViewComponents
        ) = remember(
            navController,
            rootCoroutineScope,
            uiConfiguration,
            coreClient,
            conversationClient,
            colorsOverride,
            iconsOverride,
            preChatFieldValueProvider,
            viewComponents
        ) {
            // animationDuration is not passed, so it keeps its default of 500. The ChatNavigation
            // delegate separately receives 200 from the class header.
            SMIGlobalState(
                navController = navController,
                rootCoroutineScope = rootCoroutineScope,
                onExit = onExit,
                uiConfiguration = uiConfiguration,
                coreClient = coreClient,
                conversationClient = conversationClient,
                colorsOverride = colorsOverride,
                iconsOverride = iconsOverride,
                preChatFieldValueProvider = preChatFieldValueProvider,
                viewComponents = viewComponents
            )
        }
    }
}

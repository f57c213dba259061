/*
 * Maps each ChatFeedDestination to a NavController call whose back-stack options are chosen per
 * destination, on top of the debounce, duplicate check and logging inherited from
 * AbstractNavigation. Overlays such as Options or Form are pushed plainly, ChatFeed collapses the
 * stack back to its existing entry, and Start or a ConversationStart PreChat clears the graph's
 * back stack. An exception while navigating is logged and answered by going to Start. The file
 * also holds Compose helpers that find the hosting activity and scope a ViewModel to the parent
 * graph's back stack entry.
 */
package com.salesforce.android.smi.ui.internal.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope

/**
 * The handler for navigation within the [ChatFeedDestination]
 * @param navController to navigate using
 */
internal class ChatNavigation(
    private val navController: NavController,
    coroutineScope: CoroutineScope,
    debounceInterval: Int,
) : AbstractNavigation(navController, coroutineScope, debounceInterval), GlobalNavigation {
    /**
     * Navigate to a [ChatFeedDestination].
     * @param destination [ChatFeedDestination] where to navigate
     */
    override fun navigateHandler(destination: ChatFeedDestination) {
        try {
            // Example: with ChatFeed, Options and TranscriptViewer on the stack, a ChatFeed
            // request pops the two entries above ChatFeed and reuses it rather than pushing a
            // second feed.
            when (destination) {
                is ChatFeedDestination.PopBackStack -> navigatePopBackStack()
                is ChatFeedDestination.Start -> navigateStart()
                is ChatFeedDestination.AttachmentViewer,
                is ChatFeedDestination.OptionsDestination,
                is ChatFeedDestination.OptionsDestination.Options,
                is ChatFeedDestination.OptionsDestination.TranscriptViewer,
                is ChatFeedDestination.Form,
                -> navigateChat(destination)
                is ChatFeedDestination.ChatFeed -> navigateChat(destination, navOptionsPopToChatFeed())
                is ChatFeedDestination.PreChat -> navigatePreChat(destination)
            }
        } catch (e: Exception) {
            // Covers failures such as an unknown route or a mode argument that is not a String,
            // sending the user to Start instead.
            logger.log(Level.WARNING, "Failed to navigate to destination: ${e.message}")
            navigateStart()
        }
    }

    private fun navigateStart(destination: ChatFeedDestination = ChatFeedDestination.Start()) {
        navController.navigate(
            destination.toDestinationPath,
            navOptionsPopToGraph(inclusive = true),
        )
    }

    private fun navigatePopBackStack() {
        // popBackStack returns false when nothing was popped, and Start is shown instead.
        if (!navController.popBackStack()) {
            navigateStart()
        }
    }

    private fun navigatePreChat(destination: ChatFeedDestination) {
        val mode = ChatFeedDestination.PreChat.PreChatMode.fromString(destination.argsValueMap["mode"] as String?)
        when (mode) {
            // These modes sit directly above the existing ChatFeed entry; ConversationStart
            // instead clears everything under the graph root while keeping the graph itself.
            ChatFeedDestination.PreChat.PreChatMode.SessionStart,
            ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt,
            -> navController.navigate(
                destination.toDestinationPath,
                navOptionsPopToChatFeed(),
            )
            ChatFeedDestination.PreChat.PreChatMode.ConversationStart -> navController.navigate(
                destination.toDestinationPath,
                navOptionsPopToGraph(inclusive = false),
            )
        }
    }

    private fun navigateChat(destination: ChatFeedDestination, navOptions: NavOptions? = null) {
        navController.navigate(destination.toDestinationPath, navOptions)
    }

    /**
     * With inclusive true the graph entry itself is popped, so the new destination starts a fresh
     * stack; saveState and restoreState set to false discard the popped entries' state rather than
     * keeping it.
     */
    private fun navOptionsPopToGraph(inclusive: Boolean = false): NavOptions {
        return navOptions {
            launchSingleTop = true
            restoreState = false

            popUpTo(navController.graph.id) {
                saveState = false
                this.inclusive = inclusive
            }
        }
    }

    private fun navOptionsPopToChatFeed(): NavOptions {
        return navOptions {
            popUpTo(ChatFeedDestination.ChatFeed.route)
            // Reuses the existing ChatFeed entry instead of pushing another copy on top.
            launchSingleTop = true
        }
    }
}

/**
 * Finds the [ComponentActivity] behind this context, unwrapping [ContextWrapper]s, or null if there is none.
 */
fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Obtains a [ViewModel] scoped to the parent navigation graph of this entry.
 */
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.viewModel(
    navController: NavHostController,
    factory: ViewModelProvider.Factory? = null,
): T {
    val parentEntry: ViewModelStoreOwner = rememberParentEntry(navController)
    return androidx.lifecycle.viewmodel.compose.viewModel(viewModelStoreOwner = parentEntry, factory = factory)
}

/**
 * Remembers the back stack entry of the graph that contains this entry's destination.
 */
@Composable
fun NavBackStackEntry.rememberParentEntry(navController: NavHostController): NavBackStackEntry {
    // The destination must have a parent graph; a null parent throws here.
    val parentId = destination.parent!!.id
    // Keyed on this entry, so the parent lookup reruns only when the entry changes; the parent
    // must be on navController's back stack.
    return remember(this) { navController.getBackStackEntry(parentId) }
}

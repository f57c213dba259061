// Stand-in for the in-app messaging SDK's chat state (the SDK is not served here): what the chat feed screen shows.
package com.salesforce.android.smi.ui.internal.screens.chatfeed

object ChatFeedStateManager {
    enum class ChatState { Loading, PreChat, PreChatSubmitted, FallbackMessage, MidSessionPreChatRequired, MidSessionPreChatSubmitted, ChatFeed, Active }
}

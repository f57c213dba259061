// Stand-in for the in-app messaging SDK's navigation targets (the SDK is not served here): the chat screens'
// routes with their arguments, and the navigation the screens call.
package com.salesforce.android.smi.ui.internal.navigation

interface GlobalNavigation {
    val currentRoute: String?
    val previousRoute: String?
    fun navigate(destination: ChatFeedDestination)
}

sealed class ChatFeedDestination(val path: String, val argsValueMap: Map<String, Any?> = emptyMap()) {
    /** The route with its argument values, e.g. "chatFeed?entryId=12". */
    val toDestinationPath: String
        get() = argsValueMap.entries.filter { it.value != null }.joinToString("&") { "${it.key}=${it.value}" }.let { if (it.isEmpty()) path else "$path?$it" }

    object PopBackStack : ChatFeedDestination("pop")
    class Start : ChatFeedDestination("start")
    class ChatFeed(entryId: String? = null) : ChatFeedDestination("chatFeed", mapOf("entryId" to entryId)) {
        companion object { const val route = "chatFeed?entryId={entryId}" }
    }
    class AttachmentViewer(attachmentId: String? = null) : ChatFeedDestination("attachmentViewer", mapOf("attachmentId" to attachmentId))
    class Form(entryId: String) : ChatFeedDestination("form", mapOf("entryId" to entryId))
    class PreChat(mode: PreChatMode) : ChatFeedDestination("preChat", mapOf("mode" to mode.name)) {
        enum class PreChatMode {
            SessionStart, ConversationStart, SubmissionReceipt;
            companion object { fun fromString(value: String?) = entries.firstOrNull { it.name == value } ?: ConversationStart }
        }
    }
    sealed class OptionsDestination(path: String) : ChatFeedDestination(path) {
        object Options : OptionsDestination("options")
        class TranscriptViewer : OptionsDestination("transcriptViewer")
        companion object : OptionsDestination("options")
    }
}

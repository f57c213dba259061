package com.welvibex.torvaTro.more.chat

/**
 * Indicates is our App connects or no the chat
 */
enum class ChatState {
    /**
     * Connecting to Live Chat Service
     */
    CONNECTING,
    /**
     * We already connect to Chat
     */
    CONNECTED,
    /**
     * App closed Chat
     */
    DISCONNECTED
}

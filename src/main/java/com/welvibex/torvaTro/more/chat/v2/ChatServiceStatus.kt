/*
 * Connection states of ChatService, each mapped to a screen by Chat2Activity.
 */
package com.welvibex.torvaTro.more.chat.v2

enum class ChatServiceStatus { DISCONNECTED, CONNECTING, CONNECTED }

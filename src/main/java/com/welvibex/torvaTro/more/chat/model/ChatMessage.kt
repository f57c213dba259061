/*
 * A chat message: its text, a numeric date and an integer type.
 */
package com.welvibex.torvaTro.more.chat.model

data class ChatMessage(val message: String, val date: Long, val type: Int)

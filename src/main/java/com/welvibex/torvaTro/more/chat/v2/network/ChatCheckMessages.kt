/*
 * Pairs a message type label with its availability results payload.
 */
package com.welvibex.torvaTro.more.chat.v2.network

data class ChatCheckMessages(
		val type: String,
		val message: ChatCheckMessage
)

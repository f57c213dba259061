/*
 * Holds the list of availability results inside one check message.
 */
package com.welvibex.torvaTro.more.chat.v2.network

data class ChatCheckMessage (
		val results: List<ChatCheckResult>
)

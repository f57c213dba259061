/*
 * Top-level availability check response body: a list of typed messages.
 */
package com.welvibex.torvaTro.more.chat.v2.network

data class ChatCheckResponse(
		val messages: List<ChatCheckMessages>
)

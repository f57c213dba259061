/*
 * One checked id and whether it is available, false by default.
 */
package com.welvibex.torvaTro.more.chat.v2.network

data class ChatCheckResult (
		val id: String,
		var isAvailable: Boolean = false
)

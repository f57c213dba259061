/*
 * Session id response: key, id and affinity token as plain strings.
 */
package com.welvibex.torvaTro.more.chat.v2.network

data class GetSessionIdResponse(
		val key: String,
		val id: String,
		val affinityToken: String
)

/*
 * Holds the shared header names, the API version, the HTTP method names, the relative endpoint
 * paths and one OkHttpClient used by the chat requests.
 */
package com.welvibex.torvaTro.more.chat.request

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object Constants {
	const val X_LIVEAGENT_API_VERSION = "X-LIVEAGENT-API-VERSION"
	const val X_LIVEAGENT_SESSION_KEY = "X-LIVEAGENT-SESSION-KEY"
	const val X_LIVEAGENT_AFFINITY = "X-LIVEAGENT-AFFINITY"
	const val X_LIVEAGENT_SEQUENCE = "X-LIVEAGENT-SEQUENCE"
	/**
	 * Sent as the value of the X-LIVEAGENT-API-VERSION header by the requests shown.
	 */
	const val API_VERSION = "37"

	val POST = "POST"
	val GET = "GET"


	val GET_SESSION_ID_ENDPOINT = "chat/rest/System/SessionId"
	val SEND_CHAT_REQUEST_ENDPOINT = "chat/rest/Chasitor/ChasitorInit"
	val GET_MESSAGES_ENDPOINT = "chat/rest/System/Messages"
	val RESYNC_SESSION_ENDPOINT = "chat/rest/System/ResyncSession"
	val CHASITOR_RESYNC_ENDPOINT = "chat/rest/Chasitor/ChasitorResyncState"
	val SEND_MESSAGE_ENDPOINT = "chat/rest/Chasitor/ChatMessage"
	val END_CHAT_ENDPOINT = "chat/rest/Chasitor/ChatEnd"

	/**
	 * One client instance is shared by every request that uses it. Its read timeout is 40 seconds,
	 * and the other timeouts keep OkHttp defaults.
	 */
	val HTTP_CLIENT = OkHttpClient.Builder()
		.readTimeout(40, TimeUnit.SECONDS)
		.build()
}

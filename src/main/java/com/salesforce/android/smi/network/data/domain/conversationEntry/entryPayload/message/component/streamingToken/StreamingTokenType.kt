/*
 * Lists two streaming token kinds, each paired with a fixed integer index of 0 or 1.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StreamingTokenType(val index: Int) {
    StreamingTokenValidation(0),
    MessageStreamingToken(1)
}

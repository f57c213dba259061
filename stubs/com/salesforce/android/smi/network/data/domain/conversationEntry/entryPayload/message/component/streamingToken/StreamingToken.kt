// Stand-in for the in-app messaging SDK's streaming tokens (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

sealed class StreamingToken {
    data class MessageStreamingToken(val sequenceNumber: Int, val timestamp: Long, val targetMessageIdentifier: String, val token: StreamingTokenMessageFormat) : StreamingToken()
}

data class StreamingTokenValidationResult(val valid: Boolean, val reason: String? = null)

/*
 * Declares the sealed set of formats a streaming token message can carry. Its one shown member, a
 * text format, reuses the static text format for its content and adds nothing of its own.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonClass

sealed interface StreamingTokenMessageFormat {

    val formatType: MessageFormat.FormatType

    @JsonClass(generateAdapter = true)
    class StreamingTextFormat(
        text: String,
    ) : StreamingTokenMessageFormat, StaticContentFormat.TextFormat(text)
}

/*
 * Reads and writes a message streaming token as a JSON object with four required fields: an int
 * sequence number, a long timestamp, a target message identifier string and a token. The token is
 * handed to whatever adapter the supplied Moshi instance returns for the
 * StreamingTokenMessageFormat interface, so how its concrete format is parsed depends on how that
 * instance is set up. Reading collects the fields in nullable locals and builds the object only
 * after the closing brace.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingToken_MessageStreamingTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingToken.MessageStreamingToken>() {
  /**
   * Order matters: selectName returns a name's position in this list, and the when branches in
   * fromJson match those positions as 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  private val streamingTokenMessageFormatAdapter: JsonAdapter<StreamingTokenMessageFormat> =
      moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StreamingToken.MessageStreamingToken").append(')') }

  public override fun fromJson(reader: JsonReader): StreamingToken.MessageStreamingToken {
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    var token: StreamingTokenMessageFormat? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each field can fail in two ways: an explicit JSON null throws unexpectedNull here, while
        // a key that never appears throws missingProperty when the object is built. Repeated keys
        // keep the last value.
        0 -> sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sequenceNumber", "sequenceNumber", reader)
        1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        2 -> targetMessageIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "targetMessageIdentifier", "targetMessageIdentifier", reader)
        3 -> token = streamingTokenMessageFormatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamingToken.MessageStreamingToken(
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber",
            "sequenceNumber", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier ?:
            throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StreamingToken.MessageStreamingToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in a fixed order that matches the options list. Reading does not depend
    // on that order, since fromJson matches each field by name.
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value_.targetMessageIdentifier)
    writer.name("token")
    streamingTokenMessageFormatAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}

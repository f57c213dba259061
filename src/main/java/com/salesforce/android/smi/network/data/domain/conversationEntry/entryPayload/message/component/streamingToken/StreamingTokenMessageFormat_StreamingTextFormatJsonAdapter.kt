/*
 * Converts a streaming text format to and from a JSON object with a single "text" field. The
 * string is read and written through the String adapter obtained from the supplied Moshi instance.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingTokenMessageFormat_StreamingTextFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingTokenMessageFormat.StreamingTextFormat>() {
  /**
   * The position of each name in this list is what selectName returns in fromJson, so "text" maps
   * to branch 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("StreamingTokenMessageFormat.StreamingTextFormat")
      append(')') }

  public override fun fromJson(reader: JsonReader): StreamingTokenMessageFormat.StreamingTextFormat {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A later duplicate "text" overwrites an earlier one. An explicit null fails here, while an
      // absent key fails only after endObject.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamingTokenMessageFormat.StreamingTextFormat(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: StreamingTokenMessageFormat.StreamingTextFormat?) {
    // Null values are refused outright; as the message says, wrapping this adapter with nullSafe()
    // makes it accept them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}

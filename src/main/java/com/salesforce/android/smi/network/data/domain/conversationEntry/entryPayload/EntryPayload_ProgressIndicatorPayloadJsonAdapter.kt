/*
 * Converts a progress-indicator payload between JSON and EntryPayload.ProgressIndicatorPayload.
 * Reading collects id and progressIndicator through adapters from the Moshi instance and skips any
 * other field. Both fields are required before the payload is constructed, and writing emits the
 * two fields in that order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Auto-generated from [ProgressIndicatorPayload] by Moshi Code gen.
 */
public class EntryPayload_ProgressIndicatorPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.ProgressIndicatorPayload>() {
  /**
   * Indices 0 and 1 from selectName in fromJson follow this order, so reordering the names means
   * reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "progressIndicator")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Resolved once at construction and used for the nested indicator object in both directions.
   */
  private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> =
      moshi.adapter<ProgressIndicator>(ProgressIndicator::class.java, emptySet(),
      "progressIndicator")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("EntryPayload.ProgressIndicatorPayload").append(')')
  }

  /**
   * For input such as {"id":"a","extra":1}, the unknown field is skipped and missingProperty
   * throws for progressIndicator after endObject. An explicit null for either field throws at once
   * through unexpectedNull.
   */
  public override fun fromJson(reader: JsonReader): EntryPayload.ProgressIndicatorPayload {
    var id: String? = null
    var progressIndicator: ProgressIndicator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> progressIndicator = this.progressIndicatorAdapter.fromJson(reader) ?: throw
            unexpectedNull("progressIndicator", "progressIndicator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntryPayload.ProgressIndicatorPayload(
        id = id ?: throw missingProperty("id", "id", reader),
        progressIndicator = progressIndicator ?: throw missingProperty("progressIndicator",
            "progressIndicator", reader)
    )
  }

  /**
   * Writing a null payload throws; nullable values need the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: EntryPayload.ProgressIndicatorPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("progressIndicator")
    this.progressIndicatorAdapter.toJson(writer, value_.progressIndicator)
    writer.endObject()
  }
}

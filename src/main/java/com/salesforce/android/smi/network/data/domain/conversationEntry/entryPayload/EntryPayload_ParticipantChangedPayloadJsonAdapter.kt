/*
 * Converts a participant-changed payload between JSON objects and
 * EntryPayload.ParticipantChangedPayload. Reading walks the object's fields and hands each known
 * one to an adapter taken from the Moshi instance at construction. It then builds the payload from
 * the required id and entries and sets entryType only if that field appeared. Writing emits all
 * three fields in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Auto-generated from [ParticipantChangedPayload] by Moshi Code gen.
 */
public class EntryPayload_ParticipantChangedPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.ParticipantChangedPayload>() {
  /**
   * The order of these names sets the indices selectName returns in fromJson: 0 for id, 1 for
   * entries, 2 for entryType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entries", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val listOfParticipantChangedEntryAdapter: JsonAdapter<List<ParticipantChangedEntry>> =
      moshi.adapter<List<ParticipantChangedEntry>>(Types.newParameterizedType(List::class.java,
      ParticipantChangedEntry::class.java), emptySet(), "entries")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
      "entryType")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("EntryPayload.ParticipantChangedPayload").append(')')
  }

  /**
   * A field given as JSON null throws at once, while a required field that never appears throws
   * only after the whole object has been read.
   */
  public override fun fromJson(reader: JsonReader): EntryPayload.ParticipantChangedPayload {
    var id: String? = null
    var entries: List<ParticipantChangedEntry>? = null
    var entryType: ConversationEntryType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> entries = this.listOfParticipantChangedEntryAdapter.fromJson(reader) ?: throw
            unexpectedNull("entries", "entries", reader)
        2 -> entryType = this.conversationEntryTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("entryType", "entryType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names not in options yield -1; both the name and its value, nested objects or arrays
          // included, are consumed so the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntryPayload.ParticipantChangedPayload(
        id = id ?: throw missingProperty("id", "id", reader),
        entries = entries ?: throw missingProperty("entries", "entries", reader)
    ).apply {
      // entryType is not a constructor argument, so it is assigned afterwards; when the JSON lacks
      // it, the value the new object already holds is kept.
      this.entryType = entryType ?: this.entryType
    }
  }

  /**
   * A null payload is rejected here rather than written as JSON null; callers that need nulls must
   * use the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: EntryPayload.ParticipantChangedPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("entries")
    this.listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)
    writer.name("entryType")
    this.conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }
}

/*
 * Converts a routing-result payload between JSON and EntryPayload.RoutingResultPayload. fromJson
 * reads up to eight known fields through adapters obtained from the Moshi instance and records in
 * a bitmask which of the three defaulted constructor parameters appeared. It then calls either the
 * constructor directly or a reflectively found default-argument constructor, so that absent
 * parameters take their defaults. entryType and isEwtAvailable are not constructor arguments and
 * are set afterwards, only when present. toJson writes all eight fields in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Auto-generated from [RoutingResultPayload] by Moshi Code gen.
 */
public class EntryPayload_RoutingResultPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.RoutingResultPayload>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 7 depend on this
   * order; positions 1, 4 and 5 also match the bits used in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType",
      "routingType", "failureReason", "estimatedWaitTime", "entryType", "isEwtAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by recordId and failureReason; unlike stringAdapter, it lets a JSON null through as a
   * Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "recordId")

  private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
      moshi.adapter<RoutingFailureType>(RoutingFailureType::class.java, emptySet(), "failureType")

  private val routingTypeAdapter: JsonAdapter<RoutingType> =
      moshi.adapter<RoutingType>(RoutingType::class.java, emptySet(), "routingType")

  private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
      moshi.adapter<EstimatedWaitTime?>(EstimatedWaitTime::class.java, emptySet(),
      "estimatedWaitTime")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
      "entryType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEwtAvailable")

  /**
   * Holds the default-argument constructor after its first reflective lookup; volatile so a
   * reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<EntryPayload.RoutingResultPayload>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload").append(')')
  }

  public override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
    var id: String? = null
    var recordId: String? = null
    var failureType: RoutingFailureType? = null
    var routingType: RoutingType? = null
    var failureReason: String? = null
    var estimatedWaitTime: EstimatedWaitTime? = null
    var entryType: ConversationEntryType? = null
    var isEwtAvailable: Boolean? = null
    // Each cleared bit marks a defaulted constructor parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> {
          recordId = this.nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null replaces the
          // default instead of falling back to it.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> failureType = this.routingFailureTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("failureType", "failureType", reader)
        3 -> routingType = this.routingTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("routingType", "routingType", reader)
        4 -> {
          failureReason = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          estimatedWaitTime = this.nullableEstimatedWaitTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> entryType = this.conversationEntryTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("entryType", "entryType", reader)
        7 -> isEwtAvailable = this.booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("isEwtAvailable", "isEwtAvailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: EntryPayload.RoutingResultPayload
    // -51 is -1 with bits 1, 4 and 5 cleared (2 + 16 + 32 = 50), meaning all three defaulted
    // fields were present. For example, JSON with recordId but without failureReason or
    // estimatedWaitTime gives mask0 = -3, which takes the else branch.
    if (mask0 == -51) {
      // All parameters with defaults are set, invoke the constructor directly
      result = EntryPayload.RoutingResultPayload(
          id = id ?: throw missingProperty("id", "id", reader),
          recordId = recordId,
          failureType = failureType ?: throw missingProperty("failureType", "failureType", reader),
          routingType = routingType ?: throw missingProperty("routingType", "routingType", reader),
          failureReason = failureReason,
          estimatedWaitTime = estimatedWaitTime
      )
    } else {
      // Missing parameters fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<EntryPayload.RoutingResultPayload> = this.constructorRef
          ?: EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, RoutingFailureType::class.java, RoutingType::class.java,
          String::class.java, EstimatedWaitTime::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter types; set bits in mask0 tell the constructor
      // which parameters to replace with their defaults. The required values are still checked
      // here, so a missing id, failureType or routingType throws before construction.
      result = localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          recordId,
          failureType ?: throw missingProperty("failureType", "failureType", reader),
          routingType ?: throw missingProperty("routingType", "routingType", reader),
          failureReason,
          estimatedWaitTime,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    // A missing entryType or isEwtAvailable keeps whatever the built object already holds; a JSON
    // null for either one has already thrown during reading.
    return result.apply {
      this.entryType = entryType ?: this.entryType
      this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
    }
  }

  /**
   * Null payloads throw here; wrap the adapter with nullSafe to write them.
   */
  public override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingResultPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("recordId")
    this.nullableStringAdapter.toJson(writer, value_.recordId)
    writer.name("failureType")
    this.routingFailureTypeAdapter.toJson(writer, value_.failureType)
    writer.name("routingType")
    this.routingTypeAdapter.toJson(writer, value_.routingType)
    writer.name("failureReason")
    this.nullableStringAdapter.toJson(writer, value_.failureReason)
    writer.name("estimatedWaitTime")
    this.nullableEstimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)
    writer.name("entryType")
    this.conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.name("isEwtAvailable")
    this.booleanAdapter.toJson(writer, value_.isEwtAvailable)
    writer.endObject()
  }
}

/*
 * Reads and writes a streaming token validation result as a JSON object with a required boolean
 * "valid" and an optional, nullable string "reason". When "reason" is present, the result is built
 * with the plain constructor. When it is absent, the adapter falls back to the Kotlin synthetic
 * defaults constructor, so the class's own default for reason applies. That constructor is found
 * by reflection and cached for later calls.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingTokenValidationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingTokenValidationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid", "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "valid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reason")

  /**
   * Cached lookup of the defaults constructor; concurrent first calls may each resolve it, and the
   * last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<StreamingTokenValidationResult>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StreamingTokenValidationResult").append(')') }

  public override fun fromJson(reader: JsonReader): StreamingTokenValidationResult {
    var valid: Boolean? = null
    var reason: String? = null
    // Bit mask of defaulted parameters; a cleared bit means the value was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid",
            "valid", reader)
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          // Starting from -1 (all bits set), this clears bit 1, the slot for the reason parameter,
          // giving 0xfffffffd. An explicit JSON null for reason still counts as read.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StreamingTokenValidationResult(
          valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
          reason = reason
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StreamingTokenValidationResult> = this.constructorRef ?:
          StreamingTokenValidationResult::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic signature: the two parameters, the mask telling which
      // defaults to apply (here bit 1 is still set), and a null marker. valid has no default, so
      // its absence throws even on this path.
      return localConstructor.newInstance(
          valid ?: throw Util.missingProperty("valid", "valid", reader),
          reason,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StreamingTokenValidationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.valid)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}

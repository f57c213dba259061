/*
 * Writes a FilterInput to JSON one field at a time and emits only the fields whose Optional is
 * Present, so an Absent field is left out entirely rather than sent as null. Four fields are
 * written as nullable lists of nullable strings, and fromTime is written through the untyped any
 * adapter. Reading always throws.
 */
package com.se.module.senotificationcenter.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.se.module.senotificationcenter.type.FilterInput

object FilterInput_InputAdapter : Adapter<FilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterInput = throw IllegalStateException("Input type used in output position")
  /**
   * Writes only name/value pairs and never opens an object, so the caller must already have begun
   * the enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FilterInput,
  ) {
    if(value.status is Optional.Present) {
      writer.name("status")
      // present() unwraps the Present value, nullable() lets a null list be written as null, and
      // list() writes each element with NullableStringAdapter. For example, Present(listOf("a",
      // null)) produces ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if(value.service is Optional.Present) {
      writer.name("service")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.service)
    }
    if(value.fromTime is Optional.Present) {
      writer.name("fromTime")
      // fromTime has no fixed type here, so its value is written as whatever JSON form the any
      // adapter gives it.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.fromTime)
    }
    if(value.notificationSubType is Optional.Present) {
      writer.name("notificationSubType")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.notificationSubType)
    }
    if(value.priority is Optional.Present) {
      writer.name("priority")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.priority)
    }
  }
}

/*
 * Writes a NotificationStatusInput to JSON by checking each of its three string fields in turn. A
 * field is emitted only when its Optional is Present. Present(null) writes an explicit null, while
 * Absent writes nothing.
 */
package com.se.module.senotificationcenter.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.se.module.senotificationcenter.type.NotificationStatusInput

object NotificationStatusInput_InputAdapter : Adapter<NotificationStatusInput> {
  /**
   * An input type can only be sent, so any attempt to read one from a response fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationStatusInput =
      throw IllegalStateException("Input type used in output position")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationStatusInput,
  ) {
    // Each name must be written only after the Present check, or an Absent field would leave a
    // dangling key with no value.
    if(value.notificationId is Optional.Present) {
      writer.name("notificationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.notificationId)
    }
    if(value.status is Optional.Present) {
      writer.name("status")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.status)
    }
    if(value.modificationTime is Optional.Present) {
      writer.name("modificationTime")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.modificationTime)
    }
  }
}

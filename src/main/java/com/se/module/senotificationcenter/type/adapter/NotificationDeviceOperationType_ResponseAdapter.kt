/*
 * Apollo adapter that reads the NotificationDeviceOperationType enum from its JSON string and
 * writes it back as rawValue.
 */
package com.se.module.senotificationcenter.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.se.module.senotificationcenter.type.NotificationDeviceOperationType

object NotificationDeviceOperationType_ResponseAdapter : Adapter<NotificationDeviceOperationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationDeviceOperationType {
    // The non-null assertion throws NullPointerException if the reader yields null; safeValueOf
    // then maps the string to an enum value.
    val rawValue = reader.nextString()!!
    return NotificationDeviceOperationType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationDeviceOperationType,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Writes the UpdateNotificationDeviceMappingMutation variables into an already-open JSON object.
 * operationType is written first through the enum's adapter. The five string variables after it
 * are written only when their Optional is Present, so an Absent one is left out, while
 * Present(null) becomes an explicit JSON null.
 */
package com.se.module.senotificationcenter.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.se.module.senotificationcenter.UpdateNotificationDeviceMappingMutation
import com.se.module.senotificationcenter.type.adapter.NotificationDeviceOperationType_ResponseAdapter

public object UpdateNotificationDeviceMappingMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateNotificationDeviceMappingMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // Unlike the variables after it, operationType has no Present check, so every serialized
    // variables object contains it.
    writer.name("operationType")
    NotificationDeviceOperationType_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.operationType)
    // Each remaining variable is checked on its own: if only installationId and deviceId are
    // Present, the output holds operationType, installationId and deviceId, in that order.
    if (value.installationId is Optional.Present) {
      writer.name("installationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.installationId)
    }
    if (value.businessAppName is Optional.Present) {
      writer.name("businessAppName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.businessAppName)
    }
    if (value.apiKey is Optional.Present) {
      writer.name("apiKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.apiKey)
    }
    if (value.provider is Optional.Present) {
      writer.name("provider")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.provider)
    }
    if (value.deviceId is Optional.Present) {
      writer.name("deviceId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceId)
    }
  }
}

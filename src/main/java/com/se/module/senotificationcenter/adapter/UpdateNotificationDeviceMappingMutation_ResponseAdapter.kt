/*
 * Converts the response data of UpdateNotificationDeviceMappingMutation between JSON and its
 * Kotlin model, with one adapter object per nesting level. Data reads the single top-level field
 * and hands its object to UpdateNotificationDeviceMapping, which in turn passes the error object
 * to Error and each element of the applications array to Application. Every field is nullable, so
 * a key missing from the JSON leaves its property null. toJson mirrors fromJson and writes the
 * same keys in RESPONSE_NAMES order.
 */
package com.se.module.senotificationcenter.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.se.module.senotificationcenter.UpdateNotificationDeviceMappingMutation

public object UpdateNotificationDeviceMappingMutation_ResponseAdapter {
  public object Data : Adapter<UpdateNotificationDeviceMappingMutation.Data> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson match on that
     * position, so the list order must stay in step with the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateNotificationDeviceMapping",
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateNotificationDeviceMappingMutation.Data {
      var updateNotificationDeviceMapping: UpdateNotificationDeviceMappingMutation.UpdateNotificationDeviceMapping? =
          null

      // Any result other than a listed index (only 0 here) ends the loop, and a field that was
      // never matched stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for this field produce a null property instead of an
          // error.
          0 -> updateNotificationDeviceMapping =
              UpdateNotificationDeviceMapping.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotificationDeviceMappingMutation.Data(
        updateNotificationDeviceMapping = updateNotificationDeviceMapping
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationDeviceMappingMutation.Data
    ) {
      // The key is written even when the value is null, so the output always contains
      // updateNotificationDeviceMapping.
      writer.name("updateNotificationDeviceMapping")
      UpdateNotificationDeviceMapping.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateNotificationDeviceMapping)
    }
  }

  public object UpdateNotificationDeviceMapping :
      Adapter<UpdateNotificationDeviceMappingMutation.UpdateNotificationDeviceMapping> {
    /**
     * Indices 0 to 3 select the when branches in fromJson below, so reordering this list without
     * the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "statusCode",
      "error",
      "processedItems",
      "applications",
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateNotificationDeviceMappingMutation.UpdateNotificationDeviceMapping {
      // Each field starts as null so that a key absent from the JSON object leaves the matching
      // property null.
      var statusCode: Int? = null
      var error: UpdateNotificationDeviceMappingMutation.Error? = null
      var processedItems: String? = null
      var applications: List<UpdateNotificationDeviceMappingMutation.Application?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> error = Error.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> processedItems = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // applications is a nullable array of nullable objects: [{...}, null] yields a
          // two-element list whose second entry is null, while a JSON null yields a null list.
          3 -> applications =
              Application.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotificationDeviceMappingMutation.UpdateNotificationDeviceMapping(
        statusCode = statusCode,
        error = error,
        processedItems = processedItems,
        applications = applications
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationDeviceMappingMutation.UpdateNotificationDeviceMapping
    ) {
      // Keys are written in RESPONSE_NAMES order, with null values written explicitly rather than
      // skipped.
      writer.name("statusCode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
      writer.name("error")
      Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("processedItems")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.processedItems)
      writer.name("applications")
      Application.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.applications)
    }
  }

  /**
   * Reads and writes one element of the applications array: the app name and its isActive flag,
   * both of which may be null.
   */
  public object Application : Adapter<UpdateNotificationDeviceMappingMutation.Application> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "businessAppName",
      "isActive",
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateNotificationDeviceMappingMutation.Application {
      var businessAppName: String? = null
      var isActive: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> businessAppName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotificationDeviceMappingMutation.Application(
        businessAppName = businessAppName,
        isActive = isActive
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationDeviceMappingMutation.Application
    ) {
      writer.name("businessAppName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessAppName)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
  }

  /**
   * Reads and writes the error object nested in UpdateNotificationDeviceMapping. Both errorCode
   * and errorMessage are read as nullable strings.
   */
  public object Error : Adapter<UpdateNotificationDeviceMappingMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateNotificationDeviceMappingMutation.Error {
      var errorCode: String? = null
      var errorMessage: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotificationDeviceMappingMutation.Error(
        errorCode = errorCode,
        errorMessage = errorMessage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationDeviceMappingMutation.Error
    ) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
  }
}

/*
 * Describes a GraphQL mutation that updates a notification device mapping, for an Apollo client to
 * run. The class carries the variables: operationType is required, and the five string inputs
 * default to Optional.Absent. Apollo writes these variables through serializeVariables and sends
 * the operation as document() text or by id(). It then decodes the reply with adapter() into the
 * nested Data, UpdateNotificationDeviceMapping, Error and Application classes.
 */
package com.se.module.senotificationcenter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.se.module.senotificationcenter.adapter.UpdateNotificationDeviceMappingMutation_ResponseAdapter
import com.se.module.senotificationcenter.adapter.UpdateNotificationDeviceMappingMutation_VariablesAdapter
import com.se.module.senotificationcenter.selections.UpdateNotificationDeviceMappingMutationSelections
import com.se.module.senotificationcenter.type.NotificationDeviceOperationType

/**
 * ### Example
 * ```
 * mutation updateNotificationDeviceMapping(
 *   $operationType: NotificationDeviceOperationType!,
 *   $installationId: String,
 *   $businessAppName: String,
 *   $apiKey: String,
 *   $provider: String,
 *   $deviceId: String
 * ) {
 *   updateNotificationDeviceMapping(
 *     operationType: $operationType,
 *     installationId: $installationId,
 *     businessAppName: $businessAppName,
 *     apiKey: $apiKey,
 *     provider: $provider,
 *     deviceId: $deviceId
 *   ) {
 *     statusCode
 *     error {
 *       errorCode
 *       errorMessage
 *     }
 *     processedItems
 *     applications {
 *       businessAppName
 *       isActive
 *     }
 *   }
 * }
 * ```
 */
data class UpdateNotificationDeviceMappingMutation(
  val operationType: NotificationDeviceOperationType,
  val installationId: Optional<String?> = Optional.Absent,
  val businessAppName: Optional<String?> = Optional.Absent,
  val apiKey: Optional<String?> = Optional.Absent,
  val provider: Optional<String?> = Optional.Absent,
  val deviceId: Optional<String?> = Optional.Absent,
) : Mutation<UpdateNotificationDeviceMappingMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The generated adapter omits Absent inputs from the variables JSON and writes
    // Optional.Present(null) as an explicit null, so "not sent" and "sent as null" stay distinct;
    // withDefaultValues is passed through unchanged.
    UpdateNotificationDeviceMappingMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so it reads a JSON object; the reply fields are decoded
   * into the nullable classes below.
   */
  override fun adapter(): Adapter<Data> =
      UpdateNotificationDeviceMappingMutation_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema's Mutation type, and the generated selection set it uses
   * mirrors the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.se.module.senotificationcenter.type.Mutation.type)
          .selections(UpdateNotificationDeviceMappingMutationSelections.__root)
          .build()

  companion object {
    // Declared as a getter, so the string is built again on each access; each ${'$'} inserts a
    // literal dollar sign so that the GraphQL variable names are not read as Kotlin string
    // templates.
    val OPERATION_DOCUMENT: String
      get() =
        "mutation updateNotificationDeviceMapping(${'$'}operationType: NotificationDeviceOperationType!, ${'$'}installationId: String, ${'$'}businessAppName: String, ${'$'}apiKey: String, ${'$'}provider: String, ${'$'}deviceId: String) { updateNotificationDeviceMapping(operationType: ${'$'}operationType, installationId: ${'$'}installationId, businessAppName: ${'$'}businessAppName, apiKey: ${'$'}apiKey, provider: ${'$'}provider, deviceId: ${'$'}deviceId) { statusCode error { errorCode errorMessage } processedItems applications { businessAppName isActive } } }"

    // Fixed identifier returned by id(), which Apollo can send in place of the full document text.
    const val OPERATION_ID: String =
        "1d56ee5c91f6bfd64a644a350c495a0213f9240d18cab8fa3c863fdd9ddab236"

    // Equals the operation name written inside OPERATION_DOCUMENT and is what name() returns.
    const val OPERATION_NAME: String = "updateNotificationDeviceMapping"
  }

  /**
   * The single root field is nullable, so a reply can decode with it set to null and callers must
   * check it before reading the result.
   */
  data class Data(
    val updateNotificationDeviceMapping: UpdateNotificationDeviceMapping?,
  ) : Mutation.Data

  /**
   * Every field is nullable, so callers must null-check statusCode and error. Both the
   * applications list and each entry in it may be null, and processedItems arrives as a String,
   * not a number.
   */
  data class UpdateNotificationDeviceMapping(
    val statusCode: Int?,
    val error: Error?,
    val processedItems: String?,
    val applications: List<Application?>?,
  )

  data class Error(
    val errorCode: String?,
    val errorMessage: String?,
  )

  /**
   * Both fields are nullable, so an entry may have no name or no isActive value.
   */
  data class Application(
    val businessAppName: String?,
    val isActive: Boolean?,
  )
}

/*
 * Defines one GraphQL mutation that sends notification status inputs and an optional client
 * string, and reads back a status code with per-notification errors and processed items. The class
 * holds the variables. serializeVariables and adapter hand the writing of variables and the
 * reading of the response to the generated adapters, and id, document and name return the
 * companion constants. The nested data classes mirror the selection set in the operation document,
 * so a field changed in one must match the other.
 */
package com.se.module.senotificationcenter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.se.module.senotificationcenter.adapter.UpdateNotificationStatusMutation_ResponseAdapter
import com.se.module.senotificationcenter.adapter.UpdateNotificationStatusMutation_VariablesAdapter
import com.se.module.senotificationcenter.selections.UpdateNotificationStatusMutationSelections
import com.se.module.senotificationcenter.type.NotificationStatusInput

/**
 * Both variables default to Optional.Absent, which Apollo keeps separate from
 * Optional.Present(null). The list itself and each element inside it may also be null.
 */
data class UpdateNotificationStatusMutation(
  val notifications: Optional<List<NotificationStatusInput?>?> = Optional.Absent,
  val client: Optional<String?> = Optional.Absent
) : Mutation<UpdateNotificationStatusMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateNotificationStatusMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> =
      UpdateNotificationStatusMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data over the schema Mutation type, and its child selections come from
   * the generated __root list.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.se.module.senotificationcenter.type.Mutation.type
  ).selections(UpdateNotificationStatusMutationSelections.__root).build()

  public data class Data(
    public val updateNotificationStatus: UpdateNotificationStatus?,
  ) : Mutation.Data

  public data class UpdateNotificationStatus(
    public val statusCode: Int?,
    public val errors: List<Error?>?,
    public val processedItems: List<ProcessedItem?>?,
  )

  /**
   * modificationTime is typed Any?, so callers must check its runtime type before using it.
   */
  public data class Error(
    public val notificationId: String?,
    public val status: String?,
    public val modificationTime: Any?,
    public val errorCode: String?,
    public val `error`: String?,
  )

  public data class ProcessedItem(
    public val notificationId: String?,
    public val status: String?,
    public val modificationTime: Any?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c4d2ae08a37c2c723c3a8d119ba4bfb3fdd50d16be41e58ae656e9118b786674"

    /**
     * This getter rebuilds the string on every read. Each ${'$'} yields a literal dollar sign, so
     * the text contains $notifications and $client as GraphQL variables.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateNotificationStatus(${'$'}notifications: [NotificationStatusInput], ${'$'}client: String) { updateNotificationStatus(notifications: ${'$'}notifications, client: ${'$'}client) { statusCode errors { notificationId status modificationTime errorCode error } processedItems { notificationId status modificationTime } } }"

    public const val OPERATION_NAME: String = "UpdateNotificationStatus"
  }
}

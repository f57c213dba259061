/*
 * Defines a GraphQL mutation named GetNotifications and the typed shape of its reply, for use with
 * the Apollo Kotlin client. The constructor holds the six operation variables, which the variables
 * adapter writes out when the request is built. The response adapter then parses the reply into
 * Data, GetAllNotifications, Item and MessageContent, following the selection tree given by
 * rootField. The id, document text and name all come from the companion object.
 */
package com.se.module.senotificationcenter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.se.module.senotificationcenter.adapter.GetNotificationsMutation_ResponseAdapter
import com.se.module.senotificationcenter.adapter.GetNotificationsMutation_VariablesAdapter
import com.se.module.senotificationcenter.selections.GetNotificationsMutationSelections
import com.se.module.senotificationcenter.type.FilterInput
import com.se.module.senotificationcenter.type.PaginationInput

/**
 * Every variable defaults to Optional.Absent, so callers set only the variables they need;
 * Optional.Present(null) is a different value from Absent.
 */
data class GetNotificationsMutation(
  val language: Optional<String?> = Optional.Absent,
  val country: Optional<String?> = Optional.Absent,
  val client: Optional<String?> = Optional.Absent,
  val allService: Optional<List<String?>?> = Optional.Absent,
  val filter: Optional<FilterInput?> = Optional.Absent,
  val pagination: Optional<PaginationInput?> = Optional.Absent,
) : Mutation<GetNotificationsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
      // Writing is delegated to the variables adapter, and the withDefaultValues flag is passed
      // through unchanged.
      GetNotificationsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetNotificationsMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type, so parsing starts from
   * the root selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.se.module.senotificationcenter.type.Mutation.type
  )
  .selections(GetNotificationsMutationSelections.__root)
  .build()

  data class Data(
    val getAllNotifications: GetAllNotifications?,
  ) : Mutation.Data

  /**
   * All fields are nullable, and a null list or count stays null rather than becoming zero or an
   * empty list.
   */
  data class GetAllNotifications(
    val items: List<Item?>?,
    val totalCount: Int?,
    val unreadCount: Int?,
    val filteredNotificationCount: Int?,
    val unreadMessageCount: Int?,
    val unreadCriticalAlertCount: Int?,
    val unreadNonCriticalAlertCount: Int?,
  )

  data class Item(
    val notificationName: String?,
    val notificationSubType: String?,
    val status: String?,
    val priority: String?,
    val sendTime: String?,
    val messageContent: List<MessageContent?>?,
    val expiryTime: String?,
    val id: String?,
    val sourceService: String?,
  )

  data class MessageContent(
    val title: String?,
    val body: String?,
    val language: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "ca2adfbe881f06e55c75807315f47b4ded4647efeec2234cec293cb3790f2015"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template;
     * the selected fields must match the data classes above.
     */
    val OPERATION_DOCUMENT: String
        get() =
          "mutation GetNotifications(${'$'}language: String, ${'$'}country: String, ${'$'}client: String, ${'$'}allService: [String], ${'$'}filter: FilterInput, ${'$'}pagination: PaginationInput) { getAllNotifications(language: ${'$'}language, country: ${'$'}country, client: ${'$'}client, allService: ${'$'}allService, filter: ${'$'}filter, pagination: ${'$'}pagination) { items { notificationName notificationSubType status priority sendTime messageContent { title body language } expiryTime id sourceService } totalCount unreadCount filteredNotificationCount unreadMessageCount unreadCriticalAlertCount unreadNonCriticalAlertCount } }"

    const val OPERATION_NAME: String = "GetNotifications"
  }
}

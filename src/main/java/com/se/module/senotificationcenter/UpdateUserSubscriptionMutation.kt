/*
 * Describes one GraphQL mutation, updateUserSubscription, which sends a service, a status typed
 * AWSJSON and a client, and reads back statusCode, message and error. serializeVariables writes
 * the three arguments through the variables adapter, the request carries the document or its id,
 * and adapter() parses the reply into Data, while rootField describes the selection tree used for
 * that reply.
 */
package com.se.module.senotificationcenter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.se.module.senotificationcenter.adapter.UpdateUserSubscriptionMutation_ResponseAdapter
import com.se.module.senotificationcenter.adapter.UpdateUserSubscriptionMutation_VariablesAdapter
import com.se.module.senotificationcenter.selections.UpdateUserSubscriptionMutationSelections

/**
 * Each argument defaults to Optional.Absent, which Apollo treats as leaving the variable unset;
 * Optional.Present(null) instead sends an explicit null.
 */
data class UpdateUserSubscriptionMutation(
  val service: Optional<String?> = Optional.Absent,
  val status: Optional<Any?> = Optional.Absent,
  val client: Optional<String?> = Optional.Absent,
) : Mutation<UpdateUserSubscriptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    UpdateUserSubscriptionMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads the enclosing braces of the response data object
   * itself.
   */
  override fun adapter(): Adapter<Data> = UpdateUserSubscriptionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.se.module.senotificationcenter.type.Mutation.type
  )
    .selections(UpdateUserSubscriptionMutationSelections.__root)
    .build()

  data class Data(
    val updateUserSubscription: UpdateUserSubscription?,
  ) : Mutation.Data

  data class UpdateUserSubscription(
    val statusCode: Int?,
    val message: String?,
    val error: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "dd9e50ce40e66a1d772ce2803b6ded7d47dd5e75d0fc78e2746ecd867780e207"

    const val OPERATION_NAME: String = "updateUserSubscription"

    /**
     * Each ${'$'} yields a literal dollar sign, so the GraphQL variable names are not read as
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateUserSubscription(${'$'}service: String, ${'$'}status: AWSJSON, ${'$'}client: String) { updateUserSubscription(service: ${'$'}service, status: ${'$'}status, client: ${'$'}client) { statusCode message error } }"
  }
}

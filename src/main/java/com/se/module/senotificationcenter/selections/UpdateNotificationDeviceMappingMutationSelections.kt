/*
 * Describes, as Apollo compiled selections, the result of the updateNotificationDeviceMapping
 * mutation: a status code, an error with code and message, a processedItems string and a list of
 * applications with an active flag. __root attaches six arguments, each taken from an operation
 * variable of the same name, including apiKey, deviceId and installationId. Nested lists are
 * declared before the lists that use them, since object properties initialise in order.
 */
package com.se.module.senotificationcenter.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.se.module.senotificationcenter.type.GraphQLBoolean
import com.se.module.senotificationcenter.type.GraphQLInt
import com.se.module.senotificationcenter.type.GraphQLString
import com.se.module.senotificationcenter.type.Mutation
import com.se.module.senotificationcenter.type.NotificationDeviceMappingError
import com.se.module.senotificationcenter.type.NotificationDeviceMappingOutput
import com.se.module.senotificationcenter.type.NotificationDeviceMappingSuccess

public object UpdateNotificationDeviceMappingMutationSelections {
  /**
   * errorCode is a String, separate from the numeric statusCode on the parent object.
   */
  private val __error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * One entry per business app, pairing its name with a nullable isActive flag.
   */
  private val __applications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessAppName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * error and applications are sibling fields of different types, so a response is read whichever
   * of them the server fills in; statusCode is a nullable Int.
   */
  private val __updateNotificationDeviceMapping: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statusCode",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = NotificationDeviceMappingError.type
    ).selections(__error).build(),
    CompiledField.Builder(
      name = "processedItems",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "applications",
      type = NotificationDeviceMappingSuccess.type.list()
    ).selections(__applications).build()
  )

  /**
   * Argument definitions come from Mutation; operationType and provider, like the rest, are
   * variables, so no value is fixed in this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateNotificationDeviceMapping",
      type = NotificationDeviceMappingOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateNotificationDeviceMapping_apiKey).value(CompiledVariable("apiKey")).build(),
      CompiledArgument.Builder(Mutation.__updateNotificationDeviceMapping_businessAppName).value(CompiledVariable("businessAppName")).build(),
      CompiledArgument.Builder(Mutation.__updateNotificationDeviceMapping_deviceId).value(CompiledVariable("deviceId")).build(),
      CompiledArgument.Builder(Mutation.__updateNotificationDeviceMapping_installationId).value(CompiledVariable("installationId")).build(),
      CompiledArgument.Builder(Mutation.__updateNotificationDeviceMapping_operationType).value(CompiledVariable("operationType")).build(),
      CompiledArgument.Builder(Mutation.__updateNotificationDeviceMapping_provider).value(CompiledVariable("provider")).build()
    )).selections(__updateNotificationDeviceMapping).build()
  )
}

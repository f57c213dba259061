/*
 * Describes, as Apollo compiled selections, the field tree read from the getAllNotifications
 * mutation. The lists nest bottom-up: message content goes into each notification item, and items
 * plus six counters go under getAllNotifications. __root then attaches that field with its six
 * arguments, each bound to a named operation variable, so values are supplied per execution rather
 * than fixed here. Object properties initialise in declaration order, so each list must stay above
 * the list that nests it, or the reference would still be null.
 */
package com.se.module.senotificationcenter.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.se.module.senotificationcenter.type.GraphQLInt
import com.se.module.senotificationcenter.type.GraphQLString
import com.se.module.senotificationcenter.type.Mutation
import com.se.module.senotificationcenter.type.NotificationData
import com.se.module.senotificationcenter.type.NotificationMessageContent
import com.se.module.senotificationcenter.type.NotificationOutput

public object GetNotificationsMutationSelections {
  /**
   * Title, body and language of one message text; messageContent is selected as a list, so one
   * notification can carry several of these entries.
   */
  private val __messageContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "body",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "language",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields of one notification; status and sourceService are read as plain strings, not as
   * NotificationStatus or SENotificationSourceService values, and sendTime and expiryTime are
   * strings as well, so no date parsing happens at this level.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notificationName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "notificationSubType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "priority",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sendTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "messageContent",
      type = NotificationMessageContent.type.list()
    ).selections(__messageContent).build(),
    CompiledField.Builder(
      name = "expiryTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sourceService",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The counters sit beside items in the same object; none has a notNull() wrapper, so each is
   * typed as a nullable Int, as is every field in this tree.
   */
  private val __getAllNotifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = NotificationData.type.list()
    ).selections(__items).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "unreadCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "filteredNotificationCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "unreadMessageCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "unreadCriticalAlertCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "unreadNonCriticalAlertCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The only public member; argument definitions come from Mutation, and each value is a
   * CompiledVariable with a matching name, e.g. filter is read from the operation variable
   * "filter", so renaming a variable means changing the string here too.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getAllNotifications",
      type = NotificationOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__getAllNotifications_allService).value(CompiledVariable("allService")).build(),
      CompiledArgument.Builder(Mutation.__getAllNotifications_client).value(CompiledVariable("client")).build(),
      CompiledArgument.Builder(Mutation.__getAllNotifications_country).value(CompiledVariable("country")).build(),
      CompiledArgument.Builder(Mutation.__getAllNotifications_filter).value(CompiledVariable("filter")).build(),
      CompiledArgument.Builder(Mutation.__getAllNotifications_language).value(CompiledVariable("language")).build(),
      CompiledArgument.Builder(Mutation.__getAllNotifications_pagination).value(CompiledVariable("pagination")).build()
    )).selections(__getAllNotifications).build()
  )
}

/*
 * Holds the schema descriptor for the GraphQL object type NotificationMessageContent, name only.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationMessageContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationMessageContent")
        .build()
  }
}

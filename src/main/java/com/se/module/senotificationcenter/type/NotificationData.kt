/*
 * Holds the schema descriptor for the GraphQL object type NotificationData, name only.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationData {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationData")
        .build()
  }
}

/*
 * Holds the schema descriptor for the GraphQL object type NotificationErrorData, name only.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationErrorData {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationErrorData")
        .build()
  }
}

/*
 * Holds the schema descriptor for the GraphQL object type NotificationOutput, name only.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationOutput")
        .build()
  }
}

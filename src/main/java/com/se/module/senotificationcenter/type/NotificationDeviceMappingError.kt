/*
 * Holds the schema descriptor for the GraphQL object type NotificationDeviceMappingError, built
 * from its name alone.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationDeviceMappingError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationDeviceMappingError")
        .build()
  }
}

/*
 * Holds the schema descriptor for the GraphQL object type NotificationDeviceMappingSuccess, built
 * from its name alone.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationDeviceMappingSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationDeviceMappingSuccess")
        .build()
  }
}

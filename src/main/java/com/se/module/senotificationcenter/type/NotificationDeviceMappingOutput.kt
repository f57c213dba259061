/*
 * Holds the schema descriptor for the GraphQL object type NotificationDeviceMappingOutput, built
 * from its name alone.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationDeviceMappingOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationDeviceMappingOutput")
        .build()
  }
}

/*
 * Holds the schema descriptor for the GraphQL object type ChannelSubscription, which carries only
 * its name.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class ChannelSubscription {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChannelSubscription")
        .build()
  }
}

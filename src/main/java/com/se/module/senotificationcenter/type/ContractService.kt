/*
 * Holds the schema descriptor for the GraphQL object type ContractService, named and nothing more.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class ContractService {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContractService")
        .build()
  }
}

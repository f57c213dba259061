/*
 * Describes the built-in GraphQL ID scalar, which maps to kotlin.String.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}

/*
 * Describes the built-in GraphQL Boolean scalar, which maps to kotlin.Boolean.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}

/*
 * Describes the built-in GraphQL String scalar, which maps to kotlin.String.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}

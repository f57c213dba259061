/*
 * Describes the GraphQL scalar AWSJSON, which maps to kotlin.Any in Kotlin.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.CustomScalarType

class AWSJSON {
  companion object {
    val type: CustomScalarType = CustomScalarType("AWSJSON", "kotlin.Any")
  }
}

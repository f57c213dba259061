/*
 * Describes the GraphQL scalar AWSDateTime, which maps to kotlin.Any in Kotlin.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.CustomScalarType

class AWSDateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("AWSDateTime", "kotlin.Any")
  }
}

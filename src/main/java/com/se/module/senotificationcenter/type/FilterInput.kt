/*
 * Input object whose five fields all default to Optional.Absent, so an unset field is left out of
 * the request, while Optional.Present(null) sends an explicit null.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.Optional

data class FilterInput(
  val status: Optional<List<String?>?> = Optional.Absent,
  val service: Optional<List<String?>?> = Optional.Absent,
  val fromTime: Optional<Any?> = Optional.Absent,
  val notificationSubType: Optional<List<String?>?> = Optional.Absent,
  val priority: Optional<List<String?>?> = Optional.Absent,
)

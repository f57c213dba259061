/*
 * Carries optional page number and size; each defaults to Absent, meaning not sent.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.Optional

data class PaginationInput (
	val pageNumber : Optional<Int?> = Optional.Absent,
	val pageSize : Optional<Int?> = Optional.Absent
)

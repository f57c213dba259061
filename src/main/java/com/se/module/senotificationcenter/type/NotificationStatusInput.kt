/*
 * Groups three optional string fields; Absent omits a field, Present(null) sends an explicit null.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.Optional

data class NotificationStatusInput (
	val notificationId : Optional<String?> = Optional.Absent,
	val status : Optional<String?> = Optional.Absent,
	val modificationTime : Optional<String?> = Optional.Absent
)

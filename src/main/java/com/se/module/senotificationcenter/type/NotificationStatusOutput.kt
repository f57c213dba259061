/*
 * Builds a field-less Apollo ObjectType named NotificationStatusOutput for schema type metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationStatusOutput {
	companion object {
	    val type: ObjectType = ObjectType.Builder("NotificationStatusOutput").build()
	}
}

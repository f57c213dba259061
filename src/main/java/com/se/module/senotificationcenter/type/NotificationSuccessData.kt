/*
 * Builds a field-less Apollo ObjectType named NotificationSuccessData for schema type metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class NotificationSuccessData {
	companion object {
	    val type: ObjectType = ObjectType.Builder("NotificationSuccessData").build()
	}
}

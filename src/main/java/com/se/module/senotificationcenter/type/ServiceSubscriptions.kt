/*
 * Builds a field-less Apollo ObjectType named ServiceSubscriptions for schema metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class ServiceSubscriptions {
	companion object {
	    val type: ObjectType = ObjectType.Builder("ServiceSubscriptions").build()
	}
}

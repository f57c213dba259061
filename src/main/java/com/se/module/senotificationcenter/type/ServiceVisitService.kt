/*
 * Builds a field-less Apollo ObjectType named ServiceVisitService for schema metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class ServiceVisitService {
	companion object {
	    val type: ObjectType = ObjectType.Builder("ServiceVisitService").build()
	}
}

/*
 * Builds a field-less Apollo ObjectType named ProgramsService for schema metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class ProgramsService {
	companion object {
	    val type: ObjectType = ObjectType.Builder("ProgramsService").build()
	}
}

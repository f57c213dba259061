/*
 * Builds a field-less Apollo ObjectType named SupportCasesService for schema metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class SupportCasesService {
	companion object {
	    val type: ObjectType = ObjectType.Builder("SupportCasesService").build()
	}
}

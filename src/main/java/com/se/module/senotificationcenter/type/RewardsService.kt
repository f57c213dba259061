/*
 * Builds a field-less Apollo ObjectType named RewardsService for schema metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class RewardsService {
	companion object {
	    val type: ObjectType = ObjectType.Builder("RewardsService").build()
	}
}

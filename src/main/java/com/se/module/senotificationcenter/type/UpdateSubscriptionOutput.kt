/*
 * Builds a field-less Apollo ObjectType named UpdateSubscriptionOutput for schema type metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class UpdateSubscriptionOutput {
	companion object {
	    val type: ObjectType = ObjectType.Builder("UpdateSubscriptionOutput").build()
	}
}

/*
 * Builds a field-less Apollo ObjectType named SubscriptionOutput for schema metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class SubscriptionOutput {
	companion object {
	    val type: ObjectType = ObjectType.Builder("SubscriptionOutput").build()
	}
}

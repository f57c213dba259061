/*
 * Builds a field-less Apollo ObjectType named ProductService for schema metadata.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.ObjectType

class ProductService {
	companion object {
	    val type: ObjectType = ObjectType.Builder("ProductService").build()
	}
}

/*
 * Wraps a single identifier string, exposed under the property name _id.
 */
package com.telbelia

data class ResponseId(val _id: String)

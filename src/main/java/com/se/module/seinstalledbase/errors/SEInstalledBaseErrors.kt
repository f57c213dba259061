/*
 * Declares module-internal integer error codes: -1 for the unknown case and 1 to 4 for the SEBus
 * and Apigee token cases named below.
 */
package com.se.module.seinstalledbase.errors

internal const val ERROR_SEINSTALLEDBASE_UNKNOWN: Int = -1
internal const val ERROR_SEBUS_GET_TOKEN_FAILED: Int = 1
internal const val ERROR_SEBUS_GET_TOKEN_EMPTY: Int = 2
internal const val ERROR_SEINSTALLEDBASE_APIGEE_TOKEN_NULL: Int = 3
internal const val ERROR_SEINSTALLEDBASE_APIGEE_TOKEN_FAILED: Int = 4

/*
 * Integer error codes: -1 for unknown, 1 to 4 grouped by the reporting service.
 */
package com.se.module.seopportunities

const val ERROR_SEOPPORTUNITIES_UNKNOWN = -1

// SEBus service
const val ERROR_SEBUS_GET_TOKEN_FAILED = 1
const val ERROR_SEBUS_GET_TOKEN_EMPTY = 2

// SEOpportunities service
const val ERROR_SEOPPORTUNITIES_APIGEE_TOKEN_NULL = 3
const val ERROR_SEOPPORTUNITIES_APIGEE_TOKEN_FAILED = 4

/*
 * Request for a temporary account search, with an optional business unit.
 */
package com.welvibex.torvaTro.base.model.network

data class TemporaryAccountRequest(val searchString: String, val businessUnit: String?)

/*
 * Wraps a single non-null search term string.
 */
package com.welvibex.torvaTro.base.model.network

data class CompanyNameRequest(
    val searchTerm: String,
)

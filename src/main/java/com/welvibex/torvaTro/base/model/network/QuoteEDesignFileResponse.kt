/*
 * Reply with a file URL and a map of header names to values.
 */
package com.welvibex.torvaTro.base.model.network

data class QuoteEDesignFileResponse(
    val url: String,
    val headers: HashMap<String, String>
)

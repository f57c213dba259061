/*
 * Request naming a quote by id and the type of design file wanted.
 */
package com.welvibex.torvaTro.base.model.network

data class QuoteEDesignFileRequest(
    val quoteId: String,
    val type: String
)

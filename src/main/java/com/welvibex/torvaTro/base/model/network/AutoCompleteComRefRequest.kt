/*
 * Carries a single query string q, required and without a default.
 */
package com.welvibex.torvaTro.base.model.network

data class AutoCompleteComRefRequest(val q: String)

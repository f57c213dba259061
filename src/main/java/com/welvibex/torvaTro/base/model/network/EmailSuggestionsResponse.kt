package com.welvibex.torvaTro.base.model.network

/** A known user address offered while typing an e-mail. */
data class EmailSuggestionsResponse(val email: String? = null)

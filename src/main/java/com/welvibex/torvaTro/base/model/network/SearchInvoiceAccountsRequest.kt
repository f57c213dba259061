/*
 * Request body carrying the text q used to search invoice accounts.
 */
package com.welvibex.torvaTro.base.model.network

data class SearchInvoiceAccountsRequest(val q: String)

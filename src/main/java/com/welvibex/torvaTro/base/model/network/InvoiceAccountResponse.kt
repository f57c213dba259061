/*
 * Response body whose "Accounts" JSON array Gson maps into a list of invoice accounts.
 */
package com.welvibex.torvaTro.base.model.network

import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.base.model.InvoiceAccount

data class InvoiceAccountResponse(
    @SerializedName("Accounts") val accounts: List<InvoiceAccount>
)

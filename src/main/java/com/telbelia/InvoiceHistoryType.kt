/*
 * Supplies InvoiceHistory as a runtime Type for Gson deserialization.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.InvoiceHistory

class InvoiceHistoryType : TypeToken<InvoiceHistory>() {
}

/*
 * Captures InvoiceForm as a Gson Type for InvoiceFormConsumer's parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.InvoiceForm

class InvoiceFormTypeToken : TypeToken<InvoiceForm>() {
}

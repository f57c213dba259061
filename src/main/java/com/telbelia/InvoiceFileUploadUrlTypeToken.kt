/*
 * Gives Gson the UploadUrlResponse type that InvoiceFileUploadUrlConsumer decodes into.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse

class InvoiceFileUploadUrlTypeToken : TypeToken<UploadUrlResponse>() {
}

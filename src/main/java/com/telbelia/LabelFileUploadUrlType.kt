/*
 * Holds UploadUrlResponse as a Type for Gson to parse responses into.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse

class LabelFileUploadUrlType : TypeToken<UploadUrlResponse>() {
}

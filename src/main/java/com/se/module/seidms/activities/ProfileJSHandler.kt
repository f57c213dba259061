/*
 * Gives page JavaScript a JavascriptInterface method that decodes base64 PDF data and passes the
 * bytes to FileUtils.launchDocumentView.
 */
package com.se.module.seidms.activities

import android.content.Context
import android.util.Base64
import android.webkit.JavascriptInterface
import com.se.module.seidms.utils.FileUtils

class ProfileJSHandler(val context: Context) {
    @JavascriptInterface
    public fun getBase64FromBlobData(base64Data: String?) {
        // Null input does nothing, and malformed base64 makes Base64.decode throw
        // IllegalArgumentException.
        base64Data?.let {
            // Strip the data URI prefix before decoding the PDF content
            val result = Base64.decode(it.replaceFirst("data:application/pdf;base64,", ""), Base64.DEFAULT)

            FileUtils.launchDocumentView(context, result)
        }
    }
}

/*
 * Declares a callback that a WebView page calls through JavaScript to hand over saved data as a
 * string.
 */
package com.se.module.seequotev2.view.dialog.group

import android.webkit.JavascriptInterface

import org.json.JSONException

interface JSOnSaveListener {
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onSave(data: String?)
}

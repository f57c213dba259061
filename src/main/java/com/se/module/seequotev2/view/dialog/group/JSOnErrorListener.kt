/*
 * Declares a callback that a WebView page can call through JavaScript to report an error.
 */
package com.se.module.seequotev2.view.dialog.group

import android.webkit.JavascriptInterface

interface JSOnErrorListener {
    @JavascriptInterface
    fun onError()
}

package com.se.module.sesearch.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/** Sets up the in-screen web view that shows documents and pages opened from the search. */
object WebViewUtils {
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(webView: WebView, context: Context) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.webViewClient = WebViewClient()
    }
}

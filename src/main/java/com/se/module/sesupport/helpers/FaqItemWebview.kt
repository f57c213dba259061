package com.se.module.sesupport.helpers

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view that shows one FAQ item's HTML answer. */
class FaqItemWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

// Stand-in for the Salesforce in-app messaging SDK's UI entry (not served here): how links open, and the
// client that opens the conversation screen with the UI configuration (the screen is the messaging part's
// MessagingInappActivity, started by name; without it the intent is only recorded).
package com.salesforce.android.smi.ui

import android.content.Context
import android.content.Intent

enum class UrlDisplayMode { InlineBrowser, ExternalBrowser, Disabled }

interface UIClientFactory {
    fun create(configuration: UIConfiguration): UIClient
}

interface UIClient {
    val configuration: UIConfiguration
    fun createOpenConversationIntent(context: Context): Intent
    fun openConversationActivity(context: Context) = context.startActivity(createOpenConversationIntent(context))

    companion object {
        var factory: UIClientFactory = object : UIClientFactory {
            override fun create(configuration: UIConfiguration): UIClient = object : UIClient {
                override val configuration = configuration
                override fun createOpenConversationIntent(context: Context) =
                    Intent().setClassName(context, "com.salesforce.android.smi.ui.MessagingInappActivity").putExtra("configuration", configuration)
                        .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}

package com.se.module.seauth.auth0.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the redirect back from a web profile page opened in a custom tab and tells the waiting
 * CustomTabActivity (local broadcast); it closes when that activity answers with DESTROY_ACTION.
 */
class ProfileRedirectActivity : Activity() {
    companion object {
        const val CUSTOM_TAB_REDIRECT_ACTION = "ProfileRedirectActivity.action_customtab_redirect"
        const val DESTROY_ACTION = "ProfileRedirectActivity.action_destroy"
    }

    private val destroyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val broadcasts = LocalBroadcastManager.getInstance(this)
        broadcasts.registerReceiver(destroyReceiver, IntentFilter(DESTROY_ACTION))
        broadcasts.sendBroadcast(Intent(CUSTOM_TAB_REDIRECT_ACTION).setData(intent.data))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(destroyReceiver)
        super.onDestroy()
    }
}

/*
 * Binds to Chrome's custom tabs service once the activity exists and keeps the client it returns.
 * That client is used to open links in a green-toolbar custom tab tied to a session. The session's
 * navigation callback turns tab shown and hidden events into the onCustomTabStarted and
 * onCustomTabFinished hooks that subclasses override. One connection object is bound in
 * onActivityCreated and unbound in onDestroy.
 */
package com.welvibex.torvaTro.customTab

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.res.ResourcesCompat
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

abstract class CustomTabAwareFragment : BaseToolbarFragment(), CustomTabStarterMVPView {

    /**
     * Set only when the service connects and null until then, so a tab opened earlier gets no
     * session.
     */
    private var customTabsClient: CustomTabsClient? = null
    /**
     * Created on the first openCustomTab call that has a connected client, then reused so the
     * callback is registered once.
     */
    private var customTabsSession: CustomTabsSession? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let { CustomTabsClient.bindCustomTabsService(it, CUSTOM_TAB_PACKAGE_NAME, connection) }
    }

    override fun openCustomTab(uri: Uri) {
        if (customTabsSession == null) {
            // With no client yet, the session stays null and the next call tries again.
            customTabsSession = customTabsClient?.newSession(object : CustomTabsCallback() {
                override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                    when (navigationEvent) {
                        TAB_SHOWN -> onCustomTabStarted()
                        TAB_HIDDEN -> onCustomTabFinished()
                        else -> super.onNavigationEvent(navigationEvent, extras)
                    }
                }
            })
        }

        // The builder accepts a null session, in which case the tab opens but no navigation
        // callbacks arrive.
        val customTabIntent =
            CustomTabsIntent.Builder(customTabsSession)
                .setToolbarColor(ResourcesCompat.getColor(resources, R.color.custom_tab_green, null))
                .build()
        customTabIntent.intent.data = uri
        try {
            startActivity(customTabIntent.intent)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.sso_browser_unavailable)
            // Subclasses get the same end signal as when a shown tab is hidden.
            onCustomTabFinished()
        }
    }

    override fun onDestroy() {
        activity?.unbindService(connection)
        super.onDestroy()
    }

    open fun onCustomTabStarted() {}

    open fun onCustomTabFinished() {}

    // Single instance so the same connection that was bound can be unbound
    private val connection: CustomTabsServiceConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            // Asks the browser to preload ahead of the first tab; 0 passes no flags.
            customTabsClient?.warmup(0)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    companion object {
        /**
         * Binding targets only this browser package.
         */
        private const val CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome"
    }
}

/*
 * Builds the intent that opens an authorization URI in a browser chosen by AppAuth, as a Custom
 * Tab when that browser supports one. prepareCustomTab selects the browser, binds the
 * CustomTabManager to its package and leaves toolbar styling to buildCustomTabIntent.
 */
package com.se.module.seidms.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.CustomTabManager

/**
 * Helper to create the intent to open the Custom Tab for the login flow.
 */
internal object CustomTabHelper {

    /**
     * Sentinel for no toolbar color; since -1 is also opaque white in ARGB, passing white keeps
     * the browser's default colors.
     */
    const val EMPTY_CUSTOM_TAB_COLOR = -1

    fun prepareCustomTab(context: Context, requestUri: Uri, customTabManager: CustomTabManager, customTabColor: Int = EMPTY_CUSTOM_TAB_COLOR): Intent {
        // When no browser is installed, select returns null and the caller gets
        // ActivityNotFoundException.
        val selectedBrowser: BrowserDescriptor = BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE)
            ?: throw ActivityNotFoundException()

        customTabManager.bind(selectedBrowser.packageName)
        val customTabIntent = buildCustomTabIntent(customTabManager, customTabColor)

        // Both branches are pinned to the selected package, so the URI cannot open in another app.
        val intent: Intent = if (selectedBrowser.useCustomTab) customTabIntent.intent else Intent(Intent.ACTION_VIEW)
        intent.setPackage(selectedBrowser.packageName)
        intent.setData(requestUri)
        intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE)
        return intent
    }

    fun buildCustomTabIntent(customTabManager: CustomTabManager, customTabColor: Int): CustomTabsIntent {
        val intentBuilder: CustomTabsIntent.Builder = customTabManager.createTabBuilder()

        if (customTabColor != EMPTY_CUSTOM_TAB_COLOR) {
            val defaultParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(customTabColor)
                .setSecondaryToolbarColor(customTabColor)
                .build()

            intentBuilder.setDefaultColorSchemeParams(defaultParams)
        }

        return intentBuilder.build()
    }
}

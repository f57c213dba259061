/*
 * Fragment counterpart of CustomTabStarterActivity: opens the link in a green-toolbar custom tab
 * started for a result and calls onCustomTabFinished when the tab returns or no browser can take
 * it.
 */
package com.welvibex.torvaTro.customTab

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

abstract class CustomTabStarterFragment : BaseToolbarFragment(), CustomTabStarterMVPView {

    override fun openCustomTab(uri: Uri) {
        val customTabIntent =
                CustomTabsIntent.Builder().setToolbarColor(ResourcesCompat.getColor(resources, R.color.custom_tab_green, null)).build()
        customTabIntent.intent.data = uri
        try {
            // The fragment's own startActivityForResult sends the result back to this fragment's
            // onActivityResult.
            startActivityForResult(customTabIntent.intent, REQUEST_CODE_CUSTOM_TAB)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.sso_browser_unavailable)
            onCustomTabFinished()
        }
    }

    abstract fun onCustomTabFinished()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code and data are not checked; the request code alone marks the tab as closed.
        if (requestCode == REQUEST_CODE_CUSTOM_TAB) {
            onCustomTabFinished()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val REQUEST_CODE_CUSTOM_TAB = 335
    }
}

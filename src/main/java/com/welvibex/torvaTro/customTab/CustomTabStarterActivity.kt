/*
 * Opens links in a green-toolbar custom tab started for a result. It reports the tab's end through
 * the abstract onCustomTabFinished hook, both when the user comes back from the tab and when no
 * browser can take the intent. The base context and view inflation also pass through
 * `$InternalALPlugin`.
 */
package com.welvibex.torvaTro.customTab

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.utils.toast
import com.welvibex.qrcode.tocase.R

abstract class CustomTabStarterActivity : BaseActivity(), CustomTabStarterMVPView {

    override fun openCustomTab(uri: Uri) {
        val customTabIntent = CustomTabsIntent.Builder().setToolbarColor(ResourcesCompat.getColor(resources, R.color.custom_tab_green, null)).build()
        customTabIntent.intent.data = uri
        try {
            // Starting for a result is what makes onActivityResult fire when the user returns from
            // the tab.
            startActivityForResult(customTabIntent.intent, REQUEST_CODE_CUSTOM_TAB)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.sso_browser_unavailable)
            onCustomTabFinished()
        }
    }

    abstract fun onCustomTabFinished()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code, including a cancel, counts as finished, and the returned data is
        // ignored.
        if (requestCode == REQUEST_CODE_CUSTOM_TAB) {
            onCustomTabFinished()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Only used to tell this request apart from other results in onActivityResult.
         */
        private const val REQUEST_CODE_CUSTOM_TAB = 335
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context becomes this activity's base, so later lookups on the activity go
        // through it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Called for each inflated view name before super; its return value is ignored, so super
        // still creates the view.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

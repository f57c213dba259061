/*
 * Shows content in a WebView supplied by a subclass and adds an options menu with an up button and
 * a share action. The share action reads the file path extra from the launching intent. When the
 * activity is destroyed, the WebView is detached from its parent and then destroyed.
 */
package com.se.module.setermsofuse.activities

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.helpers.ShareHelper

abstract class AbstractWebViewActivity : AppCompatActivity() {
    /** WebView provided by the child class, cleaned up in onDestroy */
    abstract val mWebView: WebView

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // Sharing happens only when the launching intent carries a file path. The default
            // handling runs either way, and its result is what gets returned.
            R.id.shareButton -> {
                val filePath = intent.getStringExtra(IntentExtraKeys.FILE_PATH)
                if (filePath != null) {
                    ShareHelper.shareTermsOfUseAsset(
                        filePath,
                        Intent.ACTION_SEND, this
                    )
                }
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.setermsofuse_main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Cleans up the webview before the activity is destroyed
     */
    override fun onDestroy() {
        // The WebView is detached from its parent before it is destroyed. The cast assumes the
        // WebView is attached to a ViewGroup, and removeAllViews also drops every sibling view in
        // that parent.
        val parent = mWebView.parent as ViewGroup
        parent.removeAllViews()
        mWebView.removeAllViews()
        mWebView.destroy()
        super.onDestroy()
    }
}

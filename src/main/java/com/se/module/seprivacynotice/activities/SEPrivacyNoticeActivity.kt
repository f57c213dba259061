/*
 * Shows a privacy notice from the app's bundled assets in a WebView. The toolbar title and the
 * asset path come from the launching intent's "title" and "path" extras. The share menu action
 * reuses the stored path. When the activity ends, the WebView is detached and destroyed.
 */
package com.se.module.seprivacynotice.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.seprivacynotice.R
import com.se.module.seprivacynotice.SEPrivacyNoticeModule
import com.se.module.seprivacynotice.databinding.SeprivacynoticeActivityBinding
import com.se.module.seprivacynotice.helpers.ShareHelper

class SEPrivacyNoticeActivity : AppCompatActivity() {

    private lateinit var binding: SeprivacynoticeActivityBinding

    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeprivacynoticeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val titleFromIntent = intent.getStringExtra("title")
        // A missing or empty title extra falls back to the module's default title string.
        val title = if (titleFromIntent.isNullOrEmpty()) {
            this.resources.getString(R.string.seprivacynotice_title)
        } else {
            titleFromIntent
        }
        setTitle(title)

        url = intent.getStringExtra("path")
        if (!url.isNullOrEmpty()) {
            binding.seprivacynoticeWebview.loadUrl("file:///android_asset/${url!!}")
        }

        //add analytics
        SEBusAnalytics.logScreenChangeEvent(this, "SEPrivacyNotice General Content", SEPrivacyNoticeModule.getInstance())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow behaves like the back button and consumes the event.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.shareButton -> {
                if(!url.isNullOrEmpty()) {
                    // Nothing is shared when no path was given. This branch does not return, so
                    // the superclass result is used.
                    ShareHelper.shareTermsOfUseAsset(url!!, Intent.ACTION_SEND, this)
                }
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.seprivacynotice_main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Removes the WebView from its parent layout and empties it before destroy. This way it is off
     * the view tree when released, and all of it runs before super.onDestroy.
     */
    override fun onDestroy() {
        (binding.seprivacynoticeWebview.getParent() as ViewGroup).removeAllViews();
        binding.seprivacynoticeWebview.removeAllViews();
        binding.seprivacynoticeWebview.destroy()


        super.onDestroy()
    }
}

/*
 * Shows an about screen with a toolbar whose up button goes back and a label holding the installed
 * app's version name, and reports the screen to analytics. onCreate builds the view from the
 * lazily inflated binding, onStart registers the page with GoogleAnalyticsTracker, and onResume
 * calls trackScreen from AnalyticsUtil, which the screen properties at the bottom describe.
 */
package com.welvibex.torvaTro.more.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityAboutScreenBinding

class AboutActivity : BaseActivity(), AnalyticsUtil {

    companion object {
        fun newIntent(context: Context) = Intent(context, AboutActivity::class.java)
    }

    /**
     * Inflated on first access in onCreate; NONE skips locking because the binding is only touched
     * from lifecycle callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAboutScreenBinding.inflate(layoutInflater)
    }

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getSydalioString(R.string.about)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Flags 0 reads this app's own package entry; a null versionName leaves the label empty.
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        binding.appVersion.text = pInfo.versionName

        (binding.toolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(this, Page.PAGE_ABOUT)
    }

    /**
     * Same page constant that onStart passes to the tracker.
     */
    override val screenName get() = Page.PAGE_ABOUT

    override val screenCategory1: PageCategory1 get() = PageCategory1.Profile

    override val screenCategory2: PageCategory2 get() = PageCategory2.UNDEFINED
}

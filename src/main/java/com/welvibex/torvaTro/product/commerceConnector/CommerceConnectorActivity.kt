/*
 * Hosts the list of dealers for buying a product online. newIntent stores the dealers in the
 * launch intent, and onCreate reads them back and puts a CommerceConnectorFragment built from them
 * into the content container. The toolbar becomes the action bar with an up arrow, and tapping it
 * logs a back event before going back. The base context and every view creation pass through
 * `$InternalALPlugin` before the platform handlers run.
 */
package com.welvibex.torvaTro.product.commerceConnector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.product.commerceConnector.list.CommerceConnectorFragment
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityCommerceConnectorBinding
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class CommerceConnectorActivity : BaseActivity() {

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Inflated on first access without locking; every shown use happens in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommerceConnectorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before any views are set up, and is skipped when appComponent() returns
        // null.
        appComponent()?.inject(this)

        setContentView(binding.root)

        binding.toolbar.title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.commerce_connector_buy_online)
        `$InternalALPlugin`.setActionBar(this, binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            GoogleAnalyticsTracker.setEventTracking(Page.PAGE_COMMERCE_CONNECTOR, Category.BUY_ONLINE_DEALER, Action.BACK)
            onBackPressed()
        }

        @Suppress("UNCHECKED_CAST")
        val dealers = intent.getSerializableExtra(EXTRA_DEALERS) as ArrayList<DealerResponse>

        // Runs on every onCreate, so after recreation any restored fragment is replaced by a new
        // one built from the intent's dealers.
        supportFragmentManager.beginTransaction()
            .replace(com.appsflyer.R.id.content, CommerceConnectorFragment.newInstance(dealers))
            .commit()
    }

    /**
     * Closes through finishActivityAnimated instead of calling super.finish directly.
     */
    override fun finish() {
        finishActivityAnimated()
    }

    companion object {
        private const val EXTRA_DEALERS = "dealers"

        fun newIntent(context: Context, dealers: ArrayList<DealerResponse>): Intent {
            return Intent(
                context,
                CommerceConnectorActivity::class.java
            ).putExtra(EXTRA_DEALERS, dealers as Serializable)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context before the activity attaches it, so resources and strings resolve
        // through the wrapper.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The result of this call is ignored; the returned view always comes from super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

/*
 * Shows distributors on a two-tab pager (map and list), loaded page by page through an injected
 * presenter that calls back into this activity through the view interface. onCreate builds the
 * pager, attaches the presenter, clears paging state and requests page 0. updatePartners and
 * onError treat page 0 differently from later pages, which come from loadMore; the sort methods
 * restart from page 0. Location, type and the accumulated retailers live in the companion object,
 * so every instance shares them and they outlive this one.
 */
package com.welvibex.torvaTro.product.partnerLocator

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.sydalio.android.Sydalio
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.product.partnerLocator.partnersList.PartnersLocatorListFragment
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.applyFontForChild
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.enableTabs
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityPartnerLocatorBinding
import javax.inject.Inject

class PartnerLocatorActivity : BaseActivity(), PartnersLocatorMvpView, AnalyticsUtil {

    companion object {

        fun newIntent(context: Context, cart: Cart? = null, isEmail: Boolean = false) = Intent(context, PartnerLocatorActivity::class.java).apply {
            putExtra(SEND_EMAIL, isEmail)
            cart?.apply {
                putExtra(SEND_CART, this)
            }
        }

        const val DISTRIBUTORS = "distributors"
        const val SEND_CART = "send"
        const val SEND_EMAIL = "email"
        /**
         * Set by onPartnersTypeInteraction during onCreate; reading it earlier throws, as it is
         * lateinit.
         */
        lateinit var type: String
        /**
         * Stay 0.0 until updateLocation sets them; loadPartners sends whatever values are current,
         * so an unset location goes out as 0.0, 0.0.
         */
        var lat: Double = 0.0
        var lng: Double = 0.0
        /**
         * Accumulates every page received since the last resetParams; being in the companion it
         * survives across activity instances, which is why onCreate clears it.
         */
        var partners = ArrayList<Retailer>()

        fun updateLocation(latitude: Double, longitude: Double){
            lat = latitude
            lng = longitude
        }
    }

    private var pDialog: ProgressDialog? = null
    @Inject
    lateinit var presenter: PartnersLocatorPresenter

    private var isEmail: Boolean = false
    private var cart: Cart? = null

    private val binding: ActivityPartnerLocatorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPartnerLocatorBinding.inflate(layoutInflater)
    }
    private var requestPage = 0
    private var sortBy = PartnersLocatorPresenter.PartnersLocatorSortBy.DISTANCE
    /**
     * Sent as the distance argument on every request and never changed here.
     */
    private var defaultDistanceValue = 100
    /**
     * Per instance, so the automatic switch to the map tab happens once per activity even when a
     * sort restarts paging.
     */
    private var isFirstRun: Boolean = true

    override val screenName get() = AnalyticConstants.Page.PAGE_FIND_DISTRIBUTOR

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setContentView(binding.root)
        `$InternalALPlugin`.setActionBar(this, binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = Sydalio.getString(R.string.find_a_distributor, "")
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        isEmail = intent.getBooleanExtra(SEND_EMAIL, false)
        if (intent.hasExtra(SEND_CART))
            // API 33 added the typed getParcelableExtra; older versions use the untyped call with
            // a safe cast, leaving cart null if the extra is not a Cart.
            cart = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(SEND_CART, Cart::class.java) else intent.getParcelableExtra<Parcelable>(SEND_CART) as? Cart

        onPartnersTypeInteraction(DISTRIBUTORS)

        // Attaching before loading gives the presenter's callbacks a view to reach; onDestroy
        // detaches.
        presenter.attachView(this)
        resetParams()
        loadPartners()
        (binding.toolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(left = false, bottom = true)
        binding.partnerMainLayout.applyEdgeToEdgeInsetsCompat()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun onPartnersTypeInteraction(type: String) {
        PartnerLocatorActivity.type = type

        binding.partnerMainLayout.setVisible(true)
        binding.viewPager.adapter = PartnerLocatorPagerAdapter(supportFragmentManager, isEmail, cart)
        binding.viewPager.currentItem = PartnerLocatorPagerAdapter.LIST_FRAGMENT
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val pos = position
                if (pos == PartnerLocatorPagerAdapter.MAP_FRAGMENT) {
                    trackEvent(AnalyticConstants.Category.FIND_DISTRIBUTOR, AnalyticConstants.Action.SELECT, AnalyticConstants.Label.MAP)
                    Analytics55.logEvent(A55Event.FindDistributorView.Map())
                } else {
                    trackEvent(AnalyticConstants.Category.FIND_DISTRIBUTOR, AnalyticConstants.Action.SELECT, AnalyticConstants.Label.LIST)
                    Analytics55.logEvent(A55Event.FindDistributorView.List())
                }
            }
        })
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.applyFontForChild(R.font.nunito_bold_font_family)
    }

    private fun setPage(page: Int) {
        binding.viewPager.setCurrentItem(page, true)
    }


    fun openWebPage(url: String?) {
        if (url == null)
            return
        // Any string starting with "http", including "https", is parsed as is; otherwise the whole
        // string becomes the scheme-specific part of an http URI.
        val webpage = if (url.startsWith("http")) Uri.parse(url) else Uri.fromParts("http", url, null)
        val webIntent = Intent(Intent.ACTION_VIEW, webpage)
        // Starts nothing when no app can handle the intent, and any exception from startActivity
        // is swallowed.
        if (webIntent.canHandle(this)) {
            try {
                startActivity(webIntent)
            } catch (ignore: Exception) {
                //ignored
            }

        }
    }

    /**
     * Each show creates a new non-cancelable dialog and replaces the reference; hiding dismisses
     * only the latest one, and only if it is still showing.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            pDialog = ProgressDialog(this).apply {
                setMessage(getSydalioString(R.string.msg_loading))
                isIndeterminate = false
                setCancelable(false)
                show()
            }
        } else if (pDialog?.isShowing == true) {
            pDialog?.dismiss()
        }
    }

    /**
     * Example: page 0 brings 20 retailers, partners holds 20, the list is set from them and the
     * map tab opens; page 1 brings 15, partners grows to 35 and only those 15 are appended.
     */
    override fun updatePartners(retailers: List<Retailer>) {
        partners.addAll(retailers)

        if (requestPage == 0) {
            populateListFragment(partners, false)
            runMapOnce()
        } else {
            populateListFragment(retailers, true)
        }
    }

    /**
     * Only a failed first page hides the pager, disables the tabs and shows a retry view whose
     * action restores them and requests the same page again; failures on later pages show nothing.
     */
    override fun onError(throwable: Throwable) {
        if (requestPage == 0) {
            binding.viewPager.setVisible(false)
            binding.tabs.enableTabs(false)
            binding.retryView.setError(throwable) {
                binding.viewPager.setVisible(true)
                binding.tabs.enableTabs(true)
                binding.retryView.setVisible(false)
                loadPartners()
            }
        }
    }

    fun loadMore() {
        // Advancing the page first makes updatePartners append rather than replace.
        requestPage++
        loadPartners()
    }

    private fun populateListFragment(retailers: List<Retailer>, add: Boolean) {
        // The casts assume the adapter set in onPartnersTypeInteraction and that its list position
        // holds the list fragment.
        val listFragment = (binding.viewPager.adapter as PartnerLocatorPagerAdapter).getFragment(PartnerLocatorPagerAdapter.LIST_FRAGMENT) as PartnersLocatorListFragment

        // Appending clears the adapter's loading flag; both append and set keep only retailers
        // whose size is above 10, while the empty check uses the unfiltered list.
        if (add) {
            listFragment.adapter.isLoading = false
            listFragment.adapter.addValues(retailers.filter { it.size > 10 })
        } else if (retailers.isEmpty()) {
            listFragment.showEmptyView()
        } else {
            listFragment.adapter.setValues(retailers.filter { it.size > 10 }, isEmail)
            listFragment.showScreenContent()
        }
    }

    private fun runMapOnce() {
        if (isFirstRun) {
            isFirstRun = false
            setPage(PartnerLocatorPagerAdapter.MAP_FRAGMENT)
        }
    }

    private fun loadPartners() {
        presenter.getPartners(lat, lng, defaultDistanceValue, requestPage, isEmail, sortBy)
    }

    /**
     * Needed before any fresh load so updatePartners sees page 0 and partners holds only the new
     * results.
     */
    private fun resetParams() {
        partners.clear()
        requestPage = 0
    }

    /**
     * The three sort methods differ only in sort key and logged event; each restarts from page 0
     * and replaces the list.
     */
    fun loadPartnersSortedByName() {
        sortBy = PartnersLocatorPresenter.PartnersLocatorSortBy.NAME
        Analytics55.logEvent(A55Event.DistributorSort.Name())
        resetParams()
        loadPartners()
    }

    fun loadPartnersSortedByDistance() {
        sortBy = PartnersLocatorPresenter.PartnersLocatorSortBy.DISTANCE
        Analytics55.logEvent(A55Event.DistributorSort.Distance())
        resetParams()
        loadPartners()
    }

    fun loadPartnersSortedByZipCode() {
        sortBy = PartnersLocatorPresenter.PartnersLocatorSortBy.ZIP_CODE
        Analytics55.logEvent(A55Event.DistributorSort.ZipCode())
        resetParams()
        loadPartners()
    }

    override fun keyBucket(): String? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

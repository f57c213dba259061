/*
 * Shows the order search results for one query as swipeable pages, one page per search type, with
 * tabs only when there is more than one type. onCreate reads the extras written by start. When no
 * single type was passed, it asks the presenter for per-type counts, and the presenter calls back
 * into showAvailableFilters, showProgress or handleServerError. Both paths end in fillFilters,
 * which hands the types, query, business unit and temporary account to the page adapter. The
 * presenter is attached in onCreate and detached in onDestroy, and each page change is logged to
 * two analytics trackers.
 */
package com.welvibex.torvaTro.projects.orderlist.search

import com.welvibex.torvaTro.utils.setVisible
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.projects.orderlist.OrderSearchType
import com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultPageAdapter
import com.welvibex.torvaTro.utils.applyFontForChild
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.SearchresultsScreenBinding
import java.io.Serializable
import javax.inject.Inject

class OrderSearchActivity : BaseActivity(), OrderSearchMvpView {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking,
     * so the binding must be read only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SearchresultsScreenBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Filled by the inject call in onCreate, which must run before attachView.
     */
    @Inject
    lateinit var presenter: OrderSearchPresenter

    /**
     * Holds the query from the intent; it is added to the toolbar title and passed to every result
     * page.
     */
    private var searchText = ""
    private var temporaryAccount: TemporaryAccount? = null
    private var businessUnit: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        appComponent()?.inject(this)

        // Throws if the extra is missing, so start must be called with a non-null query.
        searchText = intent.getStringExtra(EXTRA_SEARCH_STRING)!!
        temporaryAccount = intent.getParcelableExtra(EXTRA_TEMPORARY_ACCOUNT)
        businessUnit = intent.getStringExtra(EXTRA_BUSINESS_UNIT)
        // A null result, whether from no extra or from a value of another type, means the
        // available types are fetched from the server instead.
        val filter = intent.getSerializableExtra(EXTRA_SEARCH_TYPE) as? OrderSearchType

        binding.toolbar.title =
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.search_result_for) + searchText
        `$InternalALPlugin`.setActionBar(this, binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The tabs stay hidden unless fillFilters receives more than one search type.
        binding.tabs.setVisible(false)

        // Attaching creates the presenter's coroutine scope; without it getAvailableFilters would
        // fail on an uninitialised scope.
        presenter.attachView(this)
        if (filter == null) {
            presenter.getAvailableFilters()
        } else {
            // A type passed in by the caller is shown alone, so no tabs appear and no network call
            // is made.
            fillFilters(listOf(filter))
        }

        binding.pager.addOnPageChangeListener(pageChangeListener)
    }


    override fun onDestroy() {
        // Cancels the presenter's running request and drops the view reference, so no callback
        // reaches the destroyed activity.
        presenter.detachView()
        super.onDestroy()
    }


    override fun keyBucket(): String? {
        return null
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item goes to popToCatalog and consumes the event; every other item goes to the
        // superclass.
        return if (item.itemId == com.appsflyer.R.id.home) {
            popToCatalog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }


    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }


    /**
     * Only the first element is read, so the list must not be empty. Each of the three types is
     * kept when its count is zero or more and dropped when it is negative. Example: orderNumber 3,
     * poNumber -1 and proposalName 0 give ORDER_NUMBER with count 3 and PROPOSAL_NAME with count
     * 0, so two pages with tabs.
     */
    override fun showAvailableFilters(listSearchCount: List<OrderSearchCount>) {
        val filters: MutableList<OrderSearchType> = mutableListOf()
        if (listSearchCount[0].orderNumber >= 0) {
            val orderNumberSearch = OrderSearchType.ORDER_NUMBER
            // The count is written onto the shared type constant itself, so the value stays on it
            // after this screen.
            orderNumberSearch.count = listSearchCount[0].orderNumber
            filters.add(orderNumberSearch)
        }
        if (listSearchCount[0].poNumber >= 0) {
            val poNumberSearch = OrderSearchType.PO_NUMBER
            poNumberSearch.count = listSearchCount[0].poNumber
            filters.add(poNumberSearch)
        }
        if (listSearchCount[0].proposalName >= 0) {
            val proposalNameSearch = OrderSearchType.PROPOSAL_NAME
            proposalNameSearch.count = listSearchCount[0].proposalName
            filters.add(proposalNameSearch)
        }

        fillFilters(filters)
    }


    override fun showProgress(isShow: Boolean) {
        binding.viewProgress.progressBar.setVisible(isShow)
    }


    /**
     * Shows the error in the retry view; its retry action hides that view and fetches the filters
     * again.
     */
    override fun handleServerError(throwable: Throwable) {
        binding.retryView.setError(
            throwable,
            {
                binding.retryView.setVisible(false)
                presenter.getAvailableFilters()
            })
    }


    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Position 0 is logged with the order-number label, and every other position,
            // including a third page, is logged with the PO-number label.
            val label = if (position == 0) {
                AnalyticConstants.Label.ORDER_NUMBER
            } else {
                AnalyticConstants.Label.PO_NUMBER
            }
            GoogleAnalyticsTracker.setEventTracking(
                AnalyticConstants.Page.PAGE_ORDERS_SEARCH_RESULTS, AnalyticConstants.Category.ORDERS_FILTER,
                AnalyticConstants.Action.SELECT, label
            )
            // The same label is sent as two separate events to the second tracker.
            Analytics55.logEvent(A55Event.OrdersFilter(label.label))
            Analytics55.logEvent(A55Event.SearchSuggestClick(label.label))
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }


    /**
     * Builds a fresh adapter whose page order follows the list, so from showAvailableFilters it is
     * order number, PO number, then proposal name.
     */
    private fun fillFilters(orderSearchTypeList: List<OrderSearchType>) {
        val activateOdersSearchTypes = orderSearchTypeList

        val pageAdapter = OrderSearchResultPageAdapter(
            this, supportFragmentManager, activateOdersSearchTypes, searchText, businessUnit, temporaryAccount
        )

        // Setting the off-screen limit to the number of types keeps every created page retained
        // instead of destroyed when it is off screen.
        binding.pager.offscreenPageLimit = activateOdersSearchTypes.size
        binding.pager.adapter = pageAdapter

        // With a single type, its page is shown alone and the tabs stay hidden.
        if (activateOdersSearchTypes.size > 1) {
            binding.tabs.setVisible(true)
            binding.tabs.setupWithViewPager(binding.pager)
            binding.tabs.applyFontForChild(R.font.nunito_bold_font_family)
        }
    }


    companion object {

        private const val EXTRA_SEARCH_TYPE = "EXTRA_SEARCH_TYPE"
        private const val EXTRA_SEARCH_STRING = "EXTRA_SEARCH_STRING"
        private const val EXTRA_TEMPORARY_ACCOUNT = "EXTRA_TEMPORARY_ACCOUNT"
        private const val EXTRA_BUSINESS_UNIT = "EXTRA_BUSINESS_UNIT"


        /**
         * A null searchType makes the screen fetch the available types; the query must be non-null
         * because onCreate asserts it.
         */
        fun start(
            context: Context, searchType: OrderSearchType?, query: String?,
            businessUnit: String?, tempAccount: TemporaryAccount?
        ) {
            val intent = Intent(context, OrderSearchActivity::class.java).apply {
                // The type is always put, even as null, and onCreate reads that back as no filter.
                putExtra(EXTRA_SEARCH_TYPE, searchType as Serializable?)
                putExtra(EXTRA_SEARCH_STRING, query)
                // The account and business unit are added only when present; otherwise onCreate
                // reads them as null.
                tempAccount?.let {
                    putExtra(EXTRA_TEMPORARY_ACCOUNT, it)
                }
                businessUnit?.let {
                    putExtra(EXTRA_BUSINESS_UNIT, it)
                }
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Shows the results of an order search as pages in a view pager, one page per search type. If the
 * caller passes a single search type, that one page is built straight away. Otherwise the
 * presenter fetches per-type counts, and every type whose count is zero or more becomes a page.
 * Tabs appear only when there is more than one page, and each page the user selects is sent to
 * analytics with its title as the label. The presenter is attached before any filter request so
 * its results reach this view, and it is detached in onDestroy.
 */
package com.welvibex.torvaTro.cart.orderlist.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.MenuItem
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.cart.orderlist.OrderSearchType
import com.welvibex.torvaTro.cart.orderlist.search.result.OrderSearchResultPageAdapter
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.applyFontForChild
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.searchresults__screen.*

class OrderSearchActivity : BaseActivity(), OrderSearchMvpView {

    companion object {
        private const val EXTRA_SEARCH_TYPE = "EXTRA_SEARCH_TYPE"
        private const val EXTRA_SEARCH_STRING = "EXTRA_SEARCH_STRING"
        private const val EXTRA_TEMPORARY_ACCOUNT = "EXTRA_TEMPORARY_ACCOUNT"
        private const val EXTRA_BUSINESS_UNIT = "EXTRA_BUSINESS_UNIT"

        /**
         * The search type and query are always put into the intent, even when null, while the
         * temporary account and business unit are added only when non-null.
         */
        fun start(context: Context, searchType: OrderSearchType?, query: String?, businessUnit: String?, tempAccount: TemporaryAccount?) {
            val intent = Intent(context, OrderSearchActivity::class.java).apply {
                putExtra(EXTRA_SEARCH_TYPE, searchType)
                putExtra(EXTRA_SEARCH_STRING, query)
                tempAccount?.let { putExtra(EXTRA_TEMPORARY_ACCOUNT, it) }
                businessUnit?.let { putExtra(EXTRA_BUSINESS_UNIT, it) }
            }
            context.startActivity(intent)
        }
    }

    // The presenter is created together with the activity, with its own repository instance.
    private val presenter = OrderSearchPresenter(TorvaTroRepository())
    private var searchText = ""
    private var temporaryAccount: TemporaryAccount? = null
    private var businessUnit: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.searchresults__screen)
        Sydalio.localizeContentView(this)
        searchText = intent.getStringExtra(EXTRA_SEARCH_STRING)
        temporaryAccount = intent.getParcelableExtra(EXTRA_TEMPORARY_ACCOUNT)
        businessUnit = intent.getStringExtra(EXTRA_BUSINESS_UNIT)
        // The safe cast gives null when no type was passed, which later selects fetching the
        // filters from the server.
        val searchData = intent.getSerializableExtra(EXTRA_SEARCH_TYPE) as? OrderSearchType


        // The title is the localized prefix with the raw query appended, so a query of "123" shows
        // the prefix followed by 123.
        toolbar?.title = Sydalio.getStringNoDefaultValue(this, R.string.search_result_for) + searchText


        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        // The tabs stay hidden until fillFilters finds more than one page.
        tabs.setVisible(false)
        // The view must be attached before getAvailableFilters, because the presenter only reaches
        // the view through a nullable reference and drops results otherwise.
        presenter.attachView(this)

        if (searchData == null) {
            presenter.getAvailableFilters()
        } else {
            fillFilters(listOf(searchData))
        }
        pager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        Sydalio.localizeActivity(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item calls popToCatalog, whereas the toolbar's navigation click listener
            // calls onBackPressed.
            com.kinvey.android.R.id.home -> {
                popToCatalog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Only the first count record is read, and a type gets a page when its count is not negative.
    // For example, counts of 3, -1 and 0 give pages for order number (3) and proposal name (0).
    override fun showAvailableFilters(listSearchCount: List<OrderSearchCount>) {
        val listSearchType = mutableListOf<OrderSearchType>()
        if (listSearchCount[0].orderNumber >= 0) {
            listSearchType.add(OrderSearchType.ORDER_NUMBER.apply { this.count = listSearchCount[0].orderNumber })
        }
        if (listSearchCount[0].poNumber >= 0) {
            listSearchType.add(OrderSearchType.PO_NUMBER.apply { this.count = listSearchCount[0].poNumber })
        }
        if (listSearchCount[0].proposalName >= 0) {
            listSearchType.add(OrderSearchType.PROPOSAL_NAME.apply { this.count = listSearchCount[0].proposalName })
        }
        fillFilters(listSearchType)
    }

    override fun showProgress(isShow: Boolean) {
        progressBar.setVisible(isShow)
    }

    override fun handleServerError(throwable: Throwable) {
        // Retrying hides the error view and requests the filters again, which shows the progress
        // bar once more.
        retryView.setError(throwable) {
            retryView.setVisible(false)
            presenter.getAvailableFilters()
        }
    }


    private fun fillFilters(orderSearchTypeList: List<OrderSearchType>) {
        val adapter = OrderSearchResultPageAdapter(this,
                supportFragmentManager,
                orderSearchTypeList,
                searchText,
                businessUnit,
                temporaryAccount)
        // The off-screen limit equals the page count, so every page stays loaded while the user
        // swipes.
        pager.offscreenPageLimit = orderSearchTypeList.size
        pager.adapter = adapter
        // A single page gets no tabs, because there is nothing to switch between.
        if (orderSearchTypeList.size > 1) {
            tabs.setVisible(true)
            tabs.setupWithViewPager(pager)
            tabs.applyFontForChild(R.font.nunito_bold_font_family)
        }
    }



    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) { }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // The label is whatever title the adapter gives that page.
            trackAction(pager.adapter!!.getPageTitle(position).toString())
        }
    }


    private fun trackAction(label: String) {
        GoogleAnalyticsTracker.setEventTracking(
                AnalyticConstants.Page.PAGE_ORDERS_SEARCH_RESULTS,
                AnalyticConstants.Category.ORDERS_FILTER.category,
                AnalyticConstants.Action.SELECTED.action,
                label,
                AnalyticConstants.Value.SELECT.value)
    }
}

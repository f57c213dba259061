/*
 * Shows a paged list of the user's orders and acts as the view that OrderListPresenter calls back.
 * onViewCreated reads the KClient flags to decide which order sources appear in the spinner. It
 * also picks which temporary account and taBusinessUnit the requests use, then attaches the
 * presenter and loads page 0. Every request goes through loadOrdersData: page 0 clears the adapter
 * and the scroll state, later pages come from the endless-scroll listener, and showOrders appends
 * them. Typing a search asks the presenter for match counts shown as suggestions, and submitting
 * or picking one opens OrderSearchActivity. requestPage, temporaryAccount and taBusinessUnit are
 * shared state that every reload reads.
 */
package com.welvibex.torvaTro.cart.orderlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.cart.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.cart.orderlist.search.OrderSearchActivity
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectActivity
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.EndlessRecyclerOnScrollListener
import com.welvibex.torvaTro.widget.searchview.MaterialSearchView
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_order_list.*

class OrderListFragment : BaseFragment(), OrderListMVPView {
    companion object {
        /**
         * Page length the scroll listener relies on: a list whose size is a multiple of 10 is
         * taken to have more pages, so 20 orders triggers a request for page 2 while 23 orders
         * does not.
         */
        private const val ORDERS_PAGE_SIZE = 10
        /**
         * Request code that onActivityResult matches to the result of
         * TemporaryAccountSelectActivity.
         */
        private const val REQUEST_ACCOUNTS = 111

        /**
         * Spinner label for the second source. When both sources are shown it sits at position 1,
         * which orderSourcesSelectListener maps to "ITB".
         */
        private const val BUSINESS_UNIT_ITB_TITLE = "APC"

        fun newInstance(): OrderListFragment {
            return OrderListFragment()
        }
    }

    override fun getScreenName() = AnalyticConstants.Page.PAGE_MY_ORDERS

    override fun getViewId() = R.layout.fragment_order_list

    override fun getToolbarTitle() = Sydalio.getStringNoDefaultValue(this, R.string.my_corner_my_orders)

    //order sources
    private var taBusinessUnit: String? = null
    // Whether the adapter shows the company row. onActivityResult reuses this flag when it swaps
    // in a newly chosen account.
    private var isCompanyVisible = false

    private val adapter = OrderListAdapter()
    private val searchAdapter = SearchOrderAdapter()

    // Attached in onViewCreated and detached in onDestroyView, so presenter callbacks line up with
    // the lifetime of the views.
    private val presenter = OrderListPresenter(TorvaTroRepository())

    // Latest query text. It serves as the suggestion header and is passed on to
    // OrderSearchActivity.
    private var searchString: String = ""
    private var temporaryAccount: TemporaryAccount? = null
    // Read by onPrepareOptionsMenu. Each loadOrdersData with the default flag turns it off, and
    // only a non-empty first page turns it back on.
    private var searchIsEnabled = false

    // Both flags are read once when the fragment is constructed and are not refreshed afterwards.
    private var hasTemporaryAccount = KClient.hasTemporaryAccount()
    private var hasTemporaryAccountITB = KClient.hasTemporaryAccountITB()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.setSupportActionBar(toolbar)

        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val hasOrderStatusAvailability = KClient.hasOrderStatusAvailability()
        val hasOrderStatusITBAvailability = KClient.hasOrderStatusITBAvailability()

        // With neither source available the selector is hidden, and on first creation
        // temporaryAccount and taBusinessUnit stay null for the first load.
        if (!hasOrderStatusAvailability && !hasOrderStatusITBAvailability) {
            containerOrderSource.setVisible(false)
        } else {
            // Takes the country's first business unit as the label, or "MySE" when the country has
            // no list.
            val businessUnit = KClient.country.businessUnit?.get(0) ?: "MySE"
            //order sources controls

            val businessUnits = arrayListOf<String>()
            // The country's own unit is added first and "APC" second; onItemSelected depends on
            // this order (position 0 versus any other).
            if (hasOrderStatusAvailability) {
                businessUnits.add(businessUnit)
            }
            if (hasOrderStatusITBAvailability) {
                businessUnits.add(BUSINESS_UNIT_ITB_TITLE)
            }

            var companyAvailable = false
            // Only with both sources is the spinner interactive. In that case the selection
            // listener, not this block, switches account and business unit.
            if (hasOrderStatusAvailability && hasOrderStatusITBAvailability) {
                spinnerOrderSource.onItemSelectedListener = orderSourcesSelectListener

                // Defaults to the own-unit account with taBusinessUnit left null, matching spinner
                // position 0.
                temporaryAccount = KClient.mySeAccount
                companyAvailable = hasTemporaryAccount
            } else if (hasOrderStatusITBAvailability) {
                // With a single source the spinner becomes a fixed label: the arrow is hidden and
                // selection is disabled.
                spinnerOrderSourceArrow.setVisible(false)
                spinnerOrderSource.isEnabled = false

                temporaryAccount = KClient.ITBAccount
                taBusinessUnit = "ITB"
                companyAvailable = hasTemporaryAccountITB
            } else if (hasOrderStatusAvailability) {
                spinnerOrderSourceArrow.setVisible(false)
                spinnerOrderSource.isEnabled = false

                temporaryAccount = KClient.mySeAccount
                taBusinessUnit = null
                companyAvailable = hasTemporaryAccount
            }

            // The company row is configured only when an account exists for the chosen source;
            // otherwise the adapter is left without one.
            if (companyAvailable) {
                isCompanyVisible = true
                adapter.setCompany(temporaryAccount, isCompanyVisible)
                adapter.setCompanyClickListener(companyClickListener)
            }

            val spinnerAdapter = ArrayAdapter<String>(activity, R.layout.item_list_order_sources, businessUnits)
            spinnerAdapter.setDropDownViewResource(R.layout.item_dropdown_order_sources)
            spinnerOrderSource.adapter = spinnerAdapter
        }

        // The shadow covers the list while search is open, and touching it closes the search.
        shadowView.setOnTouchListener(shadowTouchListener)

        // Attaching before the first load means the presenter's callbacks have a view to reach.
        presenter.attachView(this)

        // requestPage is 0 here: its initializer runs at construction and onDestroyView resets it.
        loadOrdersData(temporaryAccount, requestPage)

        requestNow.setOnClickListener(requestAccessClickListen)
        adapter.setOrderListener(orderListener)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(ordersScrollListener)

        searchView.setInputFilters(arrayOf<InputFilter>(EmojiExcludeFilter()))
        searchView.setOnQueryChangeListener(queryTextListener)
        searchView.setSearchViewListener(searchViewListener)
        searchView.setOnItemClickListener(searchItemClickListener)

        setHasOptionsMenu(true)
    }

    // Index of the last page requested. showOrders reads it to choose between replacing and
    // appending, so it must be set before loadOrdersData runs.
    private var requestPage = 0

    // If inflater is null nothing is inflated, findItem returns null and the search view gets no
    // menu item.
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (inflater != null) {
            inflater.inflate(R.menu.menu_order_list, menu)

            Sydalio.localizeMenu(null, menu)
        }

        searchView.setMenuItem(menu?.findItem(R.id.action_search))
    }

    // Called again after each invalidateOptionsMenu. A disabled search icon is dimmed to alpha 130
    // out of 255.
    override fun onPrepareOptionsMenu(menu: android.view.Menu?) {
        val searchItem = menu?.findItem(R.id.action_search)

        if (searchIsEnabled) {
            searchItem?.isEnabled = true
            searchItem?.icon?.alpha = 255
        } else {
            searchItem?.isEnabled = false
            searchItem?.icon?.alpha = 130
        }
    }

    // Resetting the page means a recreated view starts again at page 0. Detaching stops presenter
    // callbacks from reaching views that are being destroyed.
    override fun onDestroyView() {
        requestPage = 0

        searchView.clearDisposble()

        presenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK carrying a "temporaryAccount" extra changes anything. A cancel or a
        // missing extra keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ACCOUNTS -> {
                    data?.getParcelableExtra<TemporaryAccount>("temporaryAccount")?.let {
                        temporaryAccount = it
                        requestPage = 0
                        ordersScrollListener.clearPreviousTotal()
                        adapter.setCompany(temporaryAccount, isCompanyVisible)
                        loadOrdersData(temporaryAccount, requestPage)
                    }
                }
            }
        }
    }

    // On page 0 an empty result shows the empty view and a non-empty one replaces the list and
    // enables search. Later pages are appended even when empty.
    override fun showOrders(orders: List<OrderTrack>) {
        adapter.setLoading(false)
        if (requestPage == 0) {
            if (orders.isEmpty()) {
                adapter.clearOrderTrackList()
                showEmptyView()
            } else {
                searchIsEnabled = true
                activity?.invalidateOptionsMenu()

                recyclerView.visibility = View.VISIBLE
                adapter.setItems(orders)
            }
        } else {
            recyclerView.visibility = View.VISIBLE
            adapter.addItems(orders)
        }
    }

    // Only the first element's counts are read, and fields with zero matches are dropped. For
    // example, orderNumber 3, poNumber 0 and proposalName 1 yield ORDER_NUMBER and PROPOSAL_NAME
    // suggestions.
    override fun showSearchAvailableType(searchCount: List<OrderSearchCount>) {
        val searchAvailableTypes = arrayListOf<OrderSearchType>()
        if (searchCount[0].orderNumber > 0) {
            searchAvailableTypes.add(OrderSearchType.ORDER_NUMBER.getSearchTypeWithCount(searchCount[0].orderNumber))
        }
        if (searchCount[0].poNumber > 0) {
            searchAvailableTypes.add(OrderSearchType.PO_NUMBER.getSearchTypeWithCount(searchCount[0].poNumber))
        }
        if (searchCount[0].proposalName > 0) {
            searchAvailableTypes.add(OrderSearchType.PROPOSAL_NAME.getSearchTypeWithCount(searchCount[0].proposalName))
        }

        searchAdapter.setItems(searchString, searchAvailableTypes)
        searchView.showSuggestions()
    }

    override fun showSearchProgress(isVisible: Boolean) {
        searchView.progressVisibility(isVisible)
    }


    // progressShow hides both the list and the retry layout. progressDismiss only hides the bar,
    // leaving visibility to the show* callbacks that follow.
    override fun progressShow() {
        progressBar.visibility = View.VISIBLE
        retryLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }

    override fun progressDismiss() {
        progressBar.visibility = View.GONE
    }

    // The retry layout appears only when the adapter holds no orders. The inner condition picks
    // the ITB account flag when taBusinessUnit is "ITB", and the own-unit flag otherwise.
    override fun showEmptyView() {
        adapter.setLoading(false)
        recyclerView.visibility = View.VISIBLE

        if (adapter.ordersCount == 0) {

            retryLayout.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.icon_empty_list)
            // If an account exists for the current source, the button offers to change it through
            // the account picker; otherwise only a message is shown.
            if (if (taBusinessUnit == "ITB") hasTemporaryAccountITB else hasTemporaryAccount) {
                serverError.setText(Sydalio.getStringNoDefaultValue(this, R.string.orders_empty_select_account))
                retryButton.setVisible(true)
                retryButton.setText(Sydalio.getStringNoDefaultValue(this, R.string.orders_empty_change_account))
                retryButton.setOnClickListener { companyClickListener() }
            } else {
                retryButton.setVisible(false)
                serverError.setText(Sydalio.getStringNoDefaultValue(this, R.string.No_content_to_show))
            }
        }
    }

    // Retry reloads the current requestPage. The error layout is shown only when no orders are
    // listed, so an error while paging leaves the existing items in place.
    override fun showServerError() {
        adapter.setLoading(false)
        recyclerView.visibility = View.VISIBLE

        if (adapter.ordersCount == 0) {
            retryLayout.visibility = View.VISIBLE
            serverError.setText(Sydalio.getStringNoDefaultValue(this, R.string.smth_went_wrong_try_again))
            icon.setImageResource(com.torvaTro.login.R.drawable.icon_server_error)
            retryButton.setOnClickListener(retryClickListen)
            retryButton.setVisible(true)
        }
    }

    // Unlike the server-error case, this hides the list when nothing is loaded.
    override fun showConnectionError() {
        adapter.setLoading(false)

        if (adapter.ordersCount == 0) {
            retryLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            serverError.setText(Sydalio.getStringNoDefaultValue(this, R.string.check_cnx_message))
            icon.setImageResource(R.drawable.icon_connection_error)
            retryButton.setOnClickListener(retryClickListen)

            retryButton.setVisible(true)
        }
    }

    override fun showOrderNoAccess() {
        adapter.setLoading(false)
        containerOrderNoAccess.visibility = View.VISIBLE
        noteOrderNoAccess.setText(Sydalio.getStringNoDefaultValue(this, R.string.order_track_not_access_note_android).fromHtml(),
                TextView.BufferType.SPANNABLE)
    }

    // Each keystroke dismisses the old suggestions. A non-empty query asks the presenter for fresh
    // counts, while an empty one stops any pending search and its spinner.
    private val queryTextListener = object : MaterialSearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            searchView.dismissSuggestions()
            searchString = newText
            if (newText.isNotEmpty()) {
                presenter.searchUpdate(temporaryAccount?.purchaserID, taBusinessUnit, searchString)
            } else {
                presenter.stopSearch()
                showSearchProgress(false)
            }
            return false
        }

        // A non-empty submit opens the search screen with a null search type and returns false. An
        // empty query returns true.
        override fun onQueryTextSubmit(query: String): Boolean {
            if (query.isNotEmpty()) {
                OrderSearchActivity.start(context!!, null, query, taBusinessUnit, temporaryAccount)
                trackAction(AnalyticConstants.Category.ORDERS_SEARCH, AnalyticConstants.Action.SEARCH, query)
                return false
            } else {
                return true
            }
        }
    }

    // The suggestion adapter is attached only while the search view is open and removed again on
    // close.
    private val searchViewListener = object : MaterialSearchView.SearchViewListener {
        override fun onSearchViewClosed() {
            shadowView.visibility = View.GONE
            searchView.setAdapter(null)
        }

        override fun onSearchViewShown() {
            shadowView.visibility = View.VISIBLE
            searchView.setAdapter(searchAdapter)
        }
    }

    // Returns true so the touch is consumed and does not reach the list below.
    private val shadowTouchListener = View.OnTouchListener { v, event ->
        searchView.closeSearch()
        true
    }

    // loads the next page once the current list is a whole number of full pages
    private val ordersScrollListener = EndlessRecyclerOnScrollListener(4) {
        // Paging starts only after at least one full page, and a final page of fewer than
        // ORDERS_PAGE_SIZE orders stops it.
        if (adapter.ordersCount > 0 && adapter.ordersCount % ORDERS_PAGE_SIZE == 0) {
            requestPage++
            adapter.setLoading(true)
            // Passing false keeps search enabled while further pages load.
            loadOrdersData(temporaryAccount, requestPage, false)
        }
    }

    // The suggestion's position selects the search type that OrderSearchActivity filters by.
    private val searchItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        trackAction(AnalyticConstants.Category.SUGGESTS, AnalyticConstants.Action.VIEW, searchString)
        searchAdapter.getItem(position)

        OrderSearchActivity.start(context!!, searchAdapter.getSearchType(position), searchString, taBusinessUnit, temporaryAccount)
    }

    private val retryClickListen = View.OnClickListener {
        loadOrdersData(temporaryAccount, requestPage)
    }

    private val requestAccessClickListen = View.OnClickListener {
        composeEmail(arrayOf("helpdesk@mail.example"), Sydalio.getStringNoDefaultValue(this, R.string.order_track_mail_subject))
    }

    // orderNumber must be non-null here, since the !! throws otherwise. The analytics label is the
    // proposal name.
    private val orderListener = { it: OrderTrack ->
        showOrderDetail(it.orderNumber!!)
        trackAction(AnalyticConstants.Category.ORDERS, AnalyticConstants.Action.VIEW, it.proposalName)
    }

    // Opens the account picker with the current account and source. Its answer returns through
    // onActivityResult under REQUEST_ACCOUNTS.
    private val companyClickListener = {
        startActivityForResultAnimated(TemporaryAccountSelectActivity.createIntent(activity!!, temporaryAccount, taBusinessUnit), REQUEST_ACCOUNTS)
    }

    private val orderSourcesSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(p0: AdapterView<*>?) {}

        // Position 0 selects the own-unit account with a null business unit, and any other
        // position selects "ITB". Each selection resets to page 0 and reloads.
        override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
            var justHasTemporaryAccount: Boolean
            when (pos) {
                0 -> {
                    taBusinessUnit = null
                    justHasTemporaryAccount = hasTemporaryAccount
                    temporaryAccount = KClient.mySeAccount
                }
                else -> {
                    taBusinessUnit = "ITB"
                    justHasTemporaryAccount = hasTemporaryAccountITB
                    temporaryAccount = KClient.ITBAccount
                }
            }
            // Without an account for this source, the company row is hidden but the adapter still
            // receives the account.
            if (justHasTemporaryAccount) {
                isCompanyVisible = true
                adapter.setCompanyClickListener(companyClickListener)
                adapter.setCompany(temporaryAccount, isCompanyVisible)
            } else {
                isCompanyVisible = false
                adapter.setCompany(temporaryAccount, isCompanyVisible)
            }
            requestPage = 0
            loadOrdersData(temporaryAccount, 0)
        }

    }

    //region Private methods
    private fun loadOrdersData(tempAccount: TemporaryAccount?, page: Int, isSearchDisable: Boolean = true) {
        // The default true disables search until a first page arrives. Scroll paging passes false
        // to keep it enabled.
        if (isSearchDisable) {
            searchIsEnabled = false
            activity?.invalidateOptionsMenu()
        }
        // A page-0 load drops old items and resets the scroll total, so paging counts from the
        // fresh list.
        if (page == 0) {
            adapter.clearOrderTrackList()

            ordersScrollListener.clearPreviousTotal()
        }
        // Connectivity is checked here and passed as a flag for the presenter to act on. context!!
        // throws if the fragment is detached.
        presenter.loadOrders(tempAccount?.purchaserID, taBusinessUnit, page,
                connected = ConnectivityUtil.hasInternetConnection(context!!))
    }

    private fun showOrderDetail(orderNumber: String) {
        OrderDetailsActivity.start(context!!, taBusinessUnit, temporaryAccount, orderNumber)
    }

    // ACTION_SENDTO with a "mailto:" URI targets email apps. If no activity resolves the intent,
    // nothing is started.
    private fun composeEmail(addresses: Array<String>, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (intent.resolveActivity(context?.packageManager) != null) {
            startActivity(intent)
        }
    }

    // A null label becomes an empty string, and the event value is always UNDEFINED.
    private fun trackAction(category: AnalyticConstants.Category, action: AnalyticConstants.Action, label: String?) {
        trackEvent(category, action, label ?: "", AnalyticConstants.Value.UNDEFINED)
    }
    //endregion
}

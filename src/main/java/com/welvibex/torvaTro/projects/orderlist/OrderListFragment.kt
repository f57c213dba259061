/*
 * Shows the user's tracked orders as a paged list, with a choice of order source, account
 * selection and a search box that offers suggestions. The injected presenter loads pages and
 * search counts and reports back through the OrderListMVPView methods, which switch between the
 * list, progress, retry and no-access views. Every load, search and detail launch reads the shared
 * fields requestPage, taBusinessUnit, temporaryAccount and orderType. Changing the source or the
 * account resets the page to 0 and reloads. Injection in onCreate must happen before onViewCreated
 * attaches the presenter and starts the first load.
 */
package com.welvibex.torvaTro.projects.orderlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectActivity
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchActivity
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.EndlessRecyclerOnScrollListener
import com.welvibex.torvaTro.widget.searchview.MaterialSearchView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentOrderListBinding
import com.welvibex.qrcode.tocase.databinding.ViewOrderTrackNoAccessBinding
import com.welvibex.qrcode.tocase.databinding.ViewProgressCenterBinding
import com.welvibex.qrcode.tocase.databinding.ViewRetryBinding
import javax.inject.Inject

/**
 * Each load passes taBusinessUnit and the chosen account's purchaser ID. Paging is driven by the
 * count of orders already in the adapter.
 */
class OrderListFragment : BaseFragment<FragmentOrderListBinding>(FragmentOrderListBinding::inflate), OrderListMVPView {
    @Inject
    lateinit var presenter: OrderListPresenter

    @Inject
    lateinit var adapter: OrderListAdapter

    /**
     * Zero-based index of the last requested page. Retry reloads this same page.
     */
    private var requestPage = 0
    /**
     * Null for the country's default source and "ITB" for the APC source. It is passed to every
     * load, search and detail screen.
     */
    private var taBusinessUnit: String? = null
    /**
     * Whether the adapter shows the company row that opens the account picker.
     */
    private var isCompanyVisible = false
    /**
     * Stays null when both sources are available, until the spinner reports a selection. While it
     * is null, showEmptyView falls through to the plain no-content message.
     */
    private var orderType: MyOrderType? = null
    private var searchIsEnabled = false
    /**
     * Account whose purchaser ID filters orders. It is null when the user has neither order-status
     * availability.
     */
    private var temporaryAccount: TemporaryAccount? = null
    /**
     * Evaluated lazily, once per fragment instance, so later changes on user are not seen here.
     */
    private val hasTemporaryAccount: Boolean by lazy { user.hasTemporaryAccount() }
    private val hasTemporaryAccountITB: Boolean by lazy { user.hasTemporaryAccountITB() }

    private val searchAdapter = SearchOrderAdapter()
    /**
     * Latest query text. Suggestions and suggestion clicks use it after the text listener has
     * returned.
     */
    private var searchString = ""

    override val screenName get() = Page.PAGE_MY_ORDER_LIST

    override val screenCategory1 get() = PageCategory1.Orders

    override val screenCategory2 get() = PageCategory2.UNDEFINED

    override fun keyBucket(): String? = null

    override fun getToolbarTitle(): String? =
            getString(R.string.my_corner_my_orders)

    override fun getViewId(): Int =
            R.layout.fragment_order_list

    private lateinit var viewOrderBinding: ViewOrderTrackNoAccessBinding
    private lateinit var viewProgress: ViewProgressCenterBinding
    private lateinit var viewRetry: ViewRetryBinding

    /**
     * Injection must run here, because the lateinit presenter and adapter are first touched in
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These bindings wrap views included in the fragment's layout, so they are bound again for
        // each new view.
        viewOrderBinding = ViewOrderTrackNoAccessBinding.bind(view.findViewById(R.id.containerOrderNoAccess))
        viewProgress = ViewProgressCenterBinding.bind(view.findViewById(R.id.viewProgress))
        viewRetry = ViewRetryBinding.bind(view.findViewById(R.id.retryLayout))
        baseActivity.setSupportActionBar(binding.toolbar)

        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With neither availability the source row is hidden, temporaryAccount stays null and the
        // load below runs without a purchaser ID.
        val hasOrderStatusAvailability = user.hasOrderStatusAvailability()
        val hasOrderStatusITBAvailability = user.hasOrderStatusITBAvailability()

        if (!hasOrderStatusAvailability && !hasOrderStatusITBAvailability) {
            binding.containerOrderSource.setVisible(false)
        } else {
            val country = user.country
            // Uses the first business unit of the user's country, or "MySE" when the country or
            // its list is null.
            val businessUnit = country?.businessUnit?.get(0) ?: "MySE"
            val visibleBusinessUnit = ArrayList<String>()
            val hasTempAccount: Boolean
            // The two-source case is the only one with a selectable spinner. Its listener sets the
            // source fields, and Android spinners also call it for the initial selection.
            if (hasOrderStatusAvailability && hasOrderStatusITBAvailability) {
                visibleBusinessUnit.addAll(listOf(businessUnit, BUSINESS_UNIT_ITB_TITLE))
                // Position 0 holds the country's business unit and position 1 holds the APC title,
                // which matches how orderSourcesSelectListener maps positions.
                binding.spinnerOrderSource.onItemSelectedListener = orderSourcesSelectListener
                temporaryAccount = user.mySeAccount
                hasTempAccount = hasTemporaryAccount
            } else if (hasOrderStatusITBAvailability) {
                visibleBusinessUnit.add(BUSINESS_UNIT_ITB_TITLE)
                binding.spinnerOrderSourceArrow.setVisible(false)
                binding.spinnerOrderSource.isEnabled = false
                temporaryAccount = user.ITBAccount
                taBusinessUnit = "ITB"
                hasTempAccount = hasTemporaryAccountITB
                orderType = MyOrderType.APC
            } else if (hasOrderStatusAvailability) {
                visibleBusinessUnit.add(businessUnit)
                binding.spinnerOrderSourceArrow.setVisible(false)
                binding.spinnerOrderSource.isEnabled = false
                temporaryAccount = user.mySeAccount
                taBusinessUnit = null
                hasTempAccount = hasTemporaryAccount
                orderType = MyOrderType.MySE
            } else {
                hasTempAccount = false
            }

            // The company row and its click handler are added only when the current source has a
            // temporary account.
            if (hasTempAccount) {
                isCompanyVisible = true
                adapter.setCompany(temporaryAccount, isCompanyVisible)
                adapter.companyClickListener = companyClickListener
            }

            val adapterBusinessUnit = ArrayAdapter(requireActivity(), R.layout.item_list_order_sources, visibleBusinessUnit)
            adapterBusinessUnit.setDropDownViewResource(R.layout.item_dropdown_order_sources)
            binding.spinnerOrderSource.adapter = adapterBusinessUnit
        }

        // Touches on the shadow shown behind the open search view close the search.
        binding.shadowView.setOnTouchListener(shadowTouchListener)

        // The presenter is attached before the first load so that its callbacks reach this view.
        presenter.attachView(this)
        loadOrdersData(temporaryAccount, requestPage)
        viewOrderBinding.requestNow.setOnClickListener(requestAccessClickListen)
        adapter.orderListener = orderListener
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ordersScrollListener)

        binding.searchView.setInputFilters(arrayOf<InputFilter>(EmojiExcludeFilter()))
        binding.searchView.setOnQueryChangeListener(queryTextListener)
        binding.searchView.setSearchViewListener(searchViewListener)
        binding.searchView.setOnItemClickListener(searchItemClickListener)

        setHasOptionsMenu(true)
        (binding.toolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.mainLayout.applyEdgeToEdgeInsetsCompat()
    }

    /**
     * Hands the search menu item to the search view, so tapping the action opens the view.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_list, menu)
        val item = menu.findItem(R.id.action_search)
        binding.searchView.setMenuItem(item)
    }

    /**
     * Runs after each invalidateOptionsMenu call. The search action is disabled and its icon
     * dimmed until the first page has returned orders.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_search)

        if (searchIsEnabled) {
            item?.isEnabled = true
            item?.icon?.alpha = 255
        } else {
            item?.isEnabled = false
            item?.icon?.alpha = 130
        }
    }

    /**
     * requestPage is reset so that a recreated view loads from page 0 again. The presenter is
     * detached before the base class tears down the view.
     */
    override fun onDestroyView() {
        requestPage = 0
        binding.searchView.clearDisposble()
        presenter.detachView()

        super.onDestroyView()
    }

    /**
     * Only a successful result from the account picker that carries an account is acted on. It
     * replaces the account, resets paging and reloads from page 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ACCOUNTS) {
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

    /**
     * Page 0 either replaces the list or shows the empty state. Search is enabled only when page 0
     * has orders. Later pages are appended. An empty later page appends nothing, and the modulo
     * check in ordersScrollListener then stops further loads.
     */
    override fun showOrders(orders: List<OrderTrack>) {
        adapter.isLoading = false
        if (requestPage == 0) {
            if (orders.isEmpty()) {
                adapter.clearOrderTrackList()
                showEmptyView()
            } else {
                searchIsEnabled = true
                activity?.invalidateOptionsMenu()
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setItems(orders)
            }
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            adapter.addItems(orders)
        }
    }

    /**
     * Reads only the first count entry and offers just the types with a positive count. For
     * example, orderNumber 3, poNumber 0 and proposalName 1 give two suggestions, for order number
     * and proposal name.
     */
    override fun showSearchAvailableType(searchCount: List<OrderSearchCount>) {
        val allTypes = mutableListOf<OrderSearchType>()

        if (searchCount[0].orderNumber > 0) {
            allTypes.add(OrderSearchType.ORDER_NUMBER.getSearchTypeWithCount(searchCount[0].orderNumber))
        }
        if (searchCount[0].poNumber > 0) {
            allTypes.add(OrderSearchType.PO_NUMBER.getSearchTypeWithCount(searchCount[0].poNumber))
        }
        if (searchCount[0].proposalName > 0) {
            allTypes.add(OrderSearchType.PROPOSAL_NAME.getSearchTypeWithCount(searchCount[0].proposalName))
        }

        searchAdapter.setItems(searchString, allTypes)
        binding.searchView.showSuggestions()
    }

    /**
     * Forwards the presenter's search-loading state to the search view's own progress indicator.
     */
    override fun showSearchProgress(isVisible: Boolean) {
        binding.searchView.progressVisibility(isVisible)
    }

    /**
     * The retry panel and the list are hidden while the progress bar shows.
     */
    override fun progressShow() {
        viewProgress.progressBar.visibility = View.VISIBLE
        viewRetry.retryLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    override fun progressDismiss() {
        viewProgress.progressBar.visibility = View.GONE
    }

    /**
     * The empty panel appears only when the adapter holds no orders. Suggesting a change of
     * account needs a temporary account for the current source. For example, orderType APC with
     * hasTemporaryAccountITB false shows plain no content.
     */
    override fun showEmptyView() {
        adapter.isLoading = false
        binding.recyclerView.visibility = View.VISIBLE
        if (adapter.ordersCount == 0) {
            viewRetry.retryLayout.visibility = View.VISIBLE
            viewRetry.errorIcon.setImageResource(R.drawable.icon_empty_list)

            if (orderType == MyOrderType.MySE && hasTemporaryAccount) {
                this.showEmptyListSelectAccount()
            } else if (orderType == MyOrderType.APC && hasTemporaryAccountITB) {
                this.showEmptyListSelectAccount()
            } else {
                this.showNoContent()
            }
        }
    }

    /**
     * Builds the analytics label from a type prefix and the query. For example, PO_NUMBER with
     * "123" gives the PO label, then " - 123". PROPOSAL_NAME gives just "123".
     */
    private fun getEventLabel(searchType: OrderSearchType, searchString: String): String {
        var eventLabel = when (searchType) {
            OrderSearchType.ORDER_NUMBER -> "${Label.SEARCH_ORDER_NUMBER.label} - "
            OrderSearchType.PO_NUMBER -> "${Label.SEARCH_PO_NUMBER.label} - "
            else -> ""
        }

        eventLabel += searchString
        return eventLabel
    }

    /**
     * The retry button is hidden here because there is nothing to retry.
     */
    private fun showNoContent() {
        viewRetry.retryButton.setVisible(false)
        viewRetry.serverError.text = getString(R.string.No_content_to_show)
    }

    /**
     * The button opens the account picker through the same handler as the company row.
     */
    private fun showEmptyListSelectAccount() {
        viewRetry.serverError.text = getString(R.string.orders_empty_select_account)
        viewRetry.retryButton.setVisible(true)
        viewRetry.retryButton.text = getString(R.string.orders_empty_change_account)
        viewRetry.retryButton.setOnClickListener {
            companyClickListener.invoke()
        }
    }

    /**
     * With orders already shown, a failed later page leaves the list untouched. Only an empty list
     * gets the retry panel.
     */
    override fun showServerError() {
        adapter.isLoading = false
        binding.recyclerView.visibility = View.VISIBLE
        if (adapter.ordersCount == 0) {
            viewRetry.retryLayout.visibility = View.VISIBLE
            viewRetry.serverError.text = getString(R.string.smth_went_wrong_try_again)
            viewRetry.errorIcon.setImageResource(R.drawable.icon_server_error)
            viewRetry.retryButton.setOnClickListener(retryClickListen)
            viewRetry.retryButton.setVisible(true)
        }
    }

    /**
     * Unlike a server error, this hides the list when the panel shows.
     */
    override fun showConnectionError() {
        adapter.isLoading = false
        if (adapter.ordersCount == 0) {
            viewRetry.retryLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            viewRetry.serverError.text = getString(R.string.check_cnx_message)
            viewRetry.errorIcon.setImageResource(R.drawable.icon_connection_error)
            viewRetry.retryButton.setOnClickListener(retryClickListen)
            viewRetry.retryButton.setVisible(true)
        }
    }

    /**
     * Shows the no-access panel, whose note is rendered from HTML as a spannable. Its request
     * button composes a support email.
     */
    override fun showOrderNoAccess() {
        adapter.isLoading = false
        viewOrderBinding.containerOrderNoAccess.visibility = View.VISIBLE
        viewOrderBinding.noteOrderNoAccess.setText(
            getString(R.string.order_track_not_access_note_android).fromHtml(),
            TextView.BufferType.SPANNABLE
        )
    }

    /**
     * A fresh load disables search until showOrders sees orders again. Paging passes false so that
     * search stays usable while scrolling. Page 0 also clears the list and the scroll listener's
     * previous total, so end-of-list detection starts over.
     */
    private fun loadOrdersData(tempAccount: TemporaryAccount?, page: Int, isSearchDisable: Boolean = true) {
        if (isSearchDisable) {
            searchIsEnabled = false
            activity?.invalidateOptionsMenu()
        }
        if (page == 0) {
            adapter.clearOrderTrackList()
            ordersScrollListener.clearPreviousTotal()
        }

        // The connectivity check is made here and passed along, so the presenter can report a
        // connection error instead of calling the server.
        presenter.loadOrders(
            purchaserId = tempAccount?.purchaserID,
            businessUnit = taBusinessUnit,
            page = page,
            hasInternetConnection = ConnectivityUtil.hasInternetConnection(requireContext())
        )
    }

    private fun showOrderDetail(orderNumber: String) {
        OrderDetailsActivity.start(requireContext(), taBusinessUnit, temporaryAccount, orderNumber)
    }

    /**
     * Uses ACTION_SENDTO with a mailto URI so that only email apps handle it. It does nothing when
     * no app resolves the intent.
     */
    private fun composeEmail(addresses: Array<String>, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        if (intent.resolveActivity(context!!.packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Every text change hides the previous suggestions until the presenter delivers new counts
     * through showSearchAvailableType.
     */
    private val queryTextListener = object : MaterialSearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            binding.searchView.dismissSuggestions()
            searchString = newText
            // Clearing the text stops any pending search and hides its progress.
            if (newText.isEmpty()) {
                presenter.stopSearch()
                showSearchProgress(false)
            } else {
                presenter.searchUpdate(temporaryAccount?.purchaserID, taBusinessUnit, newText)
            }
            GoogleAnalyticsTracker.setEventTracking(Page.PAGE_MY_ORDERS_SEARCH, Category.ORDERS_SEARCH.category, Action.SEARCH.action, newText)

            return false
        }

        // An empty submit returns true, which consumes it without opening the search screen. A
        // non-empty query opens the search screen with no preset type.
        override fun onQueryTextSubmit(query: String): Boolean {
            if (query.isNotEmpty()) {
                OrderSearchActivity.start(requireContext(), null, query, taBusinessUnit, temporaryAccount)
            } else {
                return true
            }
            return false
        }
    }

    /**
     * The suggestion adapter is attached only while the search view is open and detached when it
     * closes.
     */
    private val searchViewListener = object : MaterialSearchView.SearchViewListener {
        override fun onSearchViewClosed() {
            binding.shadowView.visibility = View.GONE
            binding.searchView.setAdapter(null)
            GoogleAnalyticsTracker.setEventTracking(Page.PAGE_MY_ORDERS_SEARCH, Category.ORDERS_SEARCH, Action.CANCEL)
        }

        override fun onSearchViewShown() {
            binding.shadowView.visibility = View.VISIBLE
            binding.searchView.setAdapter(searchAdapter)
            trackEvent(Category.ORDERS_SEARCH, Action.VIEW)
            Analytics55.logEvent(A55Event.SearchClick())
        }
    }

    /**
     * Returning true consumes the touch, so the list beneath the shadow does not react while
     * search is open.
     */
    private val shadowTouchListener = View.OnTouchListener { _, _ ->
        binding.searchView.closeSearch()
        true
    }

    /**
     * Called by the scroll listener near the list end. The next page is requested only after a
     * full page has arrived. For example, 20 orders gives 20 % 10 == 0, so requestPage becomes 2.
     * With 23 orders nothing more is loaded.
     */
    private val ordersScrollListener = EndlessRecyclerOnScrollListener(4) {
        val ordersCount = adapter.ordersCount
        // Only a full last page means more orders may follow
        if (ordersCount > 0 && ordersCount % ORDERS_PAGE_SIZE == 0) {
            requestPage++
            adapter.isLoading = true
            loadOrdersData(temporaryAccount, requestPage, isSearchDisable = false)
        }
    }

    /**
     * Opens the search screen, preset to the tapped suggestion's type and the current query.
     */
    private val searchItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        val searchType = searchAdapter.getSearchType(position)
        GoogleAnalyticsTracker.setEventTracking(Page.PAGE_MY_ORDERS_SEARCH, Category.SUGGEST.category, Action.VIEW.action, getEventLabel(searchType, searchString))
        searchAdapter.getItem(position)
        OrderSearchActivity.start(requireContext(), searchType, searchString, taBusinessUnit, temporaryAccount)
    }

    /**
     * Reloads the last requested page, which is page 0 when the first load failed.
     */
    private val retryClickListen = View.OnClickListener {
        loadOrdersData(temporaryAccount, requestPage)
    }

    private val requestAccessClickListen = View.OnClickListener {
        val recipient = arrayOf("partner-support@vendor.example")
        val subject = getString(R.string.order_track_mail_subject)

        composeEmail(recipient, subject)
        trackEvent(Category.CONTACT_SUPPORT, Action.VIEW)
        Analytics55.logEvent(A55Event.CallSupport.Default())
    }

    /**
     * Opens details for the tapped order with the current source and account.
     */
    private val orderListener: (Int, OrderTrack) -> Unit = { _, order ->
        showOrderDetail(order.orderNumber!!)
        trackEvent(Category.ORDER, Action.VIEW, orderType?.type ?: "")
        Analytics55.logEvent(A55Event.SelectOrder(order.orderNumber ?: "", orderType?.type ?: ""))
    }

    /**
     * The picker's result comes back in onActivityResult under REQUEST_ACCOUNTS.
     */
    private val companyClickListener: () -> Unit = {
        startActivityForResultAnimated(TemporaryAccountSelectActivity.createIntent(requireActivity(), temporaryAccount, taBusinessUnit), REQUEST_ACCOUNTS)
        trackEvent(Category.ACCOUNT_SELECTION, Action.VIEW)
        Analytics55.logEvent(A55Event.SelectAccountClick())
    }

    /**
     * Position 0 selects the country's default source. Any other position selects ITB, shown as
     * APC. The company row, account and order type follow the selection, and orders reload from
     * page 0.
     */
    private val orderSourcesSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val hasTempAccount: Boolean
            if (position == 0) {
                taBusinessUnit = null
                hasTempAccount = hasTemporaryAccount
                orderType = MyOrderType.MySE
                temporaryAccount = user.mySeAccount
            } else {
                taBusinessUnit = "ITB"
                hasTempAccount = hasTemporaryAccountITB
                orderType = MyOrderType.APC
                temporaryAccount = user.ITBAccount
            }

            if (hasTempAccount) {
                isCompanyVisible = true
                adapter.companyClickListener = companyClickListener
                adapter.setCompany(temporaryAccount, isCompanyVisible)
            } else {
                isCompanyVisible = false
                adapter.setCompany(temporaryAccount, isCompanyVisible)
            }
            Analytics55.logEvent(A55Event.SelectOrderGroup(parent?.getItemAtPosition(position) as? String ?: ""))
            requestPage = 0
            loadOrdersData(temporaryAccount, requestPage)
        }

        // Keeps the current source when nothing is selected.
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    companion object {
        /**
         * The paging check treats a multiple of this count as a sign that more orders may follow.
         */
        private const val ORDERS_PAGE_SIZE = 10
        /**
         * Spinner label for the ITB source, also used as orderType APC.
         */
        private const val BUSINESS_UNIT_ITB_TITLE = "APC"
        /**
         * Request code that links the account picker's result to onActivityResult.
         */
        private const val REQUEST_ACCOUNTS = 111

        fun newInstance(): OrderListFragment = OrderListFragment()
    }
}

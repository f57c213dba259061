/*
 * Shows paginated order search results in a list, driven by a presenter that is attached in
 * onViewCreated and detached in onDestroyView. The search type, text, business unit and temporary
 * account come from the arguments bundle built by newInstance, and each load request passes them
 * with the current connectivity state. The presenter calls back showOrders for a fresh result set,
 * addOrders for further pages, and showErrorView, which shows the retry panel only while the list
 * is empty. Scrolling to the end asks for the next page only when the loaded count is a nonzero
 * multiple of the page size. Tapping a row opens order details and logs analytics chosen by search
 * type.
 */
package com.welvibex.torvaTro.projects.orderlist.search.result

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.projects.orderlist.OrderListAdapter
import com.welvibex.torvaTro.projects.orderlist.OrderSearchType
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.EndlessRecyclerOnScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentOrderSearchResultBinding
import com.welvibex.qrcode.tocase.databinding.ViewRetryBinding
import javax.inject.Inject

class OrderSearchResultsFragment : BaseFragment<FragmentOrderSearchResultBinding>
    (FragmentOrderSearchResultBinding::inflate), OrderSearchResultMvpView {

    override val screenName get() = AnalyticConstants.Page.PAGE_ORDERS_SEARCH_RESULTS
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.Search
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    // Injects
    @Inject
    lateinit var presenter: OrderSearchResultPresenter

    @Inject
    lateinit var adapter: OrderListAdapter

    private lateinit var retryViewBinding: ViewRetryBinding
    private var businessUnit: String? = null
    private var temporaryAccount: TemporaryAccount? = null
    /**
     * onViewCreated overwrites this with the argument value, which may be null, so analytics calls
     * use an Elvis fallback.
     */
    private var searchString: String? = ""

    /**
     * Null when the argument is missing or not an OrderSearchType; loads then pass a null type and
     * row taps take the order branch.
     */
    private val searchType: OrderSearchType? by lazy {
        arguments?.getSerializable(ARG_SEARCH_TYPE) as? OrderSearchType
    }

    override fun getViewId(): Int = R.layout.fragment_order_search_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bound before the first load because the presenter may call showErrorView, which reads
        // this binding.
        retryViewBinding = ViewRetryBinding.bind(view.findViewById(R.id.retryLayout))

        searchString = arguments?.getString(ARG_SEARCH_TEXT)
        businessUnit = arguments?.getString(ARG_BUSINESS_UNIT)
        temporaryAccount = arguments?.getParcelable(ARG_TEMPORARY_ACCOUNT)

        // Attached before clearPage and the first load so that presenter callbacks reach this
        // view.
        presenter.attachView(this)
        presenter.clearPage()
        loadOrders()


        retryViewBinding.retryButton.setOnClickListener {
            loadOrders()
        }

        binding.ordersRecyclerView.layoutManager = LinearLayoutManager(activity)

        // orderNumber is forced non-null, so a row without one throws before any analytics are
        // logged.
        adapter.orderListener = { position, orders ->
            showOrderDetail(orders.orderNumber!!)

                // AA55
            Analytics55.logEvent(
                A55Event.SelectItem(
                    searchString ?: "",
                    position,
                    A55CATEGORY
                )
            )
            when (searchType) {
                // PO searches log the PO number, and every other type, including null, logs the
                // order number.
                OrderSearchType.PO_NUMBER -> {
                    trackEvent(
                        Category.PO,
                        Action.VIEW,
                        orders.poNumber
                    )
                    // AA55
                    Analytics55.logEvent(
                        A55Event
                            .SelectPo(orders.poNumber ?: "")
                    )
                }
                else -> {
                    trackEvent(
                        Category.ORDER,
                        Action.VIEW,
                        orders.orderNumber
                    )
                    // AA55
                    Analytics55.logEvent(
                        A55Event
                            .SelectOrder(orders.orderNumber ?: "")
                    )
                }
            }
        }

        binding.ordersRecyclerView.adapter = adapter
        binding.ordersRecyclerView.addOnScrollListener(
            EndlessRecyclerOnScrollListener(1) {
                // Only request another page when the loaded pages were full
                val listCount = adapter.ordersCount
                // With 20 rows loaded, 20 % 10 == 0, so the next page is requested. With 17 rows
                // the last page was partial and nothing is requested. With 0 rows nothing is
                // requested either.
                if (listCount > 0 && listCount % ORDERS_PAGE_SIZE == 0) {
                    presenter.incrementPage()
                    // Set before the request and cleared again by showOrders, addOrders or
                    // showErrorView.
                    adapter.isLoading = true
                    loadOrders()
                }
            })
    }

    private fun loadOrders() {
        val hasInternetConnection = ConnectivityUtil.hasInternetConnection(requireContext())
        // Connectivity is read on every call, so a retry after reconnecting sends the new state.
        presenter.loadOrdersBy(searchType?.type, searchString, temporaryAccount?.purchaserID, businessUnit, hasInternetConnection)
    }

    /**
     * Detached before the view is torn down so later presenter callbacks don't touch released
     * bindings.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showOrders(orders: List<OrderTrack>) {
        // AA55
        Analytics55.logEvent(
            A55Event.Search(
                searchString ?: "",
                orders.size,
                A55CATEGORY
            )
        )
        // Replaces the adapter contents, whereas addOrders appends a further page.
        adapter.isLoading = false
        adapter.setItems(orders)
    }

    override fun addOrders(orders: List<OrderTrack>) {
        adapter.isLoading = false
        adapter.addItems(orders)
    }

    override fun progressShow() {
        binding.progressBar.visibility = View.VISIBLE
        retryViewBinding.retryLayout.visibility = View.GONE
    }

    override fun progressDismiss() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showOrderDetail(orderNumber: String) {
        OrderDetailsActivity.start(requireContext(), businessUnit, temporaryAccount, orderNumber)
    }

    override fun showErrorView(stringId: Int, isRetryShow: Boolean, iconError: Int?) {
        adapter.isLoading = false
        // When rows are already shown, a failed page load only clears the loading flag and keeps
        // the list visible.
        if(adapter.ordersCount==0) {
            retryViewBinding.retryLayout.run {
                visible()
                // The server icon is the default when the presenter passes no icon.
                retryViewBinding.errorIcon.setImageResource(iconError ?: R.drawable.ic_server)
                retryViewBinding.serverError.text = getString(stringId)
                retryViewBinding.retryButton.setVisible(isRetryShow)
            }
        }
    }

    override fun keyBucket(): String? = null

    companion object {

        private const val A55CATEGORY = "Orders"
        /**
         * Must match the page size the presenter requests, since the scroll check treats a
         * multiple of it as a full page.
         */
        const val ORDERS_PAGE_SIZE = 10
        private const val ARG_SEARCH_TYPE = "ARG_SEARCH_TYPE"
        private const val ARG_SEARCH_TEXT = "ARG_SEARCH_TEXT"
        private const val ARG_BUSINESS_UNIT = "ARG_BUSINESS_UNIT"
        private const val ARG_TEMPORARY_ACCOUNT = "ARG_TEMPORARY_ACCOUNT"

        fun newInstance(
            searchType: OrderSearchType,
            searchText: String,
            businessUnit: String?,
            tempAccount: TemporaryAccount?
        ) = OrderSearchResultsFragment().apply {
            // The business unit and account are put only when non-null, so onViewCreated reads
            // null for them otherwise.
            arguments = Bundle().apply {
                putSerializable(ARG_SEARCH_TYPE, searchType)
                putString(ARG_SEARCH_TEXT, searchText)
                tempAccount?.let {
                    putParcelable(ARG_TEMPORARY_ACCOUNT, it)
                }
                businessUnit?.let {
                    putString(ARG_BUSINESS_UNIT, it)
                }
            }
        }
    }
}

/*
 * Runs an order search and shows the results as a paged list, reading the search type, text,
 * optional business unit and temporary account from the arguments that newInstance builds. The
 * fragment attaches itself to a presenter and asks it for orders, and the presenter reports back
 * through the showOrders, addOrders, progress and error callbacks. Scrolling to the end advances
 * the presenter's page and reloads, but only when the adapter holds a whole multiple of
 * ORDERS_PAGE_SIZE. Tapping an order opens its detail screen with the same business unit and
 * account, and the presenter is detached when the view is destroyed.
 */
package com.welvibex.torvaTro.cart.orderlist.search.result

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.RETRY
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ORDER
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.cart.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.cart.orderlist.OrderListAdapter
import com.welvibex.torvaTro.cart.orderlist.OrderSearchType
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.EndlessRecyclerOnScrollListener
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_order_search_result.*

class OrderSearchResultsFragment : BaseFragment(), OrderSearchResultMvpView {

    companion object {

        private const val ARG_SEARCH_TYPE = "ARG_SEARCH_TYPE"
        private const val ARG_SEARCH_TEXT = "ARG_SEARCH_TEXT"
        private const val ARG_TEMPORARY_ACCOUNT = "ARG_TEMPORARY_ACCOUNT"
        private const val ARG_BUSINESS_UNIT = "ARG_BUSINESS_UNIT"

        /**
         * Used to guess whether more pages exist: 20 loaded orders means two full pages, so
         * another is requested, while 17 means the last page was short and scrolling does nothing.
         */
        const val ORDERS_PAGE_SIZE = 10

        /**
         * A null business unit or account is simply left out of the Bundle, so onViewCreated reads
         * it back as null.
         */
        fun newInstance(
                searchType: OrderSearchType,
                searchText: String,
                businessUnit: String?,
                tempAccount: TemporaryAccount?
        ): OrderSearchResultsFragment {

            val fragment = OrderSearchResultsFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putSerializable(ARG_SEARCH_TYPE, searchType)
            fragment.arguments?.putString(ARG_SEARCH_TEXT, searchText)

            if (tempAccount != null) {
                fragment.arguments?.putParcelable(ARG_TEMPORARY_ACCOUNT, tempAccount)
            }

            if (businessUnit != null) {
                fragment.arguments?.putString(ARG_BUSINESS_UNIT, businessUnit)
            }

            return fragment
        }
    }

    // Each fragment instance gets its own presenter and repository, and incrementPage advances the
    // presenter's page.
    private val presenter: OrderSearchResultPresenter = OrderSearchResultPresenter(TorvaTroRepository())
    private val adapter = OrderListAdapter()
    private var businessUnit: String? = null
    private var temporaryAccount: TemporaryAccount? = null

    override fun getScreenName(): Page {
        return Page.PAGE_ORDERS_SEARCH_RESULTS
    }

    override fun getViewId(): Int {
        return R.layout.fragment_order_search_result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val searchText = arguments?.getString(ARG_SEARCH_TEXT)
        // A missing or mistyped search type becomes null, so the presenter gets a null type
        // instead of the fragment crashing.
        val searchType = arguments?.getSerializable(ARG_SEARCH_TYPE) as? OrderSearchType
        businessUnit = arguments?.getString(ARG_BUSINESS_UNIT)
        temporaryAccount = arguments?.getParcelable(ARG_TEMPORARY_ACCOUNT)

        // Captures the parsed arguments so the first load, retry and paging all send the same
        // query; connectivity is re-checked on every call, and context!! throws if the fragment is
        // detached.
        fun loadOrders() {
            presenter.loadOrdersBy(searchType?.type, searchText,
                    temporaryAccount?.purchaserID, businessUnit,
                    ConnectivityUtil.hasInternetConnection(context!!))
        }

        presenter.attachView(this)
        loadOrders()

        retryButton.setOnClickListener {
            loadOrders()
            // Tracking uses an empty label when there is no search text.
            trackEvent(ORDER, RETRY, searchText ?: "", Value.UNDEFINED)
        }

        ordersRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setOrderListener {

            // orderNumber!! throws for an order without a number, so the fallback in the tracking
            // call below never applies here.
            showOrderDetail(it.orderNumber!!)
            trackEvent(ORDER, VIEW, it.orderNumber ?: "", Value.SELECT)
        }
        ordersRecyclerView.adapter = adapter

        // Requests the next page only when the last one came back full
        ordersRecyclerView.addOnScrollListener(EndlessRecyclerOnScrollListener(1) {
            // The zero check stops an empty result from counting as a full page.
            if (adapter.ordersCount > 0 && adapter.ordersCount % ORDERS_PAGE_SIZE == 0) {
                presenter.incrementPage()
                adapter.setLoading(true)
                loadOrders()
            }
        })
    }

    override fun onDestroyView() {
        // Detaches before the view is torn down so later presenter callbacks don't touch released
        // views.
        presenter.detachView()
        super.onDestroyView()
    }

    // Replaces the whole list; addOrders below appends a further page instead.
    override fun showOrders(orders: List<OrderTrack>) {
        adapter.setLoading(false)
        adapter.setItems(orders)
    }

    override fun addOrders(orders: List<OrderTrack>) {
        adapter.setLoading(false)
        adapter.addItems(orders)
    }

    override fun progressShow() {
        progressBar.visibility = View.VISIBLE
        retryLayout.visibility = View.GONE
    }

    override fun progressDismiss() {
        progressBar.visibility = View.GONE
    }

    override fun showErrorView(stringId: Int, isRetryShow: Boolean, iconError: Int?) {
        adapter.setLoading(false)

        // The error panel appears only when nothing is listed, so a failed next page keeps the
        // loaded orders and just drops the loading row.
        if (adapter.ordersCount == 0) {
            retryLayout.visibility = View.VISIBLE
            // Falls back to the server icon when no icon is given.
            icon.setImageResource(iconError ?: R.drawable.ic_server)
            Sydalio.setText(serverError, Sydalio.getStringNoDefaultValue(this, stringId))
            retryButton.setVisible(isRetryShow)
        }
    }

    private fun showOrderDetail(orderNumber: String) {
        // Passes the same business unit and account so the detail screen looks up the order in the
        // same context as the search.
        OrderDetailsActivity.start(context!!, businessUnit, temporaryAccount, orderNumber)
    }
}

/*
 * Shows the user's reward invoices and transactions in one paged list under up to two tabs, with
 * position 0 for invoices and 1 for transactions. Two view-model state streams are observed. Each
 * success caches its list and more-pages flag in fields, and updateUi then decides which tabs
 * remain and which list the shared adapter shows, but only once neither stream is loading. The
 * adapter picks a row layout by item type and adds a footer whose binding asks the view model for
 * the next page of the selected kind. Failures hide the footer and offer a retry, and a loading
 * overlay covers the list while a load runs and a page counter is 1.
 */
package com.welvibex.torvaTro.prm.reward.invoice.recentActivities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.base.model.InvoiceItem
import com.welvibex.torvaTro.base.model.TransactionItem
import com.welvibex.torvaTro.prm.reward.invoice.InvoiceViewHolder
import com.welvibex.torvaTro.prm.reward.invoice.TransactionViewHolder
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentMyProductsBinding
import com.welvibex.qrcode.tocase.databinding.FragmentRecentActivitiesBinding
import com.brinorio.qrcode.tocase.base.adapters.HeaderFooterRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.util.Locale

class AllActivitiesFragment :
    BaseFragment<FragmentRecentActivitiesBinding>(FragmentRecentActivitiesBinding::inflate) {

    /**
     * Index of the kind being shown, 0 for invoices and 1 for transactions; the footer and
     * updateUi read it to choose which list to request or show and which more-pages flag applies.
     */
    private var selectedTab = 0
    private val viewModel: AllActivitiesViewModel by viewModels()
    /**
     * One adapter serves both kinds; switching tabs replaces its data instead of swapping
     * adapters.
     */
    private val adapter: InvoiceAdapter = InvoiceAdapter()

    /**
     * Per-kind state: the more-pages flag controls footer visibility, the loading flag holds
     * updateUi back until both streams settle, and the cached list lets a tab switch redisplay
     * data without a new request.
     */
    private var hasMoreTransactions = false
    private var loadingTransactions = false
    private var transactionsList: List<TransactionItem> = emptyList()
    /**
     * Set from the user's feature settings in onViewCreated; when false the invoices tab is
     * removed at setup and updateUi shows transactions.
     */
    private var isInvoiceEnabled = false

    private var hasMoreInvoices = false
    private var loadingInvoices = false
    private var invoicesList: List<InvoiceItem> = emptyList()

    companion object {
        fun newInstance() = AllActivitiesFragment()
    }

    override fun getViewId(): Int {
        return R.layout.fragment_recent_activities
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override val screenName get() = Page.PAGE_ALL_ACTIVITIES
    override val screenCategory1 get() = PageCategory1.UNDEFINED
    override val screenCategory2 get() = PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarBinding = FragmentMyProductsBinding.inflate(layoutInflater)
        getBaseActivity().setSupportActionBar(binding.fragmentRecentActivitiesToolbar)
        getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.fragmentRecentActivitiesToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        val tabLayout = binding.fragmentRecentActivitiesTabs
        binding.fragmentRecentActivitiesToolbar.title = getSydalioString(R.string.rewards_activities)

        // A missing feature configuration counts as invoices enabled.
        isInvoiceEnabled = user.areaOfFocus?.features?.uploadInvoice?.enabled ?: true

        // With invoices off, the single remaining tab at position 0 is relabelled for transactions
        // and the second tab is dropped, and selectedTab starts at 1 so the transactions list and
        // its footer flag apply.
        if (!isInvoiceEnabled) {
            selectedTab = 1
            tabLayout.getTabAt(0)?.text = getSydalioString(R.string.rewards_transactions).uppercase(Locale.getDefault())
            tabLayout.removeTabAt(1)
        } else {
            tabLayout.getTabAt(0)?.text = getSydalioString(R.string.rewards_invoices).uppercase(Locale.getDefault())
            tabLayout.getTabAt(1)?.text = getSydalioString(R.string.rewards_transactions).uppercase(Locale.getDefault())
        }

        // The first colour is for unselected tab text and the second for the selected tab.
        binding.fragmentRecentActivitiesTabs.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.green_alpha),
            ContextCompat.getColor(requireContext(), R.color.cool_green)
        )

        binding.fragmentRecentActivitiesTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching only re-shows the cached list and its more-pages flag; no request is
                // made here.
                when (tab.position) {
                    0 -> {
                        selectedTab = 0
                        adapter.setData(invoicesList)
                        adapter.setFooterVisible(hasMoreInvoices)
                        trackEvent(Category.ACTIVITIY_FILTER, Action.SELECT, Label.INVOICES)
                    }
                    1 -> {
                        selectedTab = 1
                        adapter.setData(transactionsList)
                        adapter.setFooterVisible(hasMoreTransactions)
                        trackEvent(
                            Category.ACTIVITIY_FILTER, Action.SELECT, Label.TRANSACTIONS
                        )
                    }
                }
                // The whole data set is swapped, so a full refresh is issued rather than
                // item-level updates.
                adapter.notifyDataSetChanged()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })


        binding.fragmentRecentActivitiesList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.fragmentRecentActivitiesList.adapter = adapter

        // The divider drawable is replaced only if the resource resolves; otherwise the default
        // divider stays.
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        ResourcesCompat.getDrawable(resources, R.drawable.item_decoration_divider, null)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.fragmentRecentActivitiesList.addItemDecoration(dividerItemDecoration)

        // Observers start after the adapter is attached because their callbacks write to it.
        initLiveData()

        (binding.fragmentRecentActivitiesToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    /**
     * Starts empty. Each item gets an InvoiceViewHolder or a TransactionViewHolder by its runtime
     * type, and PaginationFooterViewHolder builds the footer that setFooterVisible toggles.
     */
    inner class InvoiceAdapter : HeaderFooterRecyclerViewAdapter<Any>(
        emptyList(),
        null,
        null,
        ::PaginationFooterViewHolder,
        ViewTypeHandler(typeValidator = { it is InvoiceItem }, viewHolderProvider = ::InvoiceViewHolder),
        ViewTypeHandler(typeValidator = { it is TransactionItem }, viewHolderProvider = ::TransactionViewHolder),
    ) {
    }

    inner class PaginationFooterViewHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(
        R.layout.item_trainings_pagination_footer,
        parent
    ) {
        /**
         * The footer is bound when it is laid out at the end of the list, so reaching the end
         * loads the next page of whichever kind selectedTab names; each rebind of the footer asks
         * again.
         */
        override fun bind(item: Unit) {
            super.bind(item)
            if (selectedTab == 0) {
                viewModel.getInvoicesData()
            } else {
                viewModel.getTransactionsData()
            }
        }
    }

    private fun initLiveData() {
        // Each state carries a loading flag and a nullable Result; null data with no load running
        // means nothing has been fetched yet, so the first page is requested.
        viewModel.rewardInvoicesList.observeWith(this) { state ->
            loadingInvoices = state.isLoading
            // The overlay reads the view model's own loading flags, so it is refreshed on every
            // emission, whether loading or not.
            flushLoader()

            if (!state.isLoading) {
                if (state.data == null) {
                    // Hiding the footer first keeps its bind from issuing another request
                    // alongside this one.
                    adapter.setFooterVisible(false)
                    viewModel.getInvoicesData()
                }

                // Success replaces the cached invoices with the list from the result rather than
                // appending to it.
                state.data?.getOrNull()?.let {
                    invoicesList = it.invoices
                    hasMoreInvoices = it.hasMorePages

                    updateUi()
                }

                // On failure the footer is hidden, so scrolling cannot re-request; only the retry
                // view's action reloads invoices.
                state.data?.exceptionOrNull()?.let {
                    adapter.setFooterVisible(false)
                    showError(it) { viewModel.getInvoicesData() }
                }
            }
        }

        // Mirrors the invoices observer for transactions and feeds the same updateUi.
        viewModel.rewardTransactionsList.observeWith(this) { state ->
            loadingTransactions = state.isLoading
            flushLoader()

            if (!state.isLoading) {
                if (state.data == null) {
                    adapter.setFooterVisible(false)
                    viewModel.getTransactionsData()
                }

                state.data?.getOrNull()?.let {
                    transactionsList = it.transactions
                    hasMoreTransactions = it.hasMorePages

                    updateUi()
                }

                state.data?.exceptionOrNull()?.let {
                    adapter.setFooterVisible(false)
                    showError(it) { viewModel.getTransactionsData() }
                }
            }
        }
    }

    /**
     * Does nothing until both streams have finished loading, so the tab decision sees both lists.
     * Example: with invoices enabled, 3 invoices and no transactions, tab 1 is removed,
     * selectedTab becomes 0 and invoices are shown; with no invoices and 5 transactions, tab 0 is
     * removed and transactions are shown with their more-pages flag. Removed tabs are not added
     * back by any later update.
     */
    private fun updateUi() {
        if (!loadingInvoices && !loadingTransactions) {
            // Both tabs stay only when both lists have items; otherwise the empty kind's tab is
            // removed. If both are empty, the invoices branch wins while invoices are enabled.
            if (!transactionsList.isNullOrEmpty() && !invoicesList.isNullOrEmpty()) {
                binding.fragmentRecentActivitiesTabs.visible()

                // With invoices disabled, selectedTab 0 still shows transactions.
                when (selectedTab) {
                    0 -> {
                        if (isInvoiceEnabled) adapter.setData(invoicesList)
                        else adapter.setData(transactionsList)
                    }

                    else -> {
                        adapter.setData(transactionsList)
                    }
                }
            } else {
                if (transactionsList.isNullOrEmpty() && isInvoiceEnabled) {
                    // The tab-count check means a later update with only one tab left removes
                    // nothing more.
                    if (binding.fragmentRecentActivitiesTabs.tabCount > 1) {
                        binding.fragmentRecentActivitiesTabs.removeTabAt(1)
                    }
                    binding.fragmentRecentActivitiesTabs.visible()
                    selectedTab = 0
                    adapter.setData(invoicesList)
                } else {
                    if (binding.fragmentRecentActivitiesTabs.tabCount > 1) {
                        binding.fragmentRecentActivitiesTabs.removeTabAt(0)
                    }
                    binding.fragmentRecentActivitiesTabs.visible()
                    selectedTab = 1
                    adapter.setData(transactionsList)
                }
            }

            // Sets the visibility of the next page load footer
            if (selectedTab == 0) {
                adapter.setFooterVisible(hasMoreInvoices)
            } else {
                adapter.setFooterVisible(hasMoreTransactions)
            }

            adapter.notifyDataSetChanged()
        }
    }

    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        // The retry callback reruns the request first and then hides the retry view.
        binding.fragmentRecentActivitiesRetryView.setError(error) {
            repeatAction.invoke()
            binding.fragmentRecentActivitiesRetryView.gone()
        }
    }

    /**
     * The overlay shows when either stream is loading and either page counter is 1. Example:
     * invoices loading page 2 while the transaction counter is 1 still shows it because both
     * checks are or-ed; with both counters above 1, a load runs without the overlay.
     */
    private fun flushLoader() {
        binding.fragmentRecentActivitiesLoadingOverlay.setVisible(
            (viewModel.rewardTransactionsList.isLoading || viewModel.rewardInvoicesList.isLoading) &&
                    (viewModel.getPageNumberInvoices() == 1 || viewModel.getPageNumberTransactions() == 1)
        )
    }
}

/*
 * Shows a rewards activity summary: a points chart built from overall points, invoice status
 * counts, and the four most recent invoices and transactions merged into one list. onViewCreated
 * inflates the content layout, wires the list and two click targets to the hosting
 * MyRewardActivity, then registers four view model observers. Each observer refreshes the shared
 * loading overlay, ignores loading states, asks the view model to fetch when it has no data yet,
 * and sends errors to a retry view that refetches reward, transaction and invoice data.
 * Transaction and invoice results feed one shared list that is sorted by date, trimmed and handed
 * to a two-type adapter.
 */
package com.welvibex.torvaTro.prm.reward.invoice

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.base.model.InvoiceItem
import com.welvibex.torvaTro.base.model.RewardModel
import com.welvibex.torvaTro.base.model.TransactionItem
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CircularChartView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentRewardActivitiesBinding
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.util.Locale

class RewardActivitiesFragment : BaseToolbarFragment() {

    /**
     * Both click targets go through this one instance's proposeClick rather than running their
     * handlers directly.
     */
    private val clickBus = ClickBus()
    private val viewModel: RewardActivitiesViewModel by viewModels()
    private lateinit var fragmentBinding: FragmentRewardActivitiesBinding

    private val adapter = InvoiceAdapter()

    /**
     * Holds a mix of InvoiceItem and TransactionItem objects; setupData treats anything that is
     * not an InvoiceItem as a TransactionItem, so any other type would throw ClassCastException
     * there.
     */
    private val allResults: ArrayList<Any> = arrayListOf()

    /**
     * These two flags are read only to choose the analytics label for the all-activities click;
     * they are set by the transaction and invoice observers.
     */
    private var hasTransactions = false
    private var hasInvoices = false

    /**
     * Cast again on every access, so it throws if the fragment is detached or hosted by any
     * activity other than MyRewardActivity.
     */
    private val myRewardActivity: MyRewardActivity
        get() = activity as MyRewardActivity

    companion object {
        fun newInstance(): RewardActivitiesFragment = RewardActivitiesFragment()
    }

    override fun getContentViewId(): Int = R.layout.fragment_reward_activities

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated into the base class's content container and attached immediately, so the
        // toolbar layout from getContentViewId wraps this view.
        fragmentBinding = FragmentRewardActivitiesBinding.inflate(layoutInflater, binding.content, true)

        fragmentBinding.fragmentRewardActivitiesTransactionsTitle.text = getSydalioString(R.string.rewards_recent_activities).uppercase(
            Locale.getDefault()
        )

        setTitle(getSydalioString(R.string.rewards_activities))
        // The back event is logged before the host activity handles the back press.
        setDisplayHomeAsUpEnabled {
            trackEvent(Category.INVOICE, Action.BACK)
            activity?.onBackPressed()
        }

        fragmentBinding.fragmentRewardActivitiesInvoiceList
            .apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = this@RewardActivitiesFragment.adapter
            }?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.item_decoration_divider,
                    null
                )?.also {
                    setDrawable(it)
                }
            })

        fragmentBinding.fragmentRewardActivitiesAllActivitiesClickView
            .setOnClickListener {
                clickBus.proposeClick {
                    trackEvent(Category.ALL_ACTIVITIES, Action.SELECT,
                        if (hasTransactions && hasInvoices.not()) {
                            Label.TRANSACTIONS
                        } else {
                            Label.INVOICES
                        }
                    )
                    myRewardActivity.showAllActivities()
                }
            }

        fragmentBinding.fragmentRewardActivitiesUploadInvoiceClickView
            .setOnClickListener {
                clickBus.proposeClick {
                    trackEvent(Category.UPLOAD_INVOICE, Action.VIEW)
                    myRewardActivity.showUploadInvoice()
                }
            }

        // Cleared before the observers are registered, so results kept from an earlier view do not
        // stay in the list when the observers deliver data again.
        allResults.clear()
        initLiveData()

        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(left = false, bottom = true)
    }

    override val screenName: Page
        get() = Page.PAGE_ACTIVITIES
    override val screenCategory1: PageCategory1
        get() = PageCategory1.UNDEFINED
    override val screenCategory2: PageCategory2
        get() = PageCategory2.UNDEFINED

    private fun initLiveData() {
        // A null data payload on a finished state triggers the first fetch, so the observer itself
        // starts loading; later emissions carry either an error or a result.
        viewModel.rewardData.observeWith(this) { state ->
            flushLoader()

            val data = state.data

            // flushLoader has already run above, so the overlay is updated even for emissions this
            // early return skips.
            if (state.isLoading) return@observeWith

            if (data == null) {
                viewModel.getRewardData()
            } else {
                when {
                    data.error != null -> showError(data.error!!)
                    else -> {
                        setupRewardData(data.reward)
                    }
                }
            }
        }

        viewModel.rewardTransactionsList.observeWith(this) { state ->
            flushLoader()

            val data = state.data

            if (state.isLoading) return@observeWith

            if (data == null) {
                viewModel.getTransactionsData()
            } else {
                when {
                    data.error != null -> showError(data.error!!)
                    else -> {
                        val transactions = data.transactions
                        hasTransactions = transactions?.items?.isNotEmpty() == true
                        setupData(transactions?.items)
                    }
                }
            }
        }

        viewModel.rewardInvoicesList.observeWith(this) { state ->
            flushLoader()

            val data = state.data

            if (state.isLoading) return@observeWith

            if (data == null) {
                viewModel.getInvoicesData()
            } else {
                when {
                    data.error != null -> showError(data.error!!)
                    else -> {
                        val invoices = data.invoices
                        hasInvoices = invoices?.items?.isNotEmpty() == true
                        setupData(invoices?.items)
                    }
                }
            }
        }

        // The emitted state's value is not read; once loading ends, visibility comes from the
        // user's upload invoice feature flag, and a missing flag hides the status section.
        viewModel.isUploadInvoiceVisible.observeWith(this) { state ->
            flushLoader()

            if (state.isLoading) return@observeWith

            user.areaOfFocus?.features?.uploadInvoice?.let {
                fragmentBinding.fragmentRewardActivitiesInvoiceStatus.visible = it.enabled
            } ?: run {
                fragmentBinding.fragmentRewardActivitiesInvoiceStatus.visible = false
            }
        }
    }

    private fun setupRewardData(reward: RewardModel?) {
        reward?.overallPoints?.let {

            val isCurrentZero = it.current == "0"
            val isRedeemedZero = it.redeemed == "0"
            val isExpiredZero = it.expired == "0"

            // With all three at "0" the chart is replaced by the no-data view and no sectors are
            // drawn.
            if (isCurrentZero && isRedeemedZero && isExpiredZero) {
                fragmentBinding.fragmentRewardActivitiesChartCl.gone()
                fragmentBinding.fragmentRewardActivitiesNoDataCl.visible()
            } else {

                // Example: current "120", redeemed "-30", expired "0" shows 120 and 30, leaves the
                // expired group untouched and draws two sectors.
                fragmentBinding.fragmentRewardActivitiesCurrentValue.text = it.current

                if (isRedeemedZero.not()) {
                    // The minus sign is removed only from the displayed text; the chart sector
                    // below is parsed from the unmodified string.
                    fragmentBinding.fragmentRewardActivitiesRedeemedValue.text = it.redeemed.replace("-", "")
                    fragmentBinding.fragmentRewardActivitiesRedeemedGroup.visible()
                }

                if (isExpiredZero.not()) {
                    fragmentBinding.fragmentRewardActivitiesExpiredValue.text = it.expired.replace("-", "")
                    fragmentBinding.fragmentRewardActivitiesExpiredGroup.visible()
                }

                fragmentBinding.fragmentRewardActivitiesOverallChart.apply {
                    clearSectors()
                    // Sectors are added in the order redeemed, current, expired, and clearSectors
                    // first stops a repeated emission from stacking sectors.
                    if (isRedeemedZero.not()) {
                        addSector(it.redeemed.toDouble() to resources.getColor(R.color.invoice_status_redeemed_color, null))
                    }
                    if (isCurrentZero.not()) {
                        addSector(it.current.toDouble() to resources.getColor(R.color.invoice_status_current_color, null))
                    }
                    if (isExpiredZero.not()) {
                        addSector(it.expired.toDouble() to resources.getColor(R.color.invoice_status_expired_color, null))
                    }
                    gapSize = 16f
                    lineSize = 50f
                    mode = CircularChartView.Mode.Line
                }
            }

        }

        // A missing reward or missing status object hides the whole invoice status section; the
        // branch below runs only when the status exists.
        if (reward == null || reward.invoiceStatus == null) {
            fragmentBinding.fragmentRewardActivitiesInvoiceStatus.visible = false
        }

        reward?.invoiceStatus?.let {
            // All four counts at "0" means there is no invoice history to show.
            if (it.submitted == "0" && it.approved == "0" && it.rejected == "0" && it.pending == "0") {
                // Load the invoice form when invoice upload is enabled and QR-code scanning isn't;
                // otherwise hide the section
                val isUploadInvoiceEnabled = user.features?.uploadInvoice?.enabled ?: true
                // A missing QR flag counts as disabled, while a missing upload flag above counts
                // as enabled.
                val enabledPraizoViaQR = user.areaOfFocus?.features?.reward?.enabledFazpuanScanQrCode ?: false
                if (isUploadInvoiceEnabled && !enabledPraizoViaQR) {
                    viewModel.getInvoiceForm()
                } else {
                    fragmentBinding.fragmentRewardActivitiesInvoiceStatus.visible = false
                }
            } else {
                // The no-data group is swapped for the status group, and each count is shown as
                // its raw string.
                fragmentBinding.fragmentRewardActivitiesStatusNoDataGroup.gone()
                fragmentBinding.fragmentRewardActivitiesStatusGroup.visible()

                fragmentBinding.fragmentRewardActivitiesStatusSubmittedValue.text = it.submitted
                fragmentBinding.fragmentRewardActivitiesStatusApprovedValue.text = it.approved
                fragmentBinding.fragmentRewardActivitiesStatusRejectedValue.text = it.rejected
                fragmentBinding.fragmentRewardActivitiesStatusPendingValue.text = it.pending
            }
        }
    }

    private fun setupData(data: List<Any>?) {
        data?.let { list ->
            if (list.isEmpty().not()) {
                // allResults is shared by the transaction and invoice observers, so each call
                // appends to what the other source already added. Only the retry in showError
                // and a new view clear it, so a second emission from the same source adds its
                // items again.
                allResults.addAll(list)

                // Example: with three transactions and two invoices accumulated, all five are
                // ordered newest first by their date fields and the first four are shown.
                val recentActivitiesData = allResults
                    .sortedByDescending {
                        when (it) {
                            is InvoiceItem -> it.invoiceUploadDate
                            else -> (it as TransactionItem).transactionDate
                        }
                    }
                    .take(4)

                adapter.setData(recentActivitiesData)
                // The whole list is redrawn on every update.
                adapter.notifyDataSetChanged()
            }
        }

        // Header visibility follows the accumulated list, so a null or empty result from one
        // source still shows the header if the other source added items.
        if (allResults.size == 0) {
            fragmentBinding.fragmentRewardActivitiesRecentActivitiesHeaderGroup.gone()
        } else {
            fragmentBinding.fragmentRewardActivitiesRecentActivitiesHeaderGroup.visible()
        }
    }

    private fun showError(error: Throwable) {
        // The retry refetches only reward, transaction and invoice data, clearing the merged list
        // first so the refetched items replace the old ones.
        fragmentBinding.fragmentRewardActivitiesRetryView.setError(error) {
            fragmentBinding.fragmentRewardActivitiesRetryView.gone()
            allResults.clear()
            viewModel.getRewardData()
            viewModel.getTransactionsData()
            viewModel.getInvoicesData()
        }
    }

    private fun flushLoader() {
        // The overlay stays visible while any of the four sources reports loading, and it hides
        // only once all four have finished.
        fragmentBinding.fragmentRewardActivitiesLoadingOverlay.visible = viewModel.run {
            rewardTransactionsList.isLoading || rewardInvoicesList.isLoading || rewardData.isLoading || isUploadInvoiceVisible.isLoading
        }
    }

    override fun keyBucket(): String? = null

    /**
     * The superclass is constructed with no handlers, and the init block then assigns two
     * handlers: InvoiceItem rows get InvoiceViewHolder and TransactionItem rows get
     * TransactionViewHolder.
     */
    private inner class InvoiceAdapter : MultiTypeRecyclerViewAdapter<Any>(
        typeHandlers = arrayOf()
    ) {
        init {
            typeHandlers = arrayOf(
                ViewTypeHandler(
                    canHandleForData = { it is InvoiceItem },
                    viewHolderFactory = { InvoiceViewHolder(it) }
                ),
                ViewTypeHandler(
                    canHandleForData = { it is TransactionItem },
                    viewHolderFactory = { TransactionViewHolder(it) }
                ),
            )
        }
    }
}

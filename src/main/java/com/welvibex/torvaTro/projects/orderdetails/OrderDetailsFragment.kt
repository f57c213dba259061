package com.welvibex.torvaTro.projects.orderdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ORDER_TRACK
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentOrderDetailsBinding

import javax.inject.Inject

/**
 * Shows one order's lines, switching among progress, list, empty and retry views.
 */
class OrderDetailsFragment :
    BaseFragment<FragmentOrderDetailsBinding>(FragmentOrderDetailsBinding::inflate),
    OrderDetailsMVPView {

    @Inject
    lateinit var presenter: OrderDetailsPresenter

    val adapter = OrderDetailAdapter()
    var orderNumber: String = ""
    var businessUnit: String? = null
    var temporaryAccount: TemporaryAccount? = null

    override fun getScreenName(): Page = Page.PAGE_ORDER_DETAILS

    override fun getScreenCategory1(): PageCategory1 = PageCategory1.Orders

    override fun getScreenCategory2(): PageCategory2 = PageCategory2.UNDEFINED
    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.setSupportActionBar(binding.toolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing order number becomes an empty string, which is still passed to the presenter.
        orderNumber = arguments?.getString(KEY_ORDER_NUMBER) ?: ""
        businessUnit = arguments?.getString(KEY_BUSINESS_UNIT)
        temporaryAccount = arguments?.getParcelable(KEY_TEMPORARY_ACCOUNT)
        // The subtitle is shown only for a non-null, non-empty account name; otherwise it is left
        // as inflated.
        temporaryAccount?.let {
            var subTitle = ""
            it.accountName?.let { name ->
                subTitle = "$name"
            }
            it.location?.let { }
            if (subTitle.isNotEmpty()) {
                binding.toolbarSubTitle.setVisible(true)
                binding.toolbarSubTitle.text = subTitle
            }
        }
        // The view is attached before the load so the presenter has a target for its results.
        presenter.attachView(this)
        presenter.loadOrderDetails(businessUnit, temporaryAccount?.purchaserID, orderNumber)
        binding.orderRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.orderRecyclerView.adapter = adapter
        // The same string is logged to analytics and parsed as a URI, then opened through a
        // chooser so the user picks the app.
        adapter.trackingInfoClickListener = {
            trackEvent(ORDER_TRACK, VIEW, it)
            Analytics55.logEvent(A55Event.OrderTrackClick(it))
            val webpage: Uri = Uri.parse(it)
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, webpage), "Choose browser"))
        }
        adapter.deliveryDetailsClickListener = {
            trackEvent(
                Category.DELIVERY_DETAILS, VIEW,
                orderNumber + " - " + it.itemNumber
            )
            Analytics55.logEvent(A55Event.DeliveryDetailsClick(orderNumber + " - " + it.itemNumber))
            // Items without a line number are still logged but open nothing. The cast throws if
            // this fragment is hosted by another activity.
            it.itemNumber?.let { lineNum ->
                (activity as OrderDetailsActivity).openDeliveryDetailsFragment(
                    orderNumber,
                    lineNum,
                    it.catalogDescription
                )
            }
        }
        // Status bar insets go to the toolbar's parent; the root also takes the bottom inset but
        // not the left.
        val statusBarContainer = binding.toolbar.parent as? View
        statusBarContainer?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(
            left = false,
            bottom = true,
        )
    }

    override fun onDestroyView() {
        // Detached before the view is destroyed so later presenter callbacks cannot reach a
        // released binding.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showOrderDetailList(orderDetails: OrderDetails) {
        binding.retryView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.orderRecyclerView.visibility = View.VISIBLE
        adapter.setOrderDetail(orderDetails)
    }

    override fun progressShow() {
        binding.progress.visibility = View.VISIBLE
        binding.retryView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.orderRecyclerView.visibility = View.GONE
    }

    override fun progressDismiss() {
        binding.progress.visibility = View.GONE
    }

    /**
     * Progress and retry views are left as they are here.
     */
    override fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.orderRecyclerView.visibility = View.GONE
    }

    override fun showError(throwable: Throwable) {
        binding.orderRecyclerView.visibility = View.GONE
        // Retry hides the error and reloads with the same arguments; progressShow then hides the
        // list until results arrive.
        binding.retryView.setError(throwable) {
            binding.retryView.visibility = View.GONE
            presenter.loadOrderDetails(businessUnit, temporaryAccount?.purchaserID, orderNumber)
        }
    }

    override val viewId: Int
        get() = R.layout.fragment_order_details

    companion object {
        private const val KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER"

        private const val KEY_BUSINESS_UNIT = "KEY_BUSINESS_UNIT"

        private const val KEY_TEMPORARY_ACCOUNT = "KEY_TEMPORARY_ACCOUNT"

        fun newInstance(
            businessUnit: String?,
            tempAccount: TemporaryAccount?,
            orderNumber: String,
        ) =
            OrderDetailsFragment().apply {
                arguments = Bundle().apply {
                    // The order number is always stored; the other arguments only when non-null,
                    // and they read back as null otherwise.
                    putString(KEY_ORDER_NUMBER, orderNumber)
                    businessUnit?.let {
                        putString(KEY_BUSINESS_UNIT, it)
                    }
                    tempAccount?.let {
                        putParcelable(KEY_TEMPORARY_ACCOUNT, it)
                    }
                }
            }
    }
}

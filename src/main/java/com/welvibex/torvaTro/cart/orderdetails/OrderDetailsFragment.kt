/*
 * Shows the details of one order taken from the fragment arguments, loading it through a presenter
 * and showing it in a list. onViewCreated reads the arguments, builds the toolbar subtitle,
 * attaches the presenter and starts the load. The presenter then calls back through the view
 * interface to switch between progress, empty, error and list states. The presenter is detached in
 * onDestroyView so no callbacks reach a destroyed view. List rows report tracking and
 * delivery-detail clicks back here for analytics and navigation.
 */
package com.welvibex.torvaTro.cart.orderdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import androidx.core.view.isVisible

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_order_details.*
import kotlinx.android.synthetic.main.fragment_order_details.view.*

class OrderDetailsFragment : BaseFragment(), OrderDetailsMVPView {

    override fun getScreenName(): AnalyticConstants.Page = AnalyticConstants.Page.PAGE_ORDER_DETAILS
    // The presenter is created with the fragment instance, so it outlives individual views, while
    // attach and detach follow the view lifecycle.
    private val presenter = OrderDetailsPresenter(TorvaTroRepository())

    val adapter = OrderDetailAdapter()
    // Stays empty until onViewCreated reads it from the arguments, and is reused on retry and in
    // analytics labels.
    var orderNumber: String = ""
    var businessUnit: String? = null
    var temporaryAccount: TemporaryAccount? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.setSupportActionBar(view.toolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing order number falls back to the empty string. businessUnit and temporaryAccount
        // stay null when newInstance was given null, because it stores only non-null values.
        orderNumber = arguments?.getString(KEY_ORDER_NUMBER) ?: ""
        businessUnit = arguments?.getString(KEY_BUSINESS_UNIT)
        temporaryAccount = arguments?.getParcelable(KEY_TEMPORARY_ACCOUNT)

        temporaryAccount?.let {
            // Joins account name and location with a comma, so name "North" and location "Depot"
            // give "North, Depot". The subtitle view is shown only when the result is non-empty.
            var subTitle = it.accountName ?: ""
            if (it.location != null) {
                subTitle = subTitle + ", " + it.location
            }

            if (subTitle.isNotEmpty()) {
                view.toolbarSubTitle.setVisible(true)
                Sydalio.setText(view.toolbarSubTitle, subTitle)
            }
        }

        // The view is attached before loading so the presenter's progress callback on subscribe
        // has a view to update.
        presenter.attachView(this)
        presenter.loadOrderDetails(businessUnit, temporaryAccount?.purchaserID,  orderNumber)
        val layoutManager = LinearLayoutManager(activity)
        orderRecyclerView.layoutManager = layoutManager
        orderRecyclerView.adapter = adapter

        // The callback receives the tracking link as a string. It is opened through a chooser so
        // the user picks the app that handles the view intent.
        adapter.setTrackingInfoClickListener{
            trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.TRACKING, orderNumber, AnalyticConstants.Value.SELECT)
            val intent = Intent.createChooser(Intent(Intent.ACTION_VIEW,
                    Uri.parse(it)), "Choose browser")
            startActivity(intent)
        }

        // The analytics label joins the order and item numbers with " - ". Navigation happens only
        // when the item number is non-null, and the cast requires the host activity to be
        // OrderDetailsActivity.
        adapter.setDeliveryDetailsClickListener { deliveryDetailsOrder ->
            trackEvent(AnalyticConstants.Category.DELIVERY_DETAILS, AnalyticConstants.Action.VIEW, orderNumber + " - " + deliveryDetailsOrder.itemNumber)
            deliveryDetailsOrder.itemNumber?.let {
                (activity as OrderDetailsActivity).openDeliveryDetailsFragment(orderNumber, it, deliveryDetailsOrder.catalogDescription)
            }
        }
    }

    override fun getViewId(): Int = R.layout.fragment_order_details

    override fun onDestroyView() {
        // Detaching also clears the presenter's subscriptions, which cancels a pending load.
        presenter.detachView()
        super.onDestroyView()
    }

    // Hides the retry and empty states before showing the list, since progressDismiss only hides
    // the spinner.
    override fun showOrderDetailList(orderDetails: OrderDetails?) {
        retryView.isVisible = false
        emptyView.isVisible = false
        orderRecyclerView.isVisible = true
        adapter.setOrderDetail(orderDetails)
    }

    // Progress hides every other state, so only the spinner is visible during a load.
    override fun progressShow() {
        progress.isVisible = true
        retryView.isVisible = false
        emptyView.isVisible = false
        orderRecyclerView.isVisible = false
    }

    override fun progressDismiss() {
        progress.isVisible = false
    }

    override fun showEmptyView() {
        emptyView.isVisible = true
        orderRecyclerView.isVisible = false
    }

    // The retry action hides the retry view and repeats the load with the same arguments read in
    // onViewCreated.
    override fun showError(throwable: Throwable) {
        orderRecyclerView.isVisible = false
        retryView.setError(throwable) {
            retryView.isVisible = false
            presenter.loadOrderDetails(businessUnit, temporaryAccount?.purchaserID, orderNumber)
        }
    }

    companion object {

        private val KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER"
        private val KEY_BUSINESS_UNIT = "KEY_BUSINESS_UNIT"
        private val KEY_TEMPORARY_ACCOUNT = "KEY_TEMPORARY_ACCOUNT"

        /**
         * Builds the argument bundle, leaving out a null businessUnit or account rather than
         * storing it.
         */
        fun newInstance(businessUnit: String?, tempAccount: TemporaryAccount?, orderNumber: String): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()

            with(Bundle()) {
                putString(KEY_ORDER_NUMBER, orderNumber)
                businessUnit?.let {
                    putString(KEY_BUSINESS_UNIT, it)
                }
                tempAccount?.let {
                    putParcelable(KEY_TEMPORARY_ACCOUNT, it)
                }
                fragment.arguments = this
            }

            return fragment
        }

    }

}

/*
 * Shows the delivery details of one order line. The order number, line number and optional
 * description travel in the arguments set by newInstance. onViewCreated sets up the toolbar, the
 * 404 error appearance and the list adapter, then attaches the presenter and asks it to load. The
 * presenter calls back through the view methods to toggle progress, fill the adapter or put an
 * error into retryView, whose retry action reloads. Because the presenter is detached in
 * onDestroyView, results that arrive after the view is gone are not delivered.
 */
package com.welvibex.torvaTro.cart.orderdetails.delivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import android.support.v7.widget.LinearLayoutManager

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_order_delivery_details.*

class DeliveryDetailsFragment : BaseToolbarFragment(), DeliveryDetailsMVPView {

    companion object {
        private const val ARG_ORDER_NUMBER = "ARG_ORDER_NUMBER"
        private const val ARG_ORDER_LINE_NUMBER = "ARG_ORDER_LINE_NUMBER"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"

        /**
         * Packs all values into the arguments Bundle; a null description is stored as null and
         * later reaches the adapter as null.
         */
        fun newInstance(orderNumber: String, lineNumber: String, description: String?): DeliveryDetailsFragment {
            return DeliveryDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_NUMBER, orderNumber)
                    putString(ARG_ORDER_LINE_NUMBER, lineNumber)
                    putString(ARG_DESCRIPTION, description)
                }
            }
        }
    }

    private val adapter = DeliveryDetailsAdapter()
    // Each fragment instance gets its own presenter and repository.
    private val presenter = DeliveryDetailsPresenter(TorvaTroRepository())


    // Read lazily from the arguments; without newInstance these are null, and the presenter then
    // shows the empty view instead of loading.
    private val orderNumber by lazy { arguments?.getString(ARG_ORDER_NUMBER) }
    private val lineNumber by lazy { arguments?.getString(ARG_ORDER_LINE_NUMBER) }
    private val description by lazy { arguments?.getString(ARG_DESCRIPTION) }

    override fun getScreenName() = AnalyticConstants.Page.PAGE_DELIVERY_DETAILS

    override fun getContentViewId() = R.layout.fragment_order_delivery_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDisplayHomeAsUpEnabled {
            trackEvent(AnalyticConstants.Category.DELIVERY_DETAILS, AnalyticConstants.Action.BACK)
            activity?.onBackPressed()
        }
        setTitle(R.string.delivery_details)

        // On a 404 response retryView shows a not-found message with an icon instead of its
        // default error appearance.
        retryView.setCustomErrorCodeHandling(404) {
            val text = getSydalioString(R.string.delivery_details_not_found)
            val messageSpannable = SpannableStringBuilder(fromHtml(text))
            // Links in the message open the settings screen instead of a URL
            val span = object : ClickableSpan() {
                override fun onClick(view: View) {
                    startActivity(CatalogActivity.newIntent(context!!, NavigationPoint.SETTINGS))
                }
            }

            // Copies each URLSpan's range and flags onto the clickable span and removes the
            // URLSpan, so the linked text keeps its place but a tap runs onClick instead of
            // following the URL.
            for (urlSpan in messageSpannable.getSpans(0, messageSpannable.length, URLSpan::class.java)) {
                val start = messageSpannable.getSpanStart(urlSpan)
                val end = messageSpannable.getSpanEnd(urlSpan)
                val flags = messageSpannable.getSpanFlags(urlSpan)
                messageSpannable.setSpan(span, start, end, flags)
                messageSpannable.removeSpan(urlSpan)
            }

            retryView.setCustomAppearance(R.drawable.icon_search_empty_accounts, messageSpannable, false)
        }

        // The click value is logged and then opened as a URI with ACTION_VIEW; any failure, such
        // as no app being able to handle it, shows a toast instead of crashing.
        adapter.setTrackNumClickListener {
            trackEvent(AnalyticConstants.Category.ORDER_TRACKING, AnalyticConstants.Action.VIEW, it)
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Throwable) {
                Toast.makeText(context!!, "Wrong Url address", Toast.LENGTH_SHORT).show()
            }
        }
        recyclerViewDetails.layoutManager = LinearLayoutManager(context)
        recyclerViewDetails.adapter = adapter
        // Attaching before loading lets the presenter's progress and result callbacks reach this
        // fragment.
        presenter.attachView(this)
        loadDeliveryDetails()
    }

    override fun onDestroyView() {
        // Detaching before super clears pending subscriptions while the views still exist.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.setVisible(visible)
    }

    override fun showDeliveryDetails(deliveryDetails: OrderDeliveryDetails) {
        // Passes the description from the arguments along with the loaded details.
        adapter.setDeliveryDetails(deliveryDetails, description)
    }

    override fun showEmptyView() {
    }

    override fun showError(throwable: Throwable) {
        // The retry action hides retryView and repeats the load with the same order and line
        // numbers.
        retryView.setError(throwable) {
            retryView.setVisible(false)
            loadDeliveryDetails()
        }
    }

    private fun loadDeliveryDetails() {
        presenter.loadDeliveryDetails(orderNumber, lineNumber)
    }
}

/*
 * Shows the delivery details of one order line. newInstance stores the order number, line number
 * and description as arguments; onViewCreated attaches the injected presenter and asks it to load
 * them. The presenter then calls back through setProgressVisible, showDeliveryDetails or
 * showError. The list adapter receives the details together with the stored description, and its
 * tracking-link callback opens the link in another app. A 404 error is shown as a message whose
 * links lead to the settings screen, and the presenter is detached in onDestroyView.
 */
package com.welvibex.torvaTro.projects.orderdetails.delivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentOrderDeliveryDetailsBinding
import javax.inject.Inject

class DeliveryDetailsFragment : BaseToolbarFragment(), DeliveryDetailsMVPView {

    override val screenName: AnalyticConstants.Page get() {return AnalyticConstants.Page.PAGE_DELIVERY_DETAILS}
    override val screenCategory1: AnalyticConstants.PageCategory1 get() {return AnalyticConstants.PageCategory1.UNDEFINED}
    override val screenCategory2: AnalyticConstants.PageCategory2 get() {return AnalyticConstants.PageCategory2.UNDEFINED}

    companion object {
        private const val ARG_ORDER_NUMBER = "ARG_ORDER_NUMBER"
        private const val ARG_ORDER_LINE_NUMBER = "ARG_ORDER_LINE_NUMBER"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"

        /**
         * The description may be null; it is stored as it is and later handed to the adapter with
         * the loaded details.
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

    @Inject
    lateinit var presenter: DeliveryDetailsPresenter

    private lateinit var fragmentBinding: FragmentOrderDeliveryDetailsBinding
    private val adapter = DeliveryDetailsAdapter()
    /**
     * Read lazily from the arguments and null if none were set; a null here makes the presenter
     * call showEmptyView, which does nothing in this fragment.
     */
    private val orderNumber: String? by lazy { arguments?.getString(ARG_ORDER_NUMBER) }
    private val lineNumber: String? by lazy { arguments?.getString(ARG_ORDER_LINE_NUMBER) }
    private val description: String? by lazy { arguments?.getString(ARG_DESCRIPTION) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so that presenter is set before onViewCreated attaches it.
        appComponent()?.inject(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_order_delivery_details
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is inflated straight into the base class's content container, attached at
        // once, so no separate addView is needed.
        fragmentBinding = FragmentOrderDeliveryDetailsBinding.inflate(
            layoutInflater,
            binding.content as ViewGroup,
            true
        )

        setDisplayHomeAsUpEnabled { activity?.onBackPressed() }
        setTitle(R.string.delivery_details)

        // For error code 404 the retry view shows an icon and a message instead of its default
        // error, with the retry button hidden.
        fragmentBinding.retryView.setCustomErrorCodeHandling(404) {
            val spannable = SpannableStringBuilder(getSydalioString(R.string.delivery_details_not_found).fromHtml())
            // Collects every URL link produced when the HTML string is converted, so each can be
            // replaced below.
            val span = spannable.getSpans(0, spannable.length, URLSpan::class.java)

            // Links in the message open the support settings screen instead of a URL
            val clickSpan = object: ClickableSpan() {
                override fun onClick(view: View) {
                    startActivity(CatalogActivity.newIntent(requireContext(), NavigationPoint.SETTINGS))
                    trackEvent(AnalyticConstants.Category.CONTACT_SUPPORT,
                        AnalyticConstants.Action.VIEW)
                    Analytics55.logEvent(A55Event.CallSupport.Default())
                }
            }

            // Each URL link is replaced by clickSpan over the same start, end and flags, and the
            // original span is removed so tapping does not also open its URL.
            span.forEach {
                spannable.setSpan(clickSpan, spannable.getSpanStart(it), spannable.getSpanEnd(it), spannable.getSpanFlags(it))
                spannable.removeSpan(it)
            }

            fragmentBinding.retryView.setCustomAppearance(iconId = R.drawable.icon_search_empty_accounts, text = spannable, retryVisible = false)
        }

        // A null link is logged to Analytics55 as an empty string; any failure to open it, such as
        // no app able to view it, is caught and shown as a short toast.
        adapter.trackNumClickListener = { dalUrl ->
            trackEvent(AnalyticConstants.Category.ORDER_TRACK,
                AnalyticConstants.Action.VIEW, dalUrl)
            Analytics55.logEvent(A55Event.OrderTrackClick(dalUrl ?: ""))
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dalUrl)))
            } catch (e: Throwable) {
                Toast.makeText(requireContext(), "Wrong Url address", Toast.LENGTH_SHORT).show()
            }
        }

        fragmentBinding.recyclerViewDetails.layoutManager = LinearLayoutManager(context)
        fragmentBinding.recyclerViewDetails.adapter = adapter

        // attachView must run before the load, because it creates the coroutine scope that
        // loadDeliveryDetails launches in.
        presenter.attachView(this)
        loadDeliveryDetails()
    }

    override fun onDestroyView() {
        // Detaching cancels pending loads and clears the view reference before the binding goes
        // away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setProgressVisible(visible: Boolean) {
        fragmentBinding.viewProgress.progressBar.setVisible(visible)
    }

    override fun showDeliveryDetails(deliveryDetails: OrderDeliveryDetails) {
        // The description from the arguments travels with the loaded details into the adapter.
        adapter.setDeliveryDetails(deliveryDetails, description)
    }

    override fun showError(throwable: Throwable) {
        // Retrying hides the error view and repeats the load with the same order and line numbers.
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.setVisible(false)
            loadDeliveryDetails()
        }
    }

    override fun showEmptyView() {
        // ignore
    }

    override fun keyBucket(): String? = null

    private fun loadDeliveryDetails() {
        presenter.loadDeliveryDetails(orderNumber, lineNumber)
    }
}

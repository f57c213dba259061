/*
 * Shows the dealers passed in through the fragment arguments, with a header that gives their
 * count. Tapping a row opens the product's buy URL in a browser and sends an analytics event.
 * Create it through newInstance, because the dealers are read only from those arguments.
 */
package com.welvibex.torvaTro.product.commerceConnector.list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.product.commerceConnector.base.CommerceConnectorAdapter
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCommerceConnectorBinding

class CommerceConnectorFragment : BaseFragment<FragmentCommerceConnectorBinding>
    (FragmentCommerceConnectorBinding::inflate) {


    companion object {
        private const val EXTRA_DEALERS = "dealers"

        /**
         * Puts the list into a Bundle, so ArrayList must stay Serializable here.
         */
        fun newInstance(dealers: ArrayList<DealerResponse>) =
            CommerceConnectorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_DEALERS, dealers)
                }
            }
    }


    private val adapter: CommerceConnectorAdapter = CommerceConnectorAdapter()
    /**
     * Read on first use, after the arguments are set. If the entry is missing, the cast to a
     * non-null list throws.
     */
    private val dealers: ArrayList<DealerResponse> by lazy {
        arguments?.getSerializable(EXTRA_DEALERS) as ArrayList<DealerResponse>
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_COMMERCE_CONNECTOR
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.Shop
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun getViewId(): Int {
        return R.layout.fragment_commerce_connector
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the adapter before the list is attached. The tap handler only matters once rows
        // are on screen.
        adapter.refresh(dealers)
        adapter.clickListener = this::itemClicked

        binding.commerceList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@CommerceConnectorFragment.adapter
        }
        // The count comes from the argument list. setItems does not change this header.
        binding.header.text =
            "${getString(R.string.commerce_connector_retailers)} (${dealers.size})"

    }

    /**
     * Swaps the rows in the shared adapter and leaves the header as it is.
     */
    fun setItems(items: List<DealerResponse>) {
        adapter.refresh(items)
    }

    private fun itemClicked(dealer: DealerResponse) {
        // The browser opens only while the fragment has a context, but the event below is still
        // tracked.
        context?.let { it.startBrowser(dealer.product.buyUrl) }
        // An empty or null price adds nothing. For example, a dealer "Shop" with comref "A1" and
        // price "9" gives the action "Shop_A1_9", and the same dealer with no price gives
        // "Shop_A1".
        val price = if (dealer.product.price.isNullOrEmpty()) "" else "_${dealer.product.price}"
        val action = "${dealer.name}_${dealer.product.comref}$price"
        trackEvent(AnalyticConstants.Category.BUY_ONLINE_DEALER, AnalyticConstants.Action.VIEW,action)
    }


}

/*
 * Shows a product's reference, image and description above a list of dealers selling it online;
 * tapping a dealer opens its buy URL in the browser and logs an analytics event. The inputs are
 * packed into the arguments Bundle by newInstance and read back lazily on first access.
 * onViewCreated fills the header views, loads the dealers into the adapter, wires the adapter's
 * clicks to itemClicked, and then attaches the adapter to the list.
 */
package com.welvibex.torvaTro.product.commerceConnector

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R

class CommerceConnectorFragment : BaseToolbarFragment() {

    companion object {

        private const val EXTRA_COMREF = "comref"
        private const val EXTRA_DESCRIPTION = "description"
        private const val EXTRA_IMAGE_URL = "imageUrl"

        private const val EXTRA_DEALERS = "dealers"

        /**
         * Puts every input into the arguments Bundle so the fragment can be rebuilt from it;
         * dealers are stored with putSerializable, which is why the parameter is an ArrayList
         * rather than a List.
         */
        fun newInstance(comref: String, description: String?, imageUrl: String?, dealers: ArrayList<DealerResponse>): CommerceConnectorFragment {
            val fragment = CommerceConnectorFragment()

            fragment.arguments = Bundle()
            fragment.arguments?.run {
                putString(EXTRA_COMREF, comref)
                putString(EXTRA_DESCRIPTION, description)
                putString(EXTRA_IMAGE_URL, imageUrl)
                putSerializable(EXTRA_DEALERS, dealers)
            }
            return fragment
        }

    }

    private val comref: String? by lazy { arguments?.getString(EXTRA_COMREF) }
    private val description: String? by lazy { arguments?.getString(EXTRA_DESCRIPTION) }
    private val imageUrl: String? by lazy { arguments?.getString(EXTRA_IMAGE_URL) }
    /**
     * Needs the fragment to be built by newInstance: the cast result is non-nullable, so first
     * access throws when the dealers entry is absent.
     */
    private val dealers: ArrayList<DealerResponse> by lazy { arguments?.getSerializable(EXTRA_DEALERS) as ArrayList<DealerResponse> }

    override fun getScreenName(): Page {
        return Page.PAGE_COMMERCE_CONNECTOR
    }

    /**
     * Created along with the fragment, before any arguments are read, and reused for the
     * fragment's lifetime.
     */
    private val adapter = CommerceConnectorAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.commerce_connector_buy_online)
        setDisplayHomeAsUpEnabled()

        // this.view is the view just created, so the non-null assertions hold while onViewCreated
        // runs.
        Sydalio.setText(this.view!!.findViewById<TextView>(R.id.commerceRef), comref)
        this.view!!.findViewById<ImageView>(R.id.commerceImage).loadImage(imageUrl)
        Sydalio.setText(this.view!!.findViewById<TextView>(R.id.commerceDescription), description)

        // Data and click listener are set before the adapter is attached to the RecyclerView
        // below.
        adapter.refresh(dealers)
        adapter.setClickListener(this::itemClicked)

        this.view!!.findViewById<RecyclerView>(R.id.commerceList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The qualified this selects the fragment's adapter, because a plain adapter inside
            // apply refers to the RecyclerView's own property.
            adapter = this@CommerceConnectorFragment.adapter
        }
    }

    /**
     * If the fragment has no context, the browser is not opened, but the event is still tracked.
     */
    private fun itemClicked(dealer: DealerResponse) {
        context?.startBrowser(dealer.product.buyUrl)
        trackDealer(dealer.product.buyUrl)
    }

    /**
     * Logs under the buy-online dealer category with the view action, passing the URL as the
     * event's value.
     */
    private fun trackDealer(url: String) {
        trackEvent(Category.BUY_ONLINE_DEALER, Action.VIEW, url)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_commerce_connector
    }
}

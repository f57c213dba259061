/*
 * Supplies the retailer pager with one or two pages: a dealer list built from the given dealers
 * and, only when search is enabled, a search page keyed by commRef. Page titles come from a fixed
 * two-entry list read through Sydalio when the adapter is built.
 */
package com.welvibex.torvaTro.product.commerceConnector

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.product.commerceConnector.list.CommerceConnectorFragment
import com.welvibex.torvaTro.product.commerceConnector.search.CommerceConnectorSearchFragment
import com.welvibex.torvaTro.widget.CleverFragmentStatePagerAdapter
import com.welvibex.qrcode.tocase.R

class CommerceConnectorPagerAdapter (
    fm: FragmentManager,
    private val commRef: String,
    private val dealers: ArrayList<DealerResponse>,
    private val isSearchEnabled: Boolean
)
    : CleverFragmentStatePagerAdapter(fm) {

    /**
     * Always holds both titles, while getCount limits positions to 0 or 0..1, so index 1 is used
     * only when search is enabled.
     */
    private val pagerList: List<String> = listOf(
        Sydalio.getString(R.string.commerce_connector_all_retailers, "All retailers"),
        Sydalio.getString(R.string.commerce_connector_search_retailers, "Search retailers")
    )

    override fun getCount(): Int {
        return if (isSearchEnabled) { 2 } else { 1 }
    }

    /**
     * Builds a new fragment for each position it is asked for, and any position other than 0 or 1
     * throws.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CommerceConnectorFragment.newInstance(dealers)
            1 -> CommerceConnectorSearchFragment.newInstance(commRef)
            else -> throw IllegalArgumentException("Unknown position !")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pagerList[position]
    }
}

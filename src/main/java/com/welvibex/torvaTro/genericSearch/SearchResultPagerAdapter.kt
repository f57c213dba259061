/*
 * Supplies the pages of a search result pager: offers, products and documents tabs, plus an FAQ
 * tab when the user has FAQ enabled. Each page pairs a Tab with a factory that builds its fragment
 * for the search text. The pager asks getItem for new fragments, and instantiateItem and
 * destroyItem keep a map of the live ones so callers can reach them by position.
 */
package com.welvibex.torvaTro.genericSearch

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.catalog.document.DocumentsFragment
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.faq.faqList.FAQListFragment
import com.welvibex.torvaTro.genericSearch.result.products.ProductsSearchResultFragment
import com.welvibex.torvaTro.genericSearch.result.ranges.RangesSearchResultFragment
import com.welvibex.qrcode.tocase.R

class SearchResultPagerAdapter(
    m: FragmentManager,
    userManager: UserManager,
    val context: Context,
    val searchText: String
) : FragmentStatePagerAdapter(m) {
    /**
     * Insertion order is the page order. A factory runs only when the pager needs a new fragment,
     * not at construction.
     */
    private val pagerList = mutableListOf<Pair<Tab, () -> Fragment>>()
    /**
     * Holds only the fragments that are currently attached. An entry is removed when the pager
     * destroys its page.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()

    init {
        pagerList.add(
            Tab(
                title = context.getString(R.string.my_products_offers_filter),
                label =  AnalyticConstants.Label.OFFERS,
                event55 = A55Event.SearchFilter.Offers()
            ) to { RangesSearchResultFragment.newInstance(searchText) }
        )
        pagerList.add(
            Tab(
                title = context.getString(R.string.my_products_products_filter),
                label = AnalyticConstants.Label.PRODUCTS,
                event55 = A55Event.SearchFilter.Products()
            ) to { ProductsSearchResultFragment.newInstance(searchText) }
        )
        pagerList.add(
            Tab(
                title = context.getString(R.string.title_DOCS),
                label = AnalyticConstants.Label.DOCUMENTS,
                event55 = A55Event.SearchFilter.Documents()
            ) to { DocumentsFragment.newInstance(searchText) }
        )
        // The FAQ tab is added last, so the count is three or four and the positions of the other
        // tabs never shift.
        if (userManager.isFAQEnabled) {
            pagerList.add(
                Tab(
                    title = context.getString(R.string.title_FAQ),
                    label = AnalyticConstants.Label.FAQS,
                    event55 = A55Event.SearchFilter.Faqs()
                ) to {
                    FAQListFragment.newInstance(
                        searchText,
                        FAQType.GENERIC_SEARCH_FAQ
                    )
                }
            )
        }
    }

    override fun getCount(): Int {
        return pagerList.size
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment. The base class's instantiateItem decides when to call
        // it.
        return pagerList[position].second.invoke()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Caches the object the base class actually returns, which may be a fragment it already
        // held rather than a new one from getItem.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentCache[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentCache.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Returns null for positions that the pager has not instantiated or has already destroyed.
     */
    fun getFragment(position: Int): Fragment? {
        return fragmentCache[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pagerList[position].first.title
    }


    /**
     * Reads from the same list index as the title, so the label, event and title stay aligned with
     * the page order.
     */
    fun getPageAnalyticLabel(position: Int):  AnalyticConstants.Label {
        return pagerList[position].first.label
    }

    fun getPageAnalyticsEvent55(position: Int):  A55Event {
        return pagerList[position].first.event55
    }


}

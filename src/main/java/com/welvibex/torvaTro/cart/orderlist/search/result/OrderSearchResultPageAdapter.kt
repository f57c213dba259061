/*
 * Pages one search-results fragment per order search type, in list order. All pages share the same
 * search text, business unit and temporary account, and each tab is titled from its type's string
 * resource.
 */
package com.welvibex.torvaTro.cart.orderlist.search.result

import android.content.Context
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.cart.orderlist.OrderSearchType

class OrderSearchResultPageAdapter(
        private val context: Context,
        fragmentManager: FragmentManager,
        private val orderSearchTypeList: List<OrderSearchType>,
        private val searchText: String,
        private val businessUnit: String?,
        private val temporaryAccount: TemporaryAccount?
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return orderSearchTypeList.size
    }

    /**
     * Builds a new fragment for the type at this position; the state pager adapter decides when to
     * call this again.
     */
    override fun getItem(position: Int): OrderSearchResultsFragment {
        return OrderSearchResultsFragment.newInstance(orderSearchTypeList[position], searchText, businessUnit, temporaryAccount)
    }

    /**
     * Uses indexOf, so a null or unlisted type yields -1 rather than a valid tab index.
     */
    fun getPositionByType(orderSearchType: OrderSearchType?): Int {
        return orderSearchTypeList.indexOf(orderSearchType)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val stringNoDefaultValue: String = Sydalio.getStringNoDefaultValue(context, orderSearchTypeList[position].stringId)
        return stringNoDefaultValue
    }
}

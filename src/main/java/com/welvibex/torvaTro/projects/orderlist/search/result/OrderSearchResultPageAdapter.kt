/*
 * Supplies one results fragment per search type for a tabbed pager. The page count, titles and
 * fragment creation all index the same type list. Every page gets the same search text, business
 * unit and temporary account, so only the search type differs between tabs.
 */
package com.welvibex.torvaTro.projects.orderlist.search.result

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.projects.orderlist.OrderSearchType

class OrderSearchResultPageAdapter(private val context: Context, fragmentManager:FragmentManager,
                                    private val orderSearchTypeList: List<OrderSearchType>,
                                    private val searchText: String,
                                    private val businessUnit:String?,
                                    private val temporaryAccount: TemporaryAccount?)
                                    :FragmentStatePagerAdapter(fragmentManager){



    override fun getCount(): Int {
        return orderSearchTypeList.size
    }

    override fun getItem(position: Int): OrderSearchResultsFragment {
        return OrderSearchResultsFragment.newInstance( orderSearchTypeList[position], searchText,businessUnit, temporaryAccount)
    }
    /**
     * Returns -1 when the type is absent, since indexOf finds no match; if a type appears twice,
     * the first position wins.
     */
    fun getPositionByType(orderSearchType: OrderSearchType): Int {
        return orderSearchTypeList.indexOf(orderSearchType)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(orderSearchTypeList[position].stringId)
    }
}

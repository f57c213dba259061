/*
 * Supplies the ViewPager2 result tabs. It creates one fragment for each ResultCategory in the
 * given list, in list order, and the page count equals the list size.
 */
package com.se.module.sesearch.ui.resultPage

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.documents.SEDocumentsTabFragment
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.faqs.SEFAQsTabFragment
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.products.SEProductTabFragment
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.ranges.SERangesTabFragment

internal class SESearchResultsPagerAdapter (fragment: Fragment, private val tabs: List<ResultCategory>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position is passed to each tab fragment. A category other than the four handled here
        // throws IllegalStateException through error().
        return when (tabs[position]) {
            ResultCategory.PRODUCT -> SEProductTabFragment.createInstance(position)
            ResultCategory.RANGE -> SERangesTabFragment.createInstance(position)
            ResultCategory.DOCUMENT -> SEDocumentsTabFragment.createInstance(position)
            ResultCategory.FAQS -> SEFAQsTabFragment.createInstance(position)
            else -> error("Not supported type")
        }
    }
}

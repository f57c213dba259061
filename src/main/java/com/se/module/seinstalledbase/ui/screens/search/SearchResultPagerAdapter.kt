/*
 * Builds one search-result listing fragment each for project, SWB and device, all for the same
 * search text, and serves them as pager tabs. Page titles put the category's display name over a
 * fixed "(0)". Each time the pager requests a page, getItem sets the hosting activity as that
 * fragment's callback, which requires the host to be a GlobalSearchActivity.
 */
package com.se.module.seinstalledbase.ui.screens.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

import com.se.module.seinstalledbase.models.GlobalSearchType
import com.se.module.seinstalledbase.ui.screens.search.tabs.SearchResultListingFragment

class SearchResultPagerAdapter(searchText: String, private val fa: FragmentActivity) : FragmentStatePagerAdapter(fa.supportFragmentManager) {

    /**
     * The list order fixes the tab positions, 0 project, 1 SWB, 2 device, and must match the cases
     * in getPageTitle.
     */
    private val searchResultPagerFragments = listOf(
        SearchResultListingFragment.newInstance(
            GlobalSearchType.PROJECT,
            searchText
        ), SearchResultListingFragment.newInstance(
            GlobalSearchType.SWB,
            searchText
        ), SearchResultListingFragment.newInstance(GlobalSearchType.DEVICE, searchText)
    )

    override fun getCount(): Int = searchResultPagerFragments.size

    override fun getPageTitle(position: Int): CharSequence? {

        return when (position) {
            // The newline puts the count on a second title line; this method always gives "(0)".
            0 -> "${fa.resources.getString(GlobalSearchType.PROJECT.displayName())}\n(0)"
            1 -> "${fa.resources.getString(GlobalSearchType.SWB.displayName())}\n(0)"
            2 -> "${fa.resources.getString(GlobalSearchType.DEVICE.displayName())}\n(0)"
            else -> null
        }
    }

    override fun getItem(position: Int): Fragment {

        searchResultPagerFragments[position].apply {
            // The cast throws ClassCastException if the FragmentActivity passed in is not a
            // GlobalSearchActivity; the callback is set again on every getItem call for that
            // position.
            setSEInstalledBaseSearchCallback(fa as GlobalSearchActivity)
        }

        return searchResultPagerFragments[position]
    }

    /**
     * Returns the instance created in the constructor; positions outside 0..2 throw
     * IndexOutOfBoundsException.
     */
    fun getSearchResultPagerFragment(position: Int) = searchResultPagerFragments[position]
}

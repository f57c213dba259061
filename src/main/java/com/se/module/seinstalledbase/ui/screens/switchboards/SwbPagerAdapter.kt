/*
 * Supplies the two listing fragments for the switchboard pager, pending at position 0 and
 * manufactured at position 1, both for the same site. The list starts with newly created
 * fragments; instantiateItem replaces each entry with the fragment the state adapter actually
 * attaches, which can be a restored instance, so getSwbPagerFragment returns the live one. Both
 * getItem and instantiateItem hand the tab callback to the fragment, so restored fragments also
 * report their counts.
 */
package com.se.module.seinstalledbase.ui.screens.switchboards

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetType

/**
 * SwbPagerAdapter
 *
 * The class is used for creating fragments and assigning data to it which contains information related to assets
 */
class SwbPagerAdapter(
    val context: Context,
    siteId: String,
    private val assetType: AssetType,
    private val tabCallback: SEInstalledBaseTabCallback?,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    /**
     * The order must match getPageTitle and the tab indices used in
     * SwbFragment.onAssetTabCountChange.
     */
    private val swbPagerFragments: MutableList<SwbListingFragment> = mutableListOf(
            SwbListingFragment.newInstance(siteId, AssetStatus.PENDING),
            SwbListingFragment.newInstance(siteId, AssetStatus.MANUFACTURED),
    )

    override fun getCount() = swbPagerFragments.size

    /**
     * getPageTitle
     * @param position
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // Positions other than 0 and 1 get no title.
        return when (position) {
            0 -> context.resources.getString(R.string.seinstalledbase_swb_tab_inprogress)
            1 -> context.resources.getString(R.string.seinstalledbase_swb_tab_manufactured)
            else -> null
        }
    }

    /**
     *
     * The getItem function overrides the pager getItem function to provide the needed fragment for assets
     * @param position
     */
    override fun getItem(position: Int): Fragment {
        val fragment = swbPagerFragments[position]
        fragment.setOnTabCallback(tabCallback)
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast holds because getItem only returns entries of the SwbListingFragment list.
        val fragment = super.instantiateItem(container, position) as SwbListingFragment
        fragment.setOnTabCallback(tabCallback)
        swbPagerFragments[position] = fragment
        return fragment
    }

    fun getSwbPagerFragment(position: Int): SwbListingFragment{
        return swbPagerFragments[position]
    }
}

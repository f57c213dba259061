/*
 * Pages two DeviceListingFragment tabs for one site and swbId, with pending devices first and
 * manufactured second. Both fragments are built eagerly and handed out by getItem. instantiateItem
 * can return a fragment restored by the FragmentManager instead, so each instance actually placed
 * is recorded and preferred by getDevicePagerFragment. The tab callback is attached on both paths.
 */
package com.se.module.seinstalledbase.ui.screens.devices

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetType

internal class DevicePagerAdapter(
    val context: Context,
    siteId: String,
    swbId: String,
    swbStatus: AssetStatus,
    private val assetType: AssetType,
    private val tabCallback: SEInstalledBaseTabCallback?,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    private val  devicePagerFragments: List<DeviceListingFragment> = listOf(
        DeviceListingFragment.newInstance(siteId, swbId, swbStatus, AssetStatus.PENDING),
        DeviceListingFragment.newInstance(siteId, swbId, swbStatus, AssetStatus.MANUFACTURED)
    )

    /**
     * Holds one slot per tab, filled as pages are instantiated; a null slot means that page has
     * not been instantiated yet.
     */
    private val shownFragments = arrayOfNulls<DeviceListingFragment>(devicePagerFragments.size)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is DeviceListingFragment) {
            fragment.setOnTabCallback(tabCallback)
            shownFragments[position] = fragment
        }
        return fragment
    }

    override fun getCount(): Int {
        return devicePagerFragments.size
    }

    /**
     * Titles follow the order of devicePagerFragments; any position beyond the two tabs has no
     * title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.resources.getString(R.string.seinstalledbase_swb_tab_inprogress)
            1 -> context.resources.getString(R.string.seinstalledbase_device_tab_scanned)
            else -> null

        }
    }

    override fun getItem(position: Int): Fragment {
        return devicePagerFragments[position].apply { setOnTabCallback(tabCallback) }
    }

    /**
     * Falls back to the eagerly built fragment when the page has not been instantiated, so
     * positions 0 and 1 always yield a non-null fragment.
     */
    fun getDevicePagerFragment(position: Int): DeviceListingFragment {
        return shownFragments[position] ?: devicePagerFragments[position]
    }
}

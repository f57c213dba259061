package com.welvibex.torvaTro.onYourRadar.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvibex.torvaTro.base.model.onYourRadar.RadarTab
import com.welvibex.torvaTro.onYourRadar.view.OnYourRadarContentFragment

class OnYourRadarPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var activeTabs: List<RadarTab> = emptyList()

    /**
     * Update the adapter tabs dynamically
     */
    fun updateTabs(newTabs: List<RadarTab>) {
        activeTabs = newTabs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = activeTabs.size

    override fun createFragment(position: Int): Fragment {
        val tabKey = activeTabs[position].key
        return OnYourRadarContentFragment.newInstance(tabKey)
    }

    /**
     * Utilizing the key of the tab to ensure fragment persistence across adapter updates
     */
    override fun getItemId(position: Int): Long {
        // Ids come from the tab key rather than the position, so reordering tabs keeps each key's
        // fragment. Two keys with equal hash codes would share an id.
        return activeTabs[position].key.hashCode().toLong()
    }

    /**
     * This must use the same hash as getItemId, or fragments of removed tabs are kept or live ones
     * recreated.
     */
    override fun containsItem(itemId: Long): Boolean {
        return activeTabs.any { it.key.hashCode().toLong() == itemId }
    }

    /**
     * Returns the name string resource of the tab at the given position
     */
    fun getTabNameRes(position: Int): Int {
        return activeTabs[position].tabNameRes
    }
}

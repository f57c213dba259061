package com.se.module.seeasylabel.helpers

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.se.module.seeasylabel.labelsEquipmentScreenNew.EquipmentFragment
import com.se.module.seeasylabel.labelsRoomScreenNew.RoomFragment

/**
 * Class used to create and return 2 or 3 tab fragments based on whether we have
 * 'OTHER' labels or not
 * @param fm
 * @param lifecycle
 * @param location indicates which Label Tab we are showin in the VPager (Room or Equipment labels)
 */
class LabelsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val location: ModuleLabelType) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Must match createFragment: three tabs map to FREQUENT, OTHER, CUSTOMIZED, and two tabs map
     * to FREQUENT, CUSTOMIZED.
     */
    override fun getItemCount(): Int = if (hasOthersData) tabsThree.size else tabsTwo.size

    override fun createFragment(position: Int): Fragment {

        var fragment: Fragment = when (location) {
            ModuleLabelType.LOCATION -> RoomFragment()
            ModuleLabelType.APPLICATION -> EquipmentFragment()
        }
        // Position 2 exists only with three tabs, so the else branch always means CUSTOMIZED.
        when (position) {
            0 -> fragment.arguments = getBundle(TabType.FREQUENT)
            1 -> {
                if (hasOthersData)
                    fragment.arguments = getBundle(TabType.OTHER)
                else
                    fragment.arguments = getBundle(TabType.CUSTOMIZED)

            }
            else -> fragment.arguments = getBundle(TabType.CUSTOMIZED)
        }
        return fragment
    }

    /**
     * A new Bundle per fragment, so no two tabs share arguments.
     */
    private fun getBundle(tabType: TabType): Bundle {
        return Bundle().apply {
            putSerializable(TAB_TYPE_KEY, tabType)
        }
    }

}

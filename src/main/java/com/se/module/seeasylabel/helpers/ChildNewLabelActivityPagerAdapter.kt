/*
 * Supplies ViewPager2 pages for one label type, choosing the equipment or room child fragment from
 * location for every position. Each page gets its own copy of the shared bundle, tagged with a tab
 * type derived from its position. The page count is the size of tabsThree when hasOthersData is
 * set, and the size of tabsTwo otherwise.
 */
package com.se.module.seeasylabel.helpers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.se.module.seeasylabel.labelsCanada.ChildEquipmentFragment
import com.se.module.seeasylabel.labelsCanada.ChildRoomFragment

class ChildNewLabelActivityPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val location: ModuleLabelType,
    private val bundle: Bundle?,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return if (hasOthersData) tabsThree.size else tabsTwo.size
    }

    /**
     * Position 0 is FREQUENT. Position 1 is OTHER when hasOthersData is set and CUSTOMIZED
     * otherwise, and any later position is CUSTOMIZED. With hasOthersData true, positions 0, 1 and
     * 2 give FREQUENT, OTHER and CUSTOMIZED.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment =
            when (location) {
                ModuleLabelType.APPLICATION -> ChildEquipmentFragment()
                ModuleLabelType.LOCATION -> ChildRoomFragment()
            }

        // With a null bundle the fragment gets no arguments at all, so it carries no tab type
        // either.
        bundle?.let {
            fragment.arguments =
                when (position) {
                    0 ->
                        getBundle(
                            TabType.FREQUENT,
                            it,
                        )
                    1 ->
                        if (hasOthersData) {
                            getBundle(
                                TabType.OTHER,
                                it,
                            )
                        } else {
                            getBundle(
                                TabType.CUSTOMIZED,
                                it,
                            )
                        }
                    else ->
                        getBundle(
                            TabType.CUSTOMIZED,
                            it,
                        )
                }
        }

        return fragment
    }

    private fun getBundle(
        type: TabType,
        bundle: Bundle,
    ): Bundle {
        // each tab gets its own copy so the tab type of one page is not overwritten by another
        val tabBundle = Bundle(bundle)
        // The tab type is stored as a Serializable enum under the key "tab.type.key".
        tabBundle.putSerializable("tab.type.key", type)
        return tabBundle
    }
}

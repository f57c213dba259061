package com.se.module.seeasylabel.helpers

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.se.module.seeasylabel.labelsCanada.NewEquipmentFragment
import com.se.module.seeasylabel.labelsCanada.NewRoomFragment

/**
 * Class used to create and return the room and equipment fragments used in Canadian flow
 * @param fm
 * @param lifecycle
 * @param bundle with [LabelModel] data info
 */
class NewLabelActivityPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val bundle: Bundle?) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // getItemCount limits positions to 0 (rooms) and 1 (equipment).
        val fragment = if (position == 0) {
            NewRoomFragment()
        } else {
            NewEquipmentFragment()
        }

        // With no bundle, the fragments get no arguments and so no TabType.
        bundle?.let {
            when (position) {
                0 -> fragment.arguments = getBundle(TabType.FREQUENT, it)
                else -> {
                    if (hasOthersData)
                        fragment.arguments = getBundle(TabType.OTHER, it)
                    else
                        fragment.arguments = getBundle(TabType.CUSTOMIZED, it)

                }
            }

        }

        return fragment
    }


    /**
     * Copies the bundle given to the adapter, writes the tab type into the copy and returns it.
     */
    private fun getBundle(tabType: TabType, bundle: Bundle): Bundle {
        val tabBundle = Bundle(bundle)
        tabBundle.putSerializable(TAB_TYPE_KEY, tabType)

        return tabBundle
    }

}

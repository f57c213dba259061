/*
 * Supplies the two ViewPager2 pages inside a parent fragment: in-progress deliveries at position 0
 * and completed deliveries at position 1.
 */
package com.se.module.sedeliverynote.activities.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        // Any position beyond 1 falls back to the in-progress page.
        return when (position) {
            0 -> SEDeliveryNoteDeliveriesInProgressFragment.newInstance()
            1 -> SEDeliveryNoteDeliveriesCompletedFragment.newInstance()
            else -> SEDeliveryNoteDeliveriesInProgressFragment.newInstance()
        }
    }
}

package com.welvibex.torvaTro.programs.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page order follows the order of addFragment calls.
 */
internal class ProgramsViewPagerAdapter(
    fm: FragmentManager,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fm, fragmentActivity.lifecycle) {

    private var mFragmentList: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int = mFragmentList.size

    /**
     * Create fragment based on position index
     *
     * @param position adapter position
     * @return fragment objects
     */
    override fun createFragment(position: Int): Fragment {
        // Only the first two added fragments can be shown. Any position past 1 throws
        // IllegalStateException, so add no more than two.
        return when (position) {
            0 -> mFragmentList[0]
            1 -> mFragmentList[1]
            else -> throw IllegalStateException("Invalid adapter position")
        }
    }

    /**
     * Add fragment items to list
     * @param fragment fragment instance
     */
    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }
}

package com.welvibex.torvaTro.programs.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page order follows the order of addFragment calls, so the first fragment added becomes page 0.
 */
internal class ProgramsDetailsViewPagerAdapter(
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
        // IllegalStateException, so at most two fragments may be added.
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

    /**
     * Remove all fragment items from list
     */
    fun removeAllFragment() {
        // Empties the page list. A later addFragment call starts again at page 0.
        mFragmentList.clear()
    }
}

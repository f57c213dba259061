/*
 * Backs a ViewPager2 with a fixed list of fragments, showing one page per entry.
 */
package com.welvibex.torvaTro.trainings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvibex.torvaTro.base.BaseActivity

class BasicPagerAdapter(
    activity: BaseActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity as FragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance rather than building a new one, so position must be in 0
     * until fragments.size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}

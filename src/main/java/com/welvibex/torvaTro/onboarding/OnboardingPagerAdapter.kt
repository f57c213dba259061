/*
 * Supplies one OnboardingFragment per screen to a ViewPager.
 */
package com.welvibex.torvaTro.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welvibex.torvaTro.base.model.network.OnboardingScreen

class OnboardingPagerAdapter(val items: List<OnboardingScreen>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        // The pager's 0-based position becomes the 1-based position the fragment shows and
        // compares with the count.
        return OnboardingFragment.newInstance(items[position], position + 1, items.size)
    }
}

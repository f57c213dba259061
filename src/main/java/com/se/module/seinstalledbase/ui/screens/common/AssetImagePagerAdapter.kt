/*
 * Supplies a ViewPager2 with one AssetImageFragment per document reference, in list order; with
 * the default empty list it has no pages.
 */
package com.se.module.seinstalledbase.ui.screens.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class AssetImagePagerAdapter(
    private val pictureDocRefs: List<String> = emptyList(),
    fa: Fragment,
) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return pictureDocRefs.size
    }

    override fun createFragment(position: Int): Fragment {
        return AssetImageFragment.newInstance(this.pictureDocRefs[position])
    }
}

/*
 * Builds one ViewPager2 page per entry of list: page 0 is the common hub page and each later page
 * is a Wiser page; only the size of list is read.
 */
package com.se.module.seequotev2.view.fragment.switches

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.se.module.seequotev2.model.product.FdQuestion

class HubPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<String>,
    private val fdQuestions: List<FdQuestion>,
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            SEEQuoteV2HubCommonFragment()
        } else {
            val f = SEEQuoteV2HubWiserFragment()
            f.arguments = Bundle().apply {
                // Page n gets fdQuestions[n - 1], so fdQuestions needs at least list.size - 1
                // entries; with three labels, pages 1 and 2 read questions 0 and 1.
                putParcelable("SEEQuoteV2HubWiserFragment.data", fdQuestions[position - 1])
            }
            f
        }
    }
}

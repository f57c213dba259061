package com.welvibex.torvaTro.product.details.panelBuilder

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvibex.torvaTro.viewDTO.TabsModel

/**
 * Pager adapter that supplies the fragment of each product details tab
 */
class PBProductDetailsPagerAdapter(fragment: Fragment, val tabs:List<TabsModel>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size
    /**
     * Position runs from 0 until tabs.size, and each tab model supplies its own fragment.
     */
    override fun createFragment(position: Int): Fragment = tabs.get(position).fragment

}

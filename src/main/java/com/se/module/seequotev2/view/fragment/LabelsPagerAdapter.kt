/*
 * Supplies one pager page per product scope, in list order, so the page count always equals the
 * scope list size.
 */
package com.se.module.seequotev2.view.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.se.module.seequotev2.model.product.ProductScope
import com.se.module.seequotev2.view.fragment.switches.SEEQuoteV2SwitchesSocketFragment

class LabelsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val list: List<ProductScope>) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment =
        when (list[position].productScopeId) {
            1 -> SEEQuoteV2SwitchBoardFragment()
            2 -> SEEQuoteV2SwitchesSocketFragment()
            else -> SEEQuoteV2CommunicationBoxesFragment()
        }
}

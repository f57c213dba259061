/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels

}

/*
 * Wraps one fixed fragment as a function returning it on every call.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

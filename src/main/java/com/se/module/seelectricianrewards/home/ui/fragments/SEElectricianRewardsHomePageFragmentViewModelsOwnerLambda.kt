/*
 * Returns the captured fragment itself, which lets the fragment act as its own view model store
 * owner.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.fragment.app.Fragment

internal class SEElectricianRewardsHomePageFragmentViewModelsOwnerLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    public override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Returns the host activity's default ViewModel factory, read on each call through
 * requireActivity, which throws if the fragment is unattached.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class SEElectricianRewardsHomePageFragmentActivityFactoryLambda(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

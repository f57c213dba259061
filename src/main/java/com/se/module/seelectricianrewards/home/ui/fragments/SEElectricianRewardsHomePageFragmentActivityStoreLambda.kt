/*
 * Returns the host activity's ViewModelStore, so view models are shared at activity scope; the
 * fragment must be attached.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class SEElectricianRewardsHomePageFragmentActivityStoreLambda(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

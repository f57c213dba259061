/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call resolves the owner, and
 * later calls reuse it.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SEElectricianRewardsHomePageFragmentViewModelsStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

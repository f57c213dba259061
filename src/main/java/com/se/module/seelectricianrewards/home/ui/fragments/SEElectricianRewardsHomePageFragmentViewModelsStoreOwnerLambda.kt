/*
 * Calls the wrapped owner producer on every invocation and does not cache the owner it returns.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class SEElectricianRewardsHomePageFragmentViewModelsStoreOwnerLambda(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}

/*
 * Supplies CreationExtras for a view model whose owner is resolved lazily. The optional producer's
 * non-null result wins. Otherwise the owner's default extras are used, or CreationExtras.Empty
 * when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SEElectricianRewardsHomePageFragmentViewModelsExtrasLambda(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras? = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        } else {
            // The lazy owner is read only on this branch, so a producer that returns extras avoids
            // resolving the owner here.
            val owner: ViewModelStoreOwner = ownerDelegate.value
            creationExtras =
                ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
                    ?: CreationExtras.Empty
            return creationExtras
        }
    }
}

/*
 * Supplies CreationExtras for a view model lookup. A non-null result from the caller's producer
 * wins. Otherwise it returns the owner's default extras, or CreationExtras.Empty when the owner
 * has no default factory.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = extrasProducer?.invoke()
        return when {
            extras != null -> extras
            else -> {
                // The lazy owner is resolved only on this fallback path.
                val owner = ownerDelegate.value
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            }
        }
    }

}

/*
 * Chooses the CreationExtras for a view model: the caller's producer if set, otherwise the
 * defaults of the lazily resolved owner.
 */
package com.se.module.seelectricianrewards.additional.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when no producer is given; owners without a default factory
        // yield CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value
            .let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty }
    }
}

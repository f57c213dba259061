/*
 * Chooses CreationExtras for view model creation from a supplied producer, then the owner's
 * defaults, then none.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * delegate to provide creation extras required to view model creation
 */
class OwnerCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Reading ownerDelegate.value creates the lazy owner; an owner without default extras
            // yields Empty.
            return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        }
    }

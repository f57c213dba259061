/*
 * Supplies the factory for view model creation, taking the owner's default factory when it has one
 * and the fragment's otherwise.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * delegate to provider view model factory for creating viewModels
 */
class OwnerFactoryProducer(
        private val fragment: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Owners that lack a default factory fall back to the fragment's; reading
            // ownerDelegate creates the lazy owner.
            return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
        }
    }

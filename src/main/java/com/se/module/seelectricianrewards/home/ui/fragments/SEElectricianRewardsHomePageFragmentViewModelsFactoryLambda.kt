/*
 * Chooses the ViewModel factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner offers one and falls back to the fragment's default factory otherwise.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class SEElectricianRewardsHomePageFragmentViewModelsFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        var factory: ViewModelProvider.Factory?
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // Example: a plain ViewModelStoreOwner without defaults makes the safe cast yield null, so
        // the fragment's factory is returned.
        factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (factory == null) {
            factory = fragment.defaultViewModelProviderFactory
        }
        return factory
    }
}

/*
 * Picks the ViewModelProvider.Factory to use. It takes the owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, and otherwise the given fragment's default
 * factory. Reading ownerDelegate.value resolves the lazy owner on the first call.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }

}

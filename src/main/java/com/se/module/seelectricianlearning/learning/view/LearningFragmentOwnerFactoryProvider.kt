/*
 * Picks the ViewModel factory for a lazily resolved owner on each invoke: the owner's own default
 * factory when it offers one, otherwise the fragment's default factory.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LearningFragmentOwnerFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = owner.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        } else {
            // A plain ViewModelStoreOwner without defaults lands here.
            return fragment.defaultViewModelProviderFactory
        }
    }

}

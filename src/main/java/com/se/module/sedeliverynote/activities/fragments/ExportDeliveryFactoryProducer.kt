/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, taking the owner's default
 * factory when it offers one.
 */
package com.se.module.sedeliverynote.activities.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExportDeliveryFactoryProducer(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // There is no caller-supplied factory here; the fragment's default factory is used only
        // when the owner does not implement HasDefaultViewModelProviderFactory.
        return (if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory else thisViewModels.defaultViewModelProviderFactory)
    }
}

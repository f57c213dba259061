/*
 * Gives fragments and activities a lazily created ViewModel of type T, built by a Factory that
 * gets the host as saved-state owner plus the caller's create lambda. Nothing is built until the
 * returned Lazy is first read, and the instance is kept in the host's ViewModelStore.
 */
package com.welvibex.torvaTro.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

inline fun <reified T : ViewModel> Fragment.lazyViewModel(
    noinline create: (SavedStateHandle) -> T
): Lazy<T> {
    // The cast always succeeds because Fragment implements SavedStateRegistryOwner.
    val factoryProducer = { Factory(this as SavedStateRegistryOwner, create) }
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    // Resolved once without synchronization.
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    // Extras fall back to CreationExtras.Empty when the owner offers no default factory.
    return createViewModelLazy(
        T::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer
    )
}

inline fun <reified T : ViewModel> AppCompatActivity.lazyViewModel(
    noinline create: (SavedStateHandle) -> T
): Lazy<T> {
    val factoryProducer = { Factory(this as SavedStateRegistryOwner, create) }
    // The activity is its own store owner, so its store and default extras are read directly.
    return ViewModelLazy(
        T::class,
        { viewModelStore },
        factoryProducer,
        { defaultViewModelCreationExtras }
    )
}

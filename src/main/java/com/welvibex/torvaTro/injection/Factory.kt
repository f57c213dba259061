/*
 * Wraps a lambda as an androidx saved-state ViewModel factory, building each ViewModel from the
 * SavedStateHandle that the framework supplies.
 */
package com.welvibex.torvaTro.injection

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class Factory<out VM : ViewModel>(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    private val create: (SavedStateHandle) -> VM
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast is unchecked because T is erased. A mismatched class fails where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return create(handle) as T
    }
}

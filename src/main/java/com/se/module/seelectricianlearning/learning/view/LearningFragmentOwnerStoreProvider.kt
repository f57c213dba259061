/*
 * Supplies the ViewModelStore of a lazily resolved owner; the first read of the lazy value
 * resolves that owner.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LearningFragmentOwnerStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}

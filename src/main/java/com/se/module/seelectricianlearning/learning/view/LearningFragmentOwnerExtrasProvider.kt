/*
 * Supplies creation extras for a lazily resolved owner. A non-null producer result wins. Otherwise
 * the owner is resolved and its default extras are used, falling back to empty extras.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LearningFragmentOwnerExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducerRes = extrasProducer?.invoke()
        if (extrasProducerRes == null) {
            // Fall back to the owner's default extras, or empty extras if it provides none
            val owner = owner.value
            if (owner is HasDefaultViewModelProviderFactory) {
                return owner.defaultViewModelCreationExtras
            } else {
                return CreationExtras.Empty
            }
        } else {
            return extrasProducerRes
        }
    }
}

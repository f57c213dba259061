/*
 * Gives the ViewModelStore of a lazily resolved owner.
 */
package com.se.module.sedeliverynote.activities.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExportDeliveryStoreProducer(private val ownerDelegate:Lazy<ViewModelStoreOwner>): Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first call resolves the lazy owner; later calls reuse that same owner and so reach
        // the same store.
        return ownerDelegate.value.viewModelStore
    }
}

/*
 * Produces the CreationExtras for a view model lookup: a caller's extras win, then the owner's
 * default extras, then empty extras.
 */
package com.se.module.sedeliverynote.activities.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExportDeliveryExtrasProducer(private val extrasProducer: (()-> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is only read when the explicit producer is absent or returns null.
        return extrasProducer?.invoke() ?: (if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty)
    }
}

/*
 * Narrows an untyped owner producer to a ViewModelStoreOwner producer.
 */
package com.se.module.sedeliverynote.activities.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExportDeliveryOwnerProducer(private val ownerProducer: () -> Any): Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException when the produced object is not a ViewModelStoreOwner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

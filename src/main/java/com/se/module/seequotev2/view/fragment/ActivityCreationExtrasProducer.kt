/*
 * Supplies ViewModel creation extras for a fragment by returning the optional producer's result,
 * or the host activity's default creation extras when the producer is absent or yields null.
 */
package com.se.module.seequotev2.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override
    fun invoke(): CreationExtras {
        val extrasCallback = extrasProducer?.invoke()
        if (extrasCallback != null) {
            return extrasCallback
        }
        // requireActivity throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Supplies ViewModel creation extras, preferring a non-null result from the optional producer and
 * otherwise using the host activity's default extras.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LearningFragmentActivityExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducerRes = extrasProducer?.invoke()
        if (extrasProducerRes == null) {
            // requireActivity throws if the fragment is not attached when this is invoked.
            return fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            return extrasProducerRes
        }
    }

}

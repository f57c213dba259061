/*
 * Wraps an owner-producing lambda as a Function0, calling it anew on each invoke and returning the
 * owner it yields.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.lifecycle.ViewModelStoreOwner

class LearningFragmentOwnerFromProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}

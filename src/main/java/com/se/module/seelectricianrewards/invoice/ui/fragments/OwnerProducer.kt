package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * delegate to get viewModelStore owner for creation of viewmodel
 */
class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            // Calls ownerProducer on every invoke; the result is not cached here.
            return ownerProducer()
        }
    }

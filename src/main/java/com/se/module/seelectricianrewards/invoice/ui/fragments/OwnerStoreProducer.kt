package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * delegate to get view model store required to view model provider
 */
class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Reading value creates the lazy owner on the first call, then reuses it.
            return ownerDelegate.value.viewModelStore
        }
    }

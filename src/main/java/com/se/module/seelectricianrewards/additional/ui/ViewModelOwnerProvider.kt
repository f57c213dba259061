/*
 * Forwards to the wrapped owner producer on every call, with no caching of its own.
 */
package com.se.module.seelectricianrewards.additional.ui

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

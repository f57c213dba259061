/*
 * Forwards to the wrapped producer, calling it anew on each invoke, so no owner is cached here.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

/*
 * Each invoke calls the given producer again; the owner is not cached here.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}

/*
 * Returns the view model store of the lazily resolved owner. The first call triggers the owner
 * lookup, and later calls reuse that owner.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}

/*
 * Keeps a quantity and a unit price for a gift as LiveData. Callers see them read-only and change
 * them only through the two update methods.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PhyGiftViewModel : ViewModel() {
    /**
     * Holds no value until the first update call. Updates use setValue, so they must run on the
     * main thread.
     */
    private val _quantity = MutableLiveData<Int>()
    private val _unitPrice = MutableLiveData<Int>()

    val quantity: LiveData<Int> get() = _quantity
    val unitPrice: LiveData<Int> get() = _unitPrice

    fun updateQuantity(qty: Int) {
        _quantity.value = qty
    }

    fun updateUnitPrice(amount: Int) {
        _unitPrice.value = amount
    }
}

/*
 * Fetches transfer information for a retailer cart and exposes the outcome as observable state.
 * loadCartTransferInfo builds the request and runs it through cartTransfer's load in
 * viewModelScope, so observers read a Result.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartRetailers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.CartRequest
import com.telbelia.CartTransferRequest
import com.telbelia.CartTransferResponse
import com.telbelia.ProductRepository
import com.welvibex.torvaTro.base.model.network.DealersProduct
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.Result

class CartRetailersViewModel @AssistedInject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Begins as success(null), so a null response looks the same as not loaded yet.
     */
    val cartTransfer = LoadableLiveData<Result<CartTransferResponse?>>(Result.success(null))

    fun loadCartTransferInfo(retailerCartId: String, dealersProduct: List<DealersProduct>) {
        cartTransfer.load(viewModelScope) {
            // runCatching turns any exception here into Result.failure instead of letting it
            // escape.
            return@load runCatching {
                val listCartRequest = mutableListOf<CartRequest>()
                dealersProduct.forEach { p ->
                    listCartRequest.add(CartRequest(p.productId, p.quantity ?: 0))
                }
                val cartTransferRequest = CartTransferRequest(retailerCartId, listCartRequest)
                productRepository.getCartTransferInfo(cartTransferRequest)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): CartRetailersViewModel
    }
}

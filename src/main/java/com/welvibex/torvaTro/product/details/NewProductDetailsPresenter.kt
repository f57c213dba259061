package com.welvibex.torvaTro.product.details

import kotlinx.coroutines.launch

class NewProductDetailsPresenter:BaseBasketPresenter() {
	fun updateQuantity(quantity : Int, productId : String){
		launch {
			// runCatching swallows any failure from the basket call, so the badge refresh below is
			// then skipped.
			kotlin.runCatching {
				mainRepository.basketRepository.apply {
					// A quantity of zero removes the product from the basket
					if (quantity == 0) this@apply.removeProduct(productId)
					else this@apply.updateQuantityOfProduct(quantity, productId)
				}
				updateBadgeBasket()
			}
		}
	}
}

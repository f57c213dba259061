/*
 * Stores a product in the basket with its quantity raised by one, then refreshes the basket badge.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

internal suspend fun PBProductDetailsViewModel.addProductToBasketAction(captured: Product, product: Product?) = kotlin.run {
    var mProduct = captured

    // A null product gives quantity 1; otherwise its quantity plus one, e.g. 2 becomes 3.
    mProduct = mProduct.copy(quantity = if (product == null) 1 else product.quantity + 1)

    basketRepository.addProduct(mProduct)

    kotlinx.coroutines.flow.flowOf(Unit)
        .collectLatest {
            updateBadgeBasket()
        }
}

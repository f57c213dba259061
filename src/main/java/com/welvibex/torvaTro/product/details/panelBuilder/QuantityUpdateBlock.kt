/*
 * Pushes one product's quantity change to the basket repository, then asks the view model to
 * refresh its basket badge.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

internal class QuantityUpdateBlock(
    private val quantity: Int,
    private val model: PBProductDetailsViewModel,
    private val productId: String
) {
    // Failures are caught and discarded.
    suspend operator fun invoke() {
        runCatching {
            // A quantity of zero removes the product rather than storing zero.
            if (quantity == 0)
                model.basketRepository.removeProduct(productId)
            else
                model.basketRepository.updateQuantityOfProduct(quantity, productId)

            // This refresh is skipped if the repository call throws.
            flowOf(Unit)
                .collectLatest(QuantityUpdatedCollector(model)::invoke)
        }
    }
}

/*
 * Turns each emitted Unit signal into a refresh of the view model's basket badge.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

internal class QuantityUpdatedCollector(
    private val model: PBProductDetailsViewModel
) {
    suspend operator fun invoke(value: Unit) = model.updateBadgeBasket()
}

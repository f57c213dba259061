/*
 * Writes each basket count it receives straight into the view model's basket count state.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

internal class BadgeBasketCollector(
    private val model: PBProductDetailsViewModel
) {
    suspend operator fun invoke(count: Int) {
        model._basketCount.value = count
    }
}

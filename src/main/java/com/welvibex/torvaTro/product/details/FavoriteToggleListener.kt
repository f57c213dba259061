/*
 * Adapts a function-typed product callback, forwarding each product to the fragment's favorite
 * toggle.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.model.Product

class FavoriteToggleListener(private val receiver: NewProductDetailsFragment) : (Product) -> Unit {
    override fun invoke(product: Product) {
        receiver.toggleFav(product)
    }
}

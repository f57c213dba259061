/*
 * Adds a product to the favorites store or removes it, and ignores any error the store throws.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.model.Product

suspend fun NewProductDetailsPresenter.toggleFavoriteProduct(product: Product) {
    try {
        // isFavorite is read as the wanted state, so false removes the product and true adds it.
        if (!product.isFavorite) {
            favDataStore.removeFavoriteProduct(product)
        } else {
            favDataStore.addFavoriteProduct(product)
        }
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

/*
 * Mirrors the product's isFavorite flag into favoriteDataStore, removing the product when false
 * and adding it when true.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product

internal suspend fun PBProductDetailsViewModel.persistFavorite(product: Product) {
    try {
        if (!product.isFavorite)
            favoriteDataStore.removeFavoriteProduct(product)
        else
            favoriteDataStore.addFavoriteProduct(product)
    } catch (t: Throwable) {
        // Failures are ignored.
    }
}

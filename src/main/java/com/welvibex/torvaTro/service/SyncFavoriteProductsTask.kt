/*
 * Feeds the database's favorite-product DAO into SyncCatalogWorkManager's syncFavoriteProducts
 * routine, as a suspend extension.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

internal suspend fun SyncCatalogWorkManager.syncFavoriteProductsTask(database: TorvaTroDatabase) {
    syncFavoriteProducts(database.favoriteProductDao())
}

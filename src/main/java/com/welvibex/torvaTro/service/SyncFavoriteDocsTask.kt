/*
 * Feeds the database's favorite-docs DAO into SyncCatalogWorkManager's syncFavoriteDocs routine.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

internal suspend fun SyncCatalogWorkManager.syncFavoriteDocsTask(database: TorvaTroDatabase) {
    syncFavoriteDocs(database.favoriteDocsDao())
}

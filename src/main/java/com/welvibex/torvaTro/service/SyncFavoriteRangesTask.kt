/*
 * Feeds the database's favorite-range DAO into SyncCatalogWorkManager's syncFavoriteRanges
 * routine.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

internal suspend fun SyncCatalogWorkManager.syncFavoriteRangesTask(database: TorvaTroDatabase) {
    syncFavoriteRanges(database.favoriteRangeDao())
}

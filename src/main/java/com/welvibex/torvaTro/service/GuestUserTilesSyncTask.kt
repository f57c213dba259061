/*
 * Guest-user tiles sync that runs the sync on the features DAO, then notifies ACTION_SYNC_TILES.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

/**
 * Dodatno sinhroniziraj još tijekom sinhronizacije za neprijavljeničke goste
 */
suspend fun guestUserTilesSyncTask(manager: SyncCatalogWorkManager, db: TorvaTroDatabase) {
    try {
        manager.syncTiles(db.featuresDao())
        manager.notifyAction(SyncCatalogWorkManager.ACTION_SYNC_TILES)
    } catch (ex: Throwable) {
        // Every Throwable, cancellation included, goes to syncErrorHandling rather than being
        // rethrown.
        manager.syncErrorHandling("syncTiles", ex)
    }
}

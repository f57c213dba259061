/*
 * Guest-user recommended-apps sync that runs the sync, then its notification, and does not rethrow
 * failures.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

/**
 * Dodatno sinhroniziraj još tijekom sinhronizacije za neprijavljeničke goste
 */
suspend fun guestUserRecommendedAppsSyncTask(manager: SyncCatalogWorkManager, db: TorvaTroDatabase) {
    try {
        manager.syncRecommendedApps(db.recommendedAppDao())
        // Reached only when the sync returns normally.
        manager.notifyAction(SyncCatalogWorkManager.ACTION_SYNC_RECOMMENDED_APPS)
    } catch (ex: Throwable) {
        // Every Throwable, cancellation included, goes to syncErrorHandling with the operation
        // name.
        manager.syncErrorHandling("syncRecommendedApps", ex)
    }
}

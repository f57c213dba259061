/*
 * Runs the recommended-apps sync on the database's DAO, then notifies its action; if the sync
 * throws, no notification is sent.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

suspend fun additionalDataRecommendedAppsSyncTask(manager: SyncCatalogWorkManager, db: TorvaTroDatabase) {
    manager.syncRecommendedApps(db.recommendedAppDao())
    manager.notifyAction(SyncCatalogWorkManager.ACTION_SYNC_RECOMMENDED_APPS)
}

/*
 * Hands the database's favorite-FAQ DAO to the manager's sync, with no notification afterwards.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

suspend fun additionalDataFavoriteFaqSyncTask(manager: SyncCatalogWorkManager, db: TorvaTroDatabase) {
    manager.syncFavoriteFAQs(db.favoriteFAQDao())
}

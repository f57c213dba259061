/*
 * Runs the additional-services sync on the database's DAO, then notifies its action; if the sync
 * throws, no notification is sent.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

suspend fun additionalDataServicesSyncTask(manager: SyncCatalogWorkManager, db: TorvaTroDatabase) {
    manager.syncAdditionalServices(db.additionalServiceDao())
    manager.notifyAction(SyncCatalogWorkManager.ACTION_SYNC_ADDITIONAL_SERVICES)
}

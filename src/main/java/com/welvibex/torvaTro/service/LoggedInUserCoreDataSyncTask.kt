package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

/**
 * Za prijavljenog korisnika pokreni sinhronizaciju osnovnih podataka.
 */
suspend fun loggedInUserCoreDataSyncTask(manager: SyncCatalogWorkManager, database: TorvaTroDatabase) {
    // Nothing is caught here; exceptions from syncCoreData reach the caller.
    manager.syncCoreData(database)
}

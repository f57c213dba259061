package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

/**
 * Za prijavljenog korisnika pokreni sinhronizaciju dodatnih podataka.
 */
suspend fun loggedInUserAdditionalDataSyncTask(manager: SyncCatalogWorkManager, database: TorvaTroDatabase) {
    // Nothing is caught here; exceptions from syncAdditionalData reach the caller.
    manager.syncAdditionalData(database)
}

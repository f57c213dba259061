/*
 * Guest-user additional-services sync that runs the sync, then its notification, and does not
 * rethrow failures.
 */
package com.welvibex.torvaTro.service

import com.welvibex.torvaTro.persistance.TorvaTroDatabase

/**
 * Dodatno sinhroniziraj još tijekom sinhronizacije za neprijavljeničke goste
 */
suspend fun guestUserAdditionalServicesSyncTask(manager: SyncCatalogWorkManager, db: TorvaTroDatabase) {
    try {
        manager.syncAdditionalServices(db.additionalServiceDao())
        // Reached only when the sync returns normally.
        manager.notifyAction(SyncCatalogWorkManager.ACTION_SYNC_ADDITIONAL_SERVICES)
    } catch (ex: Throwable) {
        // Every Throwable, cancellation included, goes with the operation name to
        // syncErrorHandling instead of being rethrown here.
        manager.syncErrorHandling("syncAdditionalServices", ex)
    }
}

/*
 * Serves additional services and recommended apps from two SYNC-type stores, and lets the catalog
 * sync service refresh them. Reads go through find with an analytics name. sync() runs a blocking
 * sync of each store in turn with the client's delta-cache flag switched off and then restored.
 * clear() empties both stores.
 */
package com.welvibex.torvaTro.base.data.remote

import com.kinvey.android.Client
import com.kinvey.android.model.User
import com.kinvey.java.store.StoreType
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.ReactiveDataStore
import com.welvibex.torvaTro.base.data.model.AdditionalService
import com.welvibex.torvaTro.base.data.model.RecommendedApp
import com.welvibex.torvaTro.service.SyncCatalogService
import io.reactivex.Observable

class RecommendedDataStore : SyncCatalogService.Syncable {

    private val TAG = RecommendedDataStore::class.java.simpleName

    private val instance: Client<User> = KClient.getInstance()
    private val additionalServicesDataStore: ReactiveDataStore<AdditionalService> = ReactiveDataStore.collection<AdditionalService>(AdditionalService.COLLECTION, AdditionalService::class.java, StoreType.SYNC, instance)
    private val recommendedAppsDataStore: ReactiveDataStore<RecommendedApp> = ReactiveDataStore.collection<RecommendedApp>(RecommendedApp.COLLECTION, RecommendedApp::class.java, StoreType.SYNC, instance)

    fun findAdditionalServices(): Observable<List<AdditionalService>> {
        return this.additionalServicesDataStore.find(
                AnalyticConstants.Names.GET_ADDITIONAL_SERVICES.tName)
    }

    fun findRecommendedApps(): Observable<List<RecommendedApp>> {
        return this.recommendedAppsDataStore.find(
                AnalyticConstants.Names.GET_RECOMMENDED_APPS.tName)
    }

    /**
     * Stores are synced one after another on the calling thread. Each sync is wrapped on its own,
     * so a failure in the first still lets the second run.
     */
    override fun sync() {
        arrayListOf<ReactiveDataStore<*>>(this.additionalServicesDataStore,
                this.recommendedAppsDataStore)
                .forEach { kinveyReactiveDataStore ->
                    syncWithoutDeltaCache { kinveyReactiveDataStore.syncBlocking() }
                }
    }

    /**
     * Empties both stores.
     */
    fun clear() {
        this.additionalServicesDataStore.clear()
        this.recommendedAppsDataStore.clear()
    }

    /**
     * Saves the client's delta-cache flag, turns it off for the duration of body, and puts the
     * saved value back afterwards.
     */
    private fun syncWithoutDeltaCache(body: () -> Unit) {
        val useDeltaCache = instance.isUseDeltaCache
        instance.isUseDeltaCache = false
        // Exceptions from body are swallowed, so sync() returns normally even when a store fails
        // to sync.
        try {
            body()
        } catch (e: Exception) {
            // sync failures are ignored
        }
        // Restores the flag to its earlier value: if it was true before the sync, it is true again
        // afterwards.
        instance.isUseDeltaCache = useDeltaCache
    }
}

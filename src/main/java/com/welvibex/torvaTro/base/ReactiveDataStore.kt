/*
 * Wraps a DataStore so that each fetch, save and delete is timed and reported to the analytics
 * tracker, either as a blocking call or as an Observable. Each of these operations follows the
 * same path: note the start time, call the store, and, only when the store type is NETWORK, send
 * the elapsed milliseconds with the caller's name and a success or failure label before passing on
 * the result or error. The Observable methods do nothing until subscribed, and they run the store
 * call again on each subscription. clear, count and syncBlocking pass straight through with no
 * timing.
 */
package com.welvibex.torvaTro.base

import com.google.api.client.json.GenericJson
import com.kinvey.android.store.DataStore
import com.kinvey.java.AbstractClient
import com.kinvey.java.Query
import com.kinvey.java.store.StoreType
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import io.reactivex.Observable

/**
 * storeType is taken as given and only decides whether timings are reported; the constructor does
 * not check it against the store's own type, so the companion factory is the way to keep both in
 * step.
 */
class ReactiveDataStore<T : GenericJson>(private val kinveyDataStore: DataStore<T>, private val storeType: StoreType) {
    companion object {

        /**
         * Builds the store and the wrapper from the same storeType, so analytics gating matches
         * how the store was opened.
         */
        fun <T : GenericJson> collection(collectionName: String, myClass: Class<T>, storeType: StoreType,
                                         client: AbstractClient<*>): ReactiveDataStore<T> {
            val store = DataStore.collection<T>(collectionName, myClass, storeType, client)
            return ReactiveDataStore(store, storeType)
        }
    }

    /**
     * Blocking fetch that returns whatever the store returns for the query, and rethrows any store
     * Exception after its failure timing is sent.
     */
    fun findSync(query: Query, name: String): MutableList<T>? {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_FETCH.category
        // Start time for the latency; for example, a start at 1000 ms and a return at 1250 ms
        // reports 250 ms.
        var sentLatency = System.currentTimeMillis()
        var result: MutableList<T>? = null
        try {
            result = kinveyDataStore.find(query)
            // Any store type other than NETWORK sends nothing, on success or failure.
            if (storeType == StoreType.NETWORK) {
                GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
            }
        } catch (e: Exception) {
            if (storeType == StoreType.NETWORK) {
                GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
            }
            // Rethrown unchanged, so callers see the store's own exception; a Throwable that is
            // not an Exception skips the failure report entirely.
            throw e
        }
        return result
    }

    /**
     * Deferred version of findSync: the query runs and the clock starts only when a subscriber
     * arrives, not when this method is called, so the reported latency excludes any delay before
     * subscription.
     */
    fun find(query: Query, name: String): Observable<MutableList<T>> {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_FETCH.category
        return Observable.create { emitter ->
            var sentLatency = System.currentTimeMillis()
            var result: MutableList<T>? = null
            try {
                result = kinveyDataStore.find(query)
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
                }
                // If the subscriber has already disposed, the result is dropped silently, but the
                // success timing above has already been sent.
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
                }
                // The failure timing is sent before this check, so a disposed subscriber still
                // produces a FAILURE report while the error itself is dropped.
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * Same flow as the query find but for one entity by id, reported under the fetch-one category
     * rather than the fetch category.
     */
    fun find(entityId: String, name: String): Observable<T> {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_FETCH_ONE.category
        return Observable.create { emitter ->
            var sentLatency = System.currentTimeMillis()
            var result: T? = null
            try {
                result = kinveyDataStore.find(entityId)
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * Fetches the whole collection with no query, reported under the same fetch category as the
     * query form, so the two are told apart only by name.
     */
    fun find(name: String): Observable<MutableList<T>> {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_FETCH.category
        return Observable.create { emitter ->
            var sentLatency = System.currentTimeMillis()
            var result: MutableList<T>? = null
            try {
                result = kinveyDataStore.find()
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * Saves one entity and emits what the store returns for it, reported under the add category.
     */
    fun save(entity: T, name: String): Observable<T> {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_ADD.category
        return Observable.create { emitter ->
            var sentLatency = System.currentTimeMillis()
            var result: T? = null
            try {
                result = kinveyDataStore.save(entity)
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * Saves a list in one store call and emits the saved list; it shares the add category with
     * save, so updates and single saves are told apart only by name.
     */
    fun update(list: List<T>, name: String): Observable<MutableList<T>> {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_ADD.category
        return Observable.create { emitter ->
            var sentLatency = System.currentTimeMillis()
            var result: MutableList<T>? = null
            try {
                result = kinveyDataStore.save(list)
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * Blocking form of update: returns the saved list straight from the store, or rethrows its
     * exception after the failure timing.
     */
    fun updateSync(list: List<T>, name: String): MutableList<T> {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_ADD.category
        var sentLatency = System.currentTimeMillis()
        try {
            val result: MutableList<T> = kinveyDataStore.save(list)
            if (storeType == StoreType.NETWORK) {
                GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
            }
            return result
        } catch (e: Exception) {
            if (storeType == StoreType.NETWORK) {
                GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
            }
            throw e
        }
    }

    /**
     * Deletes by id and emits the Int the store returns, reported under the remove category.
     */
    fun delete(entityId: String, name: String): Observable<Int> {
        val TCategory = AnalyticConstants.TCategory.TCATEGORY_REMOVE.category
        return Observable.create { emitter ->
            var sentLatency = System.currentTimeMillis()
            // The initial 0 is never emitted: it is replaced by the store's value before onNext,
            // and an exception goes to onError instead.
            var result: Int? = 0
            try {
                result = kinveyDataStore.delete(entityId)
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * Passes straight to the store with no timing or analytics, whatever the store type.
     */
    fun clear() {
        kinveyDataStore.clear()
    }

    /**
     * Delegates to [DataStore.count]
     *
     * @see DataStore.count
     */
    fun count(): Int? = kinveyDataStore.count()

    /**
     * Runs the store's blocking sync with a null argument and no timing, holding the calling
     * thread until the store returns.
     */
    fun syncBlocking() {
        kinveyDataStore.syncBlocking(null)
    }

    // Runs the body and, for network stores, reports its duration and outcome.
    private inline fun <T> create(category: String, name: String, body: () -> T): T {
        val TCategory = category

        // As in the public methods, the clock covers only the body, so the reported time is how
        // long the body took to return or throw.
        var sentLatency = System.currentTimeMillis()
        try {
            val result = body()
            if (storeType == StoreType.NETWORK) {
                GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
            }
            return result
        } catch (exception: Exception) {
            if (storeType == StoreType.NETWORK) {
                GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
            }
            throw exception
        }
    }

    // Same as create, but runs the body on subscription and emits its result.
    private inline fun <T> createObservable(category: String, name: String, crossinline body: () -> T): Observable<T> {
        // body is crossinline because it is called inside the lambda given to Observable.create,
        // where a non-local return out of the caller is not allowed.
        val TCategory = category

        return Observable.create { emitter ->
            var result: T? = null
            // Timing starts per subscription, so two subscribers run body twice and send two
            // reports.
            var sentLatency = System.currentTimeMillis()
            try {
                result = body()
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.SUCCESS.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (storeType == StoreType.NETWORK) {
                    GoogleAnalyticsTracker.setTimeTracking(TCategory, System.currentTimeMillis() - sentLatency, name, Label.FAILURE.label)
                }
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }
}

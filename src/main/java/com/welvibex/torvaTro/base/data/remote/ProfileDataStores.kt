/*
 * Reads country, profile and area-of-focus records from network collections and saves the current
 * user, exposing each result as an RxJava stream. Each read method builds its own collection store
 * and query on every call, and no state is kept between calls. updateUser wraps the callback-based
 * user save in a Single. It records the save's duration for analytics whether the save succeeds or
 * fails.
 */
package com.welvibex.torvaTro.base.data.remote

import com.kinvey.android.Client
import com.kinvey.android.callback.KinveyUserCallback
import com.kinvey.android.model.User
import com.kinvey.android.store.UserStore
import com.kinvey.java.store.StoreType
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.ReactiveDataStore
import com.welvibex.torvaTro.base.data.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.data.model.CountryModel
import com.welvibex.torvaTro.base.data.model.KinveyProfile
import io.reactivex.Observable
import io.reactivex.Single

class ProfileDataStores {

    /**
     * Shared client used to build every query and store in this class.
     */
    val instance: Client<User> = KClient.getInstance()

    fun getCountries(): Observable<List<CountryModel>> {
        return ReactiveDataStore.collection<CountryModel>(
                "countries",
                CountryModel::class.java,
                StoreType.NETWORK,
                instance
        ).find(AnalyticConstants.Names.COUNTRIES.tName)
    }

    fun getCountryProfilesStore(countryId: String): Observable<List<KinveyProfile>> {
        // Only profiles whose countryId equals the given id are returned.
        val query = instance.query().equals("countryId", countryId)
        val store = ReactiveDataStore.collection<KinveyProfile>("profiles", KinveyProfile::class.java,
                StoreType.NETWORK, instance)
        return store.find(query, AnalyticConstants.Names.PROFILES.tName)
    }

    fun getAreaOfFocus(countryId: String, profileTitle: String): Observable<List<AreaOfFocusModel>> {

        // Both criteria must match, so a record is returned only when countryId and title are both
        // equal to the arguments.
        val query = instance.query().equals("countryId", countryId)
                .equals("title", profileTitle)
        val store = ReactiveDataStore.collection<AreaOfFocusModel>(
                AreaOfFocusModel.COLLECTION_NAME, AreaOfFocusModel::class.java, StoreType.NETWORK, KClient.getInstance())

        return store.find(query, AnalyticConstants.Names.GET_AREA_OF_FOCUS.tName)
    }

    fun updateUser(): Single<User> {
        return Single.create { singleSubscriber ->
            val markTime = System.currentTimeMillis()
            // Passes the shared client to UserStore.save; the callback below turns its outcome
            // into the Single's success or error.
            UserStore().save(instance, object : KinveyUserCallback<User> {
                override fun onSuccess(user: User) {
                    // Nothing is emitted once the subscriber has disposed, but the timing below is
                    // still recorded.
                    if (!singleSubscriber.isDisposed) {
                        singleSubscriber.onSuccess(user)
                    }
                    // Elapsed time in milliseconds, e.g. a start of 1000 and a callback at 1350
                    // logs 350 with the SUCCESS label.
                    GoogleAnalyticsTracker.setTimeTracking(AnalyticConstants.TCategory.TCATEGORY_UPDATE.category,
                            System.currentTimeMillis() - markTime,
                            AnalyticConstants.Names.USERS.tName, AnalyticConstants.Label.SUCCESS.label)

                }

                override fun onFailure(throwable: Throwable) {

                    if (!singleSubscriber.isDisposed) {
                        // Failures reach the subscriber as onError and are then timed with the
                        // FAILURE label.
                        singleSubscriber.onError(throwable)
                    }
                    GoogleAnalyticsTracker.setTimeTracking(AnalyticConstants.TCategory.TCATEGORY_UPDATE.category,
                            System.currentTimeMillis() - markTime,
                            AnalyticConstants.Names.USERS.tName, AnalyticConstants.Label.FAILURE.label)
                }
            })
        }
    }
}

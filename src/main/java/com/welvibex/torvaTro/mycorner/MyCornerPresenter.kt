/*
 * Builds the ordered list of typed rows for a "my corner" screen and hands it to an attached view.
 * loadData either asks the view to show login, or zips two remote lists (recommended apps and
 * additional services) on the io scheduler. onDataLoaded turns those lists into CornerTypeItem
 * rows, and the result is delivered on the ui scheduler. A failed fetch still yields rows, just
 * without those two sections, and when rewards are enabled the profile is fetched separately.
 * attachView must come before loadData for results to reach a view, and detachView drops the view
 * and cancels every subscription held in disp.
 */
package com.welvibex.torvaTro.mycorner

import com.welvibex.torvaTro.AppConfig
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.AdditionalService
import com.welvibex.torvaTro.base.data.model.RecommendedApp
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.data.remote.RecommendedDataStore
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.mycorner.MyCornerAdapter.CornerTypeItem
import com.welvibex.torvaTro.mycorner.MyCornerAdapter.Favorite
import com.welvibex.torvaTro.mycorner.MyCornerAdapter.FavoriteItem
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider
import com.welvibex.qrcode.tocase.R

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class MyCornerPresenter (
    private val recommendedDataStore: RecommendedDataStore,
    private val favoriteDataStore: FavoriteDataStore,
    private val repository: TorvaTroRepository,
    private val scheduler: BaseSchedulerProvider
) : MyCornerMVPPresenter {
    /**
     * Nullable so that results arriving after detachView are dropped through the safe calls
     * instead of reaching a stale view.
     */
    private var view: MyCornerMVPView? = null
    /**
     * Maximum number of apps or services listed per section; any surplus is summarised as a single
     * count row.
     */
    private val recommendedPageSize = 3
    /**
     * Collects every subscription made by loadData so detachView can cancel them together; clear,
     * unlike dispose, leaves it usable for a later load.
     */
    private val disp = CompositeDisposable()

    override fun attachView(mvpView: MyCornerMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        disp.clear()
    }

    override fun loadData(isNotLoggedIn: Boolean) {
        if (isNotLoggedIn) view?.showLogin()
        else {
            // zip emits only after both sources have emitted. If either one errors, onErrorReturn
            // substitutes the list built from defaults, which has no recommended or service rows.
            Observable.zip(
                    recommendedDataStore.findRecommendedApps(),
                    recommendedDataStore.findAdditionalServices(),
                    BiFunction<List<RecommendedApp>, List<AdditionalService>, ArrayList<CornerTypeItem>> { apps, services ->
                        onDataLoaded(apps, services)
                    }
            ).onErrorReturn { onDataLoaded() }
                    .subscribeOn(scheduler.io()).observeOn(scheduler.ui())
                    .subscribe { data -> view?.showMyCornerList(data) }.addTo(disp)
            //load reward points
            if(KClient.isRewardsEnabled()){
                // No subscribeOn or observeOn here, so the callback runs on whatever thread
                // getProfile emits on; errors are ignored by the empty handler.
                repository.getProfile().subscribe({profile ->
                        view?.showRewardProfile(profile)
                },{ }).addTo(disp)
            }
        }
    }

    // The first argument of CornerTypeItem is the view type understood by MyCornerAdapter
    private fun onDataLoaded(
        recommendedApps: List<RecommendedApp>? = null,
        additionalServices: List<AdditionalService>? = null
    ): ArrayList<CornerTypeItem> {
        val list = arrayListOf<CornerTypeItem>()
        var hasFavorites = false

        // PRM users get a row carrying their name, country and profile label (type 2), plus a type
        // 9 row when rewards are on. Other users get favourite rows only for the features they
        // have, and hasFavorites records whether any were added.
        if (KClient.isPRMUser()) {
            val myCornerUser = MyCornerAdapter.MyCornerUser(
                KClient.userFirstName,
                KClient.userLastName,
                KClient.userCountry,
                KClient.details?.profile?.label
            )
            list.add(CornerTypeItem(2, myCornerUser))

            if (KClient.isRewardsEnabled()) list.add(CornerTypeItem(9))
        } else {
            if (KClient.hasPriceAndAvailability() || KClient.hasPriceAndAvailabilityForITB()) {
                hasFavorites = true
                list.add(
                    CornerTypeItem(
                        1,
                        FavoriteItem(Favorite.PRICE_AND_AVAILABILITY)
                    )
                )
            }

            if (KClient.hasOrderStatusAvailability() || KClient.hasOrderStatusITBAvailability()) {
                hasFavorites = true
                list.add(
                    CornerTypeItem(
                        1,
                        FavoriteItem(Favorite.MY_ORDERS)
                    )
                )
            }
        }

        if (AppConfig.MyCornerFragment.isAssetsVisible) {
            list.add(
                CornerTypeItem(
                    1,
                    FavoriteItem(Favorite.ASSETS)
                )
            )
        }

        // Type 7 row with a placeholder payload; the type 11 row after it is added only when the
        // non-PRM branch added a favourite, so PRM users never get it here.
        list.add(CornerTypeItem(7, Any()))
        if (hasFavorites)
            list.add(CornerTypeItem(11))

        // Products and ranges are merged into one count shown on the products row.
        val totalProducts = favoriteDataStore.countProducts() + favoriteDataStore.countRanges()
        val totalFaqs = favoriteDataStore.countFAQs()
        val totalDocuments = favoriteDataStore.countDocuments()


        // This header and the three counted favourite rows below are added for every user,
        // whatever their flags or the remote results.
        list.add(
            CornerTypeItem(
                0,
                R.string.my_corner
            )
        )
        list.add(
            CornerTypeItem(
                1,
                FavoriteItem(
                    Favorite.PRODUCTS,
                    totalProducts
                )
            )
        )
        list.add(
            CornerTypeItem(
                1,
                FavoriteItem(
                    Favorite.FAQ,
                    totalFaqs
                )
            )
        )
        list.add(
            CornerTypeItem(
                1,
                FavoriteItem(
                    Favorite.DOCUMENTS,
                    totalDocuments
                )
            )
        )

        if (!recommendedApps.isNullOrEmpty()) {
            list.add(CornerTypeItem(7, Any()))

            list.add(CornerTypeItem(11))
            list.add(CornerTypeItem(0, R.string.recommended_apps))

            // With 5 apps, take yields 3 type 3 rows and more = 5 - 3 = 2 goes into a type 4 row;
            // with exactly 3 apps, no count row is added.
            val slidedApps = recommendedApps.take(recommendedPageSize)
            for (app in slidedApps) {
                list.add(CornerTypeItem(3, app))
            }
            if (recommendedApps.size > recommendedPageSize) {
                val more = recommendedApps.size - recommendedPageSize
                list.add(
                    CornerTypeItem(
                        4,
                        more
                    )
                )
            }
        }

        // Same layout as the apps section, using types 5 and 6 and the same page size.
        if (!additionalServices.isNullOrEmpty()) {
            list.add(CornerTypeItem(7, Any()))

            list.add(CornerTypeItem(11))
            list.add(
                CornerTypeItem(
                    0,
                    R.string.additional_services
                )
            )

            val slidedServices = additionalServices.take(recommendedPageSize)
            for (service in slidedServices) {
                list.add(CornerTypeItem(5, service))
            }

            if (additionalServices.size > recommendedPageSize) {
                val more =
                    additionalServices.size - recommendedPageSize
                list.add(CornerTypeItem(6, more))
            }
        }

        // The brand row (type 8) comes last and is added only when every link from details down to
        // brand is non-null.
        if (KClient.isPRMUser()) {
            KClient.details?.areaOfFocus?.prm?.brand?.let { brand ->
                list.add(CornerTypeItem(8, brand))
            }
        }


        return list
    }
}

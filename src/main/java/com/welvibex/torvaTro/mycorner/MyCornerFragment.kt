/*
 * Shows either a login prompt or a list of account shortcuts, and routes clicks on that list to
 * other screens while logging analytics events. The presenter gets this fragment as its view when
 * the view is created and loses it when the view is destroyed. A reload runs at three points: when
 * the view is created, when a recommended-data sync broadcast arrives while the fragment is
 * started, and when the fragment returns to the top of the back stack. showMyCornerList replaces
 * the adapter's data and rebinds every click listener on each call. showRewardProfile keeps the
 * profile for the reward screen.
 */
package com.welvibex.torvaTro.mycorner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.welvibex.torvaTro.AppConfig
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.data.remote.RecommendedDataStore
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.prm.ezSelector.EZSelectorActivity
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.service.SyncCatalogService
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_my_corner.*

/**
 * A simple [BaseFragment] subclass.
 * Use the [MyCornerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyCornerFragment : BaseFragment(), MyCornerMVPView,
    BottomNavigationFragment.BackStackObserver {

    // Stays null until showRewardProfile runs. The reward click passes it unchanged, so a click
    // before then sends null.
    private var rewardProfile: RewardProfile? = null

    companion object {
        /**
         * Formed as the sync-completed action, then "_", then the simple class name of
         * RecommendedDataStore. Only broadcasts with exactly this action reach syncReceiver.
         */
        private val RECOMMENDED_SYNC_COMPLETED: String =
            "${SyncCatalogService.ACTION_USERDATA_SYNC_COMPLETED}" +
                    "_${RecommendedDataStore::class.java.simpleName}"

        fun newInstance(): MyCornerFragment {
            return MyCornerFragment()
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_my_corner
    }

    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.PAGE_MY_ACCOUNT
    }

    private val analyticLabelPrm = AnalyticConstants.Label.PRM
    private val analyticLabelMyCorner = AnalyticConstants.Label.MY_CORNER

    // Created when the fragment instance is created, so it outlives each view. Only the view
    // attachment follows the view lifecycle.
    val presenter = MyCornerPresenter(
        RecommendedDataStore(),
        FavoriteDataStore(),
        TorvaTroRepository(),
        SchedulerProvider as BaseSchedulerProvider
    )

    val adapter = MyCornerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before loadData, so this fragment is already the presenter's view when loading
        // starts.
        presenter.attachView(this)
        loadData()
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // Sent on each view creation while the config flag is on.
        if (AppConfig.MyCornerFragment.isAssetsVisible) {
            trackEvent(AnalyticConstants.Category.ASSETS, AnalyticConstants.Action.VIEW)
        }
    }


    // Registered here and unregistered in onStop, so broadcasts only reload data while the
    // fragment is started. activity!! throws if the fragment is not attached.
    override fun onStart() {
        LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(
                syncReceiver,
                IntentFilter(RECOMMENDED_SYNC_COMPLETED)
            )
        super.onStart()
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(activity!!)
            .unregisterReceiver(syncReceiver)
        super.onStop()
    }

    // Any broadcast matching the filter triggers a full reload and ignores the intent's contents.
    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadData()
        }
    }

    // Refreshes the list on return from a screen that this fragment's listeners pushed.
    override fun onTopInBackStack() {
        loadData()
    }

    // Detached before super tears the view down.
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    // forceToLogin() is passed as the presenter's isNotLoggedIn flag.
    private fun loadData() {
        presenter.loadData(AppConfig.MyCornerFragment.forceToLogin())
    }
    override fun showRewardProfile(profile: RewardProfile) {
        this.rewardProfile = profile
        // Only the points go to the adapter. The whole profile is kept for the reward screen.
        adapter.rewardPoints = profile.extendedProfile.rewardPoints
    }

    // Can run repeatedly. Each call swaps the data and reassigns all five listeners, which
    // replaces the previous lambdas.
    override fun showMyCornerList(cornerItemList: List<MyCornerAdapter.CornerTypeItem>) {
        loginView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        recyclerView.run {
            // Keep the scroll position while the list is replaced
            val lmState = layoutManager.onSaveInstanceState()
            this@MyCornerFragment.adapter.cornerList = cornerItemList
            // The same adapter instance is assigned again each time, and this reassignment rebinds
            // the RecyclerView to the new cornerList.
            this.adapter = this@MyCornerFragment.adapter
            // Restores the state saved before the swap, so the reload does not jump back to the
            // top.
            layoutManager.onRestoreInstanceState(lmState)

            // The cast throws if the host activity is not a CatalogActivity. ASSETS and
            // PRICE_AND_AVAILABILITY open their screens without tracking, and any other value does
            // nothing.
            this@MyCornerFragment.adapter.favoriteListener = {
                val catalogActivity = activity as CatalogActivity
                when (it) {
                    MyCornerAdapter.Favorite.DOCUMENTS -> {
                        catalogActivity.openMyDocumentFragment()
                        trackViewSelect(
                            AnalyticConstants.Category.MY_DOCUMENTS,
                            analyticLabelMyCorner
                        )
                    }
                    MyCornerAdapter.Favorite.FAQ -> {
                        catalogActivity.openMyFAQsFragment()
                        trackViewSelect(
                            AnalyticConstants.Category.MY_FAQS,
                            analyticLabelMyCorner
                        )
                    }
                    MyCornerAdapter.Favorite.PRODUCTS -> {
                        catalogActivity.openMyProductsFragment()
                        trackViewSelect(
                            AnalyticConstants.Category.MY_PRODUCTS,
                            analyticLabelMyCorner
                        )
                    }
                    MyCornerAdapter.Favorite.ASSETS -> {
                        catalogActivity.openMyAssetsFragment()
                    }
                    // Tracked with the SUCCESS label instead of the My Corner label used by the
                    // other favorites.
                    MyCornerAdapter.Favorite.MY_ORDERS -> {
                        catalogActivity.openMyOrdersFragment()
                        trackViewSelect(
                            AnalyticConstants.Category.MY_ORDERS,
                            AnalyticConstants.Label.SUCCESS
                        )
                    }
                    MyCornerAdapter.Favorite.PRICE_AND_AVAILABILITY -> {
                        catalogActivity.openCheckPAFragment()
                    }
                    else -> {
                    }
                }
            }
            this@MyCornerFragment.adapter.prmListener = {
                when (it) {
                    // Opens the same orders screen as the MY_ORDERS favorite, but tracks it under
                    // the ORDERS category with the PRM label.
                    MyCornerAdapter.PrmFeature.ORDER -> {
                        (activity as CatalogActivity).openMyOrdersFragment()
                        trackViewSelect(AnalyticConstants.Category.ORDERS, analyticLabelPrm)
                    }
                    MyCornerAdapter.PrmFeature.EASY_SELECTOR -> {
                        EZSelectorActivity.start(activity!!)
                        trackViewSelect(AnalyticConstants.Category.EASY_SELECTOR, analyticLabelPrm)
                    }
                    MyCornerAdapter.PrmFeature.SUPPORT -> {
                        (activity as CatalogActivity).navigateTo(NavigationPoint.SETTINGS)
                        trackViewSelect(AnalyticConstants.Category.SUPPORT, analyticLabelPrm)
                    }
                }
            }

            // A null item means the list entry itself was clicked, so the full screen opens. The
            // tracking label is then an empty string. A non-null item handles its own click.
            this@MyCornerFragment.adapter.recommendedAppListener = {
                trackViewSelect(
                    AnalyticConstants.Category.RECOMMENDED,
                    it?.title ?: ""
                )
                val catalogActivity = activity as CatalogActivity
                if (it == null) {
                    catalogActivity.openRecommendedAppsFragment()
                } else {
                    it.handleClick(catalogActivity)
                }
            }

            // Uses the same null-or-item pattern as the recommended apps listener.
            this@MyCornerFragment.adapter.additionalServiceListener = {

                trackViewSelect(
                    AnalyticConstants.Category.ADDITIONAL_SERVICES,
                    it?.title ?: ""
                )
                val catalogActivity = activity as CatalogActivity
                if (it == null) {
                    catalogActivity.openAdditionalServicesFragment()
                } else {
                    it.handleClick(catalogActivity)
                }
            }

            // context!! throws if the fragment is detached when this lambda runs.
            this@MyCornerFragment.adapter.rewardClickListener = {
                startActivityAnimated(MyRewardActivity.newIntent(this@MyCornerFragment.context!!, rewardProfile))
            }

        }

    }

    // Sets a new click listener on each call, replacing the previous one.
    override fun showLogin() {
        recyclerView.visibility = View.GONE
        loginView.visibility = View.VISIBLE
        loginButton.setOnClickListener {
            trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
            // Passes MY_CORNER as the navigation point.
            startLoginActivity(AppsFlyerEvent.MY_ACCOUNT, NavigationPoint.MY_CORNER)
        }
    }

}

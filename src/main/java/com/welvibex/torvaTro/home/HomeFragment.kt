package com.welvibex.torvaTro.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.telbelia.LocationDataStore
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.EventParameters
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.CountryCityResponse
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.home.adapters.AdditionalServicesAdapter
import com.welvibex.torvaTro.home.adapters.MonthlyPromoAdapter
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.home.adapters.RecommendedAppsAdapter
import com.welvibex.torvaTro.home.adapters.TilesAdapter
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.prm.reward.rewardCode.ApplyRewardConstants
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.CustomAlertDialogFragment
import com.welvibex.torvaTro.utils.applyUnderlineTextFlag
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.removeUnderlineTextFlag
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentHomeScreenBinding
import com.se.module.semodulemanager.storage.SEPersistentData
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil,
    LocationProvider.LocationCallback {

    private lateinit var fragmentBinding: FragmentHomeScreenBinding
    private val adapterMonthlyPromo = MonthlyPromoAdapter()
    private val adapterAdditionalService = AdditionalServicesAdapter()
    private lateinit var adapterTiles: TilesAdapter
    private val adapterRecommendedApps =
        RecommendedAppsAdapter(RecommendedAppsClickListener(this))
    private var basketMenuItem: MenuItem? = null
    private val easyLabelAnalyticsListener = EasyLabelAnalyticsListener()

    // Reloads the home content when the feature sync broadcast arrives
    private val homePageFeaturesSyncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Home, rewards and brand logo are all reloaded so the screen matches the synced
            // features.
            presenter.initHome()
            presenter.loadRewards()
            presenter.loadBrandLogo()
        }
    }
    private var isChatLoading = false
    private var unreadNotificationCount: Int = 0
    private var qrData: String? = null
    private var isNeedToMoveEasyLabels = true
    private var isFromScan = false
    private var countOnBasketIcon = -1
    private var exploreOnboardingDialog: CustomAlertDialogFragment? = null
    private var onboardingItems: OnboardingResponse? = null
    private var rewards: RewardProfile? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var supportManager: SupportManager

    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences

    @Inject
    lateinit var authManager: AuthenticationManager

    override fun getScreenName(): Page {
        return Page.PAGE_HOME
    }

    override fun getScreenCategory1(): PageCategory1 {
        return PageCategory1.HomePage
    }

    override fun getScreenCategory2(): PageCategory2 {
        return PageCategory2.UNDEFINED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which uses presenter and sharedPreferences
        // right away.
        appComponent()?.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated into the base fragment's content container and attached at once, so every view
        // below exists before it is configured.
        fragmentBinding =
            FragmentHomeScreenBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.landing_page_home)
        presenter.attachView(this)

        // adapterTiles depends on the current user, so it is created here and must exist before
        // its click listener and the tiles list are set.
        adapterTiles = TilesAdapter(getUser())

        adapterAdditionalService.setClickListener(AdditionalServicesClickListener(this))
        adapterTiles.setClickListener(TilesClickListener(this))



        // The comparison with true also treats a null flag as disabled, so the city list loads
        // only when the eShop buy button is explicitly on.
        if (getUser().isEShopBuyButtonEnabled == true) presenter.getCityList()

        fragmentBinding.listAdditionalServices.setHasFixedSize(false)
        fragmentBinding.listAdditionalServices.layoutManager = LinearLayoutManager(activity)
        fragmentBinding.listAdditionalServices.adapter = adapterAdditionalService

        fragmentBinding.listRecommendedApps.setHasFixedSize(false)
        fragmentBinding.listRecommendedApps.layoutManager = LinearLayoutManager(activity)
        fragmentBinding.listRecommendedApps.adapter = adapterRecommendedApps

        fragmentBinding.listTiles.setHasFixedSize(false)
        // Two columns of tiles.
        fragmentBinding.listTiles.layoutManager = GridLayoutManager(activity, 2)
        fragmentBinding.listTiles.adapter = adapterTiles
        fragmentBinding.pullToRefresh.setOnRefreshListener {
            doARefresh()
        }

        fragmentBinding.rewardsContainer.setOnClickListener {
            Analytics55.logEvent(
                A55Event.RewardsHomeTitleClick(
                    EventParameters.REWARDS.event
                )
            )
            clickBus.proposeClick {
                openRewards()
            }
        }

        fragmentBinding.goToCatalogSearch.searchPanelTextView.text =
            getSydalioString(R.string.dpb_home_search_in_catalog)

        initSupportSection()

        fragmentBinding.monthlyPromoList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fragmentBinding.monthlyPromoList.adapter = adapterMonthlyPromo
        // Snaps the horizontal promo list to one item per swipe. The decorator draws the page
        // indicator for it.
        PagerSnapHelper().attachToRecyclerView(fragmentBinding.monthlyPromoList)
        fragmentBinding.monthlyPromoList.addItemDecoration(PageIndicatorDecorator())

        qrData = ApplyRewardConstants.eventQRData

    }

    private val listener = FragmentManager.OnBackStackChangedListener {
        // Any back stack change, for example returning from a pushed screen, reloads the home
        // data.
        presenter.refresh()
    }

    private val disp = CompositeDisposable()

    // Drops pending work as soon as the user starts dragging the list
    private val scrollListner = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // clear() disposes pending work but leaves the CompositeDisposable usable for new
                // subscriptions, unlike dispose().
                disp.clear()
            }
        }
    }

    override fun onCityListSuccessful(countryCityResponse: CountryCityResponse) {
        LocationDataStore.setCityList(countryCityResponse)
        // A saved city wins. The response's default city is used only when none was stored, and it
        // is then saved so later loads reuse it.
        var cityToSearchName: String? =
            sharedPreferences.getCityName("city_name_key")
        if (cityToSearchName == null) {
            cityToSearchName = countryCityResponse.getDefaultCityName()
        }

        for (item in countryCityResponse.getItems()) {
            if (item.city == cityToSearchName) {
                break
            }
        }

        sharedPreferences.saveCityName(cityToSearchName, "city_name_key")
    }

    override fun onCityListError(throwable: Throwable) {
        Log.e("GetCityListError", "error  message " + throwable.message)
    }

    companion object {
        private const val EVENT_QR_CODE_DATA = "event_qr_code_data"
        private const val SHOULD_SHOW_EXPLORE_ONBOARDING_JOURNEY_KEY =
            "com.welvibex.torvaTro.exploreOnBoardingJourneyPopUp"

        /**
         * A null argument is still stored under the key, so the bundle is always present.
         */
        fun newInstance(eventQRCodeData: String? = null) = HomeFragment().apply {
            arguments = Bundle().apply { putString(EVENT_QR_CODE_DATA, eventQRCodeData) }
        }
    }

    private fun showOnboardingExploreAppDialog(): CustomAlertDialogFragment {
        val dialog: CustomAlertDialogFragment = CustomAlertDialogFragment.newInstance(
            getSydalioString(R.string.onboarding_explore_with_us),
            getSydalioString(R.string.onboarding_welcome_message),
            null,
            getSydalioString(R.string.onboarding_start_journey),
            getSydalioString(R.string.onboarding_no_thanks),
            R.drawable.ic_illustration_icon
        )
        dialog.setPositiveButtonClickListener { argDialoge: DialogInterface, _: Int ->
            setStatusToStopExploreAlertDialog()
            argDialoge.dismiss()
            Analytics55.logEvent(
                A55Event.RewardsOnBoardingJourneyStart(
                    EventParameters.REWARDS_ON_BOARDING_START.event
                )
            )
            // The onboarding flag is passed with the last loaded rewards, which may still be null.
            openRewards(rewards, isFromRewardsOnboarding = true)
        }
        dialog.setNegativeButtonClickListener { argDialoge: DialogInterface, _: Int ->
            setStatusToStopExploreAlertDialog()
            argDialoge.dismiss()
            Analytics55.logEvent(
                A55Event.RewardsOnBoardingJourneyStart(
                    EventParameters.REWARDS_ON_BOARDING_DECLINE.event
                )
            )
            // Does nothing if the fragment is no longer attached to an activity.
            activity?.apply {
                showSnackBar(findViewById(com.appsflyer.R.id.container))
            }
        }
        dialog.setOnCancelListener(object : CustomAlertDialogFragment.OnCancelListener {
            override fun onCancelCaptured() {
                setStatusToStopExploreAlertDialog()
                dialog.dismiss()
            }

        })
        dialog.show(requireActivity().supportFragmentManager, "show_explore_app_dialog")
        return dialog
    }

    private fun setStatusToStopExploreAlertDialog() {
        // The same key string names both the store and the entry. Every way out of the explore
        // dialog (accept, decline, cancel) writes false here.
        SEPersistentData.putBoolean(
            requireContext(),
            SHOULD_SHOW_EXPLORE_ONBOARDING_JOURNEY_KEY,
            SHOULD_SHOW_EXPLORE_ONBOARDING_JOURNEY_KEY,
            false
        )
    }

    private fun showSnackBar(view: View) {
        // The text is empty because the visible content is the custom layout added below.
        // LENGTH_INDEFINITE keeps the bar shown until the submit button dismisses it.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val customSnackView: View = layoutInflater.inflate(R.layout.custom_snackbar, null)
        val snackBarView = snackbar.view as ViewGroup
        val btnSubmit: Button = customSnackView.findViewById(R.id.btnSnackBarSubmit)
        btnSubmit.setOnClickListener {
            snackbar.dismiss()
        }

        btnSubmit.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    btnSubmit.applyUnderlineTextFlag()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    btnSubmit.removeUnderlineTextFlag()
                }
            }
            // Returning false leaves the event unconsumed, so the click listener above still runs
            // after the underline feedback.
            false
        }
        // Index 0 puts the custom view before the snackbar's own child views.
        snackBarView.addView(customSnackView, 0)
        snackBarView.background = ContextCompat.getDrawable(
            requireActivity(), R.drawable.background_gray_rounded
        )
        val params = snackBarView.layoutParams as ViewGroup.MarginLayoutParams
        // getPx converts each 8 before it is used as a margin. The top margin stays 0.
        params.setMargins(8.px, 0, 8.px, 8.px)
        snackBarView.layoutParams = params
        snackbar.show()
    }

    override fun onResume() {
        super.onResume()
        val connectivityManager: ConnectivityManager = requireContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        getBaseActivity().run {
            if (hasInternetConnection()) {
                startHomeFlow()
            } else {
                // With no connection, tiles are still loaded (passing false) so the screen is not
                // left empty.
                presenter.loadTiles(false)
                Toast.makeText(
                    requireActivity(),
                    this@HomeFragment.getString(R.string.err_no_internet),
                    Toast.LENGTH_SHORT
                ).show()
                // Registered only while offline, so the home flow that was skipped above starts
                // once a network that matches the request comes up.
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // onAvailable runs on a ConnectivityManager thread and can fire once per
                        // matching network. The lock and the null check below let only the first
                        // call start the flow and unregister.
                        synchronized(this) {
                            this@HomeFragment.run {
                                if (networkCallback !=
                                    null
                                ) {
                                    startHomeFlow()
                                    connectivityManager.unregisterNetworkCallback(networkCallback!!)
                                    // Cleared after unregistering so any later onAvailable call
                                    // does nothing and the callback is never unregistered twice.
                                    networkCallback = null
                                }
                            }
                        }
                    }

                    override fun onLost(network: Network) {

                    }
                }
                // A builder with no extra settings keeps its default capabilities, so any network
                // that meets them wakes the callback.
                val request: NetworkRequest = NetworkRequest.Builder()
                    .build()
                connectivityManager.registerNetworkCallback(request, networkCallback!!)
            }
        }
    }
}

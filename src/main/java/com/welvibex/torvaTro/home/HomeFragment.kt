/*
 * Runs the home screen inside CatalogActivity and serves as the HomeView that HomePresenter drives
 * through its show and hide callbacks, each of which toggles one section of a binding inflated
 * into the base fragment's content. On each resume it starts the home flow at once when online;
 * otherwise it shows cached tiles and registers a one-shot network callback that starts the flow
 * on the first available network. The flow registers a back stack listener, a sync broadcast
 * receiver and, through tile clicks, a location connection, and onStop releases them along with
 * the network callback and the promo timer. As the presenter reports each section and the tile
 * list, pending CatalogActivity deep links are performed when their feature is present or cleared
 * when it is not. Clicks on tiles, promos, services, apps and menu items log analytics first, then
 * hand off to host navigation, browsers, custom tabs or feature modules, with guest users routed
 * to forced-login screens.
 */
package com.welvibex.torvaTro.home

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.work.Data
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.se.module.seeasylabel.EasyLabelAnalyticsListener
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.telbelia.LocationDataStore
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentHomeScreenBinding
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.EventParameters
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.CountryCityResponse
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.HomeTile.TileName
import com.welvibex.torvaTro.base.model.HomeTile.TileType
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.digitalDelivery.DigitalDeliveryManager
import com.welvibex.torvaTro.extensions.collapse
import com.welvibex.torvaTro.extensions.expand
import com.welvibex.torvaTro.faq.search.FAQSearchActivity
import com.welvibex.torvaTro.genericSearch.SearchManager
import com.welvibex.torvaTro.home.adapters.AdditionalServicesAdapter
import com.welvibex.torvaTro.home.adapters.MonthlyPromoAdapter
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.home.adapters.RecommendedAppsAdapter
import com.welvibex.torvaTro.home.adapters.TilesAdapter
import com.welvibex.torvaTro.home.additionalService.AdditionalServiceWebViewActivity
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.more.callMenu.CallMenuActivity
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursOrigin
import com.welvibex.torvaTro.onYourRadar.view.OnYourRadarActivity
import com.welvibex.torvaTro.onboarding.OnboardingActivity
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.prm.ezSelector.EZSelectorActivity
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.prm.reward.rewardCode.ApplyRewardConstants
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.projects.QuoteInfo
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.AnimationUtil
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.CustomAlertDialogFragment
import com.welvibex.torvaTro.utils.ErrorHandler
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.applyUnderlineTextFlag
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.removeUnderlineTextFlag
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.welcomeScreen.QAActivity
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.torvaTro.widget.NavigationPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides HomeView for the presenter, it implements LocationProvider.LocationCallback, so the
 * location requested by connectToLocationProvider comes back to handleNewLocation and the other
 * callback overrides at the end of the class.
 */
class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil,
    LocationProvider.LocationCallback {
    companion object {
        /**
         * Bundle key under which newInstance stores the optional event QR code string in the
         * fragment arguments.
         */
        private const val EVENT_QR_CODE_DATA = "event_qr_code_data"

        /**
         * Used as both the SEPersistentData file name and the key inside it; showRewards reads the
         * same literal string, so the two places must change together.
         */
        private const val SHOULD_SHOW_EXPLORE_ONBOARDING_JOURNEY_KEY =
            "com.welvibex.torvaTro.exploreOnBoardingJourneyPopUp"

        /**
         * A null eventQRCodeData is still written, so the arguments bundle always contains the
         * key, holding null.
         */
        fun newInstance(eventQRCodeData: String? = null): HomeFragment {
            val fragment = HomeFragment()
            val arguments = Bundle()
            arguments.putString(EVENT_QR_CODE_DATA, eventQRCodeData)
            fragment.setArguments(arguments)

            return fragment
        }
    }

    /**
     * Assigned in onViewCreated, so every show or hide callback and click handler needs the view
     * to exist first; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBinding: FragmentHomeScreenBinding

    /**
     * Created with the fragment; its items feed the pager-style promo carousel and the position
     * passed to promotion analytics.
     */
    private val adapterMonthlyPromo = MonthlyPromoAdapter()

    private val adapterAdditionalService =
        AdditionalServicesAdapter()

    /**
     * Late-initialized because TilesAdapter needs the user from the base fragment, which is read
     * only in onViewCreated.
     */
    private lateinit var adapterTiles: TilesAdapter

    /**
     * The click listener is built at construction time and holds this fragment, so clicks on
     * recommended apps reach onRecommendedAppsClicked.
     */
    private val adapterRecommendedApps =
        RecommendedAppsAdapter(RecommendedAppsClickListener(this))

    /**
     * Null until onCreateOptionsMenu runs; while null, updateBadgeBasket only records the count.
     */
    private var basketMenuItem: MenuItem? = null

    /**
     * Assigned to SEEasyLabelModule.analyticsListener each time startHomeFlow runs.
     */
    private val easyLabelAnalyticsListener = EasyLabelAnalyticsListenerImpl()

    // Reloads the home content when the feature sync broadcast arrives
    private val homePageFeaturesSyncReceiver = object : BroadcastReceiver() {
        // Repeats the three presenter loads from startHomeFlow; the receiver is registered there
        // for the sync-completed action and unregistered in onStop.
        override fun onReceive(context: Context, intent: Intent) {
            presenter.initHome()
            presenter.loadRewards()
            presenter.loadBrandLogo()
        }
    }

    /**
     * Guard that keeps openChat from launching live chat twice; set on the first chat state
     * callback and cleared on error or in onPause.
     */
    private var isChatLoading: Boolean = false

    /**
     * Written by refreshNotifications and read when the menu is rebuilt; zero means the
     * notification icon gets no badge.
     */
    private var unreadNotificationCount: Int = 0

    /**
     * One-shot event QR data: copied from ApplyRewardConstants.eventQRData in onViewCreated and
     * consumed by the first showRewards, which then nulls both this field and the shared one.
     */
    private var qrData: String? = null

    /**
     * Lets moveOldEasyLabelsToProject run its migration only once per fragment instance.
     */
    private var isNeedToMoveEasyLabels = true

    /**
     * Set to true by the scan button and to false by the search panel click.
     */
    private var isFromScan: Boolean = false

    /**
     * -1 means no basket count has arrived yet; any value of 0 or more is replayed onto the basket
     * icon when the menu is recreated.
     */
    private var countOnBasketIcon: Int = -1

    /**
     * Set the first time showRewards shows the explore dialog and never reset, so that dialog
     * appears at most once per fragment instance even after it is dismissed.
     */
    private var exploreOnboardingDialog: CustomAlertDialogFragment? = null

    /**
     * Set by updateOptionMenu; decides whether the onboarding menu item is visible and what it
     * opens.
     */
    private var onboardingItems: OnboardingResponse? = null

    /**
     * Latest profile from showRewards, passed to the rewards screen when the user starts the
     * onboarding journey from the explore dialog.
     */
    private var rewards: RewardProfile? = null

    /**
     * Non-null only while the fragment waits for connectivity after an offline resume; onStop and
     * the first onAvailable unregister it and set it back to null.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Field injection happens in onCreate; if appComponent() returns null, these stay
     * uninitialized and the first access throws.
     */
    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var supportManager: SupportManager

    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences

    @Inject
    lateinit var authManager: AuthenticationManager

    /**
     * Page and categories this fragment reports as its screen to the analytics base.
     */
    override val screenName: Page? get() = Page.PAGE_HOME

    override val screenCategory1: PageCategory1? get() = PageCategory1.HomePage

    override val screenCategory2: PageCategory2? get() = PageCategory2.UNDEFINED

    /**
     * Injection must precede onViewCreated, which calls the presenter; setHasOptionsMenu(true) is
     * what makes onCreateOptionsMenu run for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates the home layout into the base fragment's content container with attachToParent
        // set to true, so the base layout (toolbar, progress) stays around it.
        fragmentBinding =
            FragmentHomeScreenBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.landing_page_home)
        // Attached before any presenter call so its callbacks can reach this view; onDestroyView
        // detaches it.
        presenter.attachView(this)

        // The tiles adapter is built with the current user, so tile state is bound to the user at
        // view creation.
        adapterTiles = TilesAdapter(user)

        adapterAdditionalService.clickListener = AdditionalServicesClickListener(this)
        adapterTiles.clickListener = TilesClickListener(this)



        // The city list is requested only when the eShop buy button is enabled; its result arrives
        // in onCityListSuccessful or onCityListError.
        if (user.isEShopBuyButtonEnabled == true) presenter.getCityList()

        // The three vertical lists use non-fixed sizes because their item counts change with each
        // presenter refresh.
        fragmentBinding.listAdditionalServices.setHasFixedSize(false)
        fragmentBinding.listAdditionalServices.layoutManager = LinearLayoutManager(activity)
        fragmentBinding.listAdditionalServices.adapter = adapterAdditionalService

        fragmentBinding.listRecommendedApps.setHasFixedSize(false)
        fragmentBinding.listRecommendedApps.layoutManager = LinearLayoutManager(activity)
        fragmentBinding.listRecommendedApps.adapter = adapterRecommendedApps

        fragmentBinding.listTiles.setHasFixedSize(false)
        // Tiles are laid out as a two-column grid.
        fragmentBinding.listTiles.layoutManager = GridLayoutManager(activity, 2)
        fragmentBinding.listTiles.adapter = adapterTiles
        // Pull-to-refresh goes through doARefresh, which checks connectivity before reloading
        // anything.
        fragmentBinding.pullToRefresh.setOnRefreshListener {
            doARefresh()
        }

        fragmentBinding.rewardsContainer.setOnClickListener {
            Analytics55.logEvent(
                A55Event.RewardsHomeTitleClick(
                    EventParameters.REWARDS.event
                )
            )
            // openRewards runs inside clickBus.proposeClick, as the search panel click does.
            clickBus.proposeClick {
                openRewards()
            }
        }

        fragmentBinding.goToCatalogSearch.searchPanelTextView.text =
            getSydalioString(R.string.dpb_home_search_in_catalog)

        // Called after the binding exists, because it reads the support sub-view's current
        // visibility to pick the arrow icon.
        initSupportSection()

        fragmentBinding.monthlyPromoList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fragmentBinding.monthlyPromoList.adapter = adapterMonthlyPromo
        // The snap helper makes the horizontal promo list stop on one promo at a time, and the
        // decoration draws the page indicator.
        PagerSnapHelper().attachToRecyclerView(fragmentBinding.monthlyPromoList)
        fragmentBinding.monthlyPromoList.addItemDecoration(PageIndicatorDecorator())

        // Only the shared ApplyRewardConstants value is read here; the arguments bundle from
        // newInstance is not consulted.
        qrData = ApplyRewardConstants.eventQRData

    }

    // Keeps the navigation selection in sync with the back stack: with the back stack empty,
    // Home is highlighted in the host's bottom navigation
    private val listener = FragmentManager.OnBackStackChangedListener {
        // Uses a safe cast, so with a different host activity nothing is highlighted.
        if (parentFragmentManager.backStackEntryCount == 0) (activity as? CatalogActivity)?.highlightHomeScreen()
    }

	/**
	 * Holds only the monthly promo auto-slide subscription; cleared on user drag, in onStop, and
	 * before a new timer starts.
	 */
	private val disp: CompositeDisposable = CompositeDisposable()

    // Drops pending work as soon as the user starts dragging the list
    private val scrollListner = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Once cleared, sliding resumes only when showMonthlyPromoBanner runs again while
                // the list was hidden.
                disp.clear()
            }
        }
    }

    /**
     * Stores the whole response in LocationDataStore.cityList, then resolves the city name from
     * the saved preference or, when none is saved, the response's default.
     */
    override fun onCityListSuccessful(countryCityResponse: CountryCityResponse) {
        LocationDataStore.cityList = countryCityResponse
        var cityToSearchName: String? =
            sharedPreferences.getCityName("city_name_key")
        if (cityToSearchName == null) {
            cityToSearchName = countryCityResponse.defaultCityName
        }

        for (item in countryCityResponse.items) {
            if (item.city == cityToSearchName) {
                break
            }
        }

        // Writing the resolved name back means the first successful call persists the default city
        // under "city_name_key".
        sharedPreferences.saveCityName(cityToSearchName, "city_name_key")
    }

    /**
     * Failure is only logged; the saved city name is left unchanged.
     */
    override fun onCityListError(throwable: Throwable) {
        Log.e("GetCityListError", "error  message " + throwable.message)
    }

    /**
     * Builds and shows the explore-with-us dialog. All three exits (start, decline, cancel) first
     * write the stop flag, so the dialog is not offered again on later launches.
     */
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
            // Starts rewards in onboarding-journey mode with the profile stored by showRewards
            // just before this dialog was created.
            openRewards(rewards, isOnboardingJourney = true)
        }
        dialog.setNegativeButtonClickListener { argDialoge: DialogInterface, _: Int ->
            setStatusToStopExploreAlertDialog()
            argDialoge.dismiss()
            Analytics55.logEvent(
                A55Event.RewardsOnBoardingJourneyStart(
                    EventParameters.REWARDS_ON_BOARDING_DECLINE.event
                )
            )
            // On decline, a custom snackbar is shown on the host's container view, looked up from
            // the activity by id.
            activity?.apply {
                showSnackBar(findViewById(com.appsflyer.R.id.container))
            }
        }
        dialog.onCancelListener = (object : CustomAlertDialogFragment.OnCancelListener {
            override fun onCancelCaptured() {
                setStatusToStopExploreAlertDialog()
                dialog.dismiss()
            }

        })
        // Shown on the activity's fragment manager under a fixed tag, not on this fragment's child
        // manager.
        dialog.show(requireActivity().supportFragmentManager, "show_explore_app_dialog")
        return dialog
    }

    /**
     * Stores false under the key that showRewards reads with a default of true.
     */
    private fun setStatusToStopExploreAlertDialog() {
        SEPersistentData.putBoolean(
            requireContext(),
            SHOULD_SHOW_EXPLORE_ONBOARDING_JOURNEY_KEY,
            SHOULD_SHOW_EXPLORE_ONBOARDING_JOURNEY_KEY,
            false
        )
    }

    /**
     * The snackbar's own text is empty and its duration is indefinite, so only the button inside
     * the inflated custom layout dismisses it.
     */
    private fun showSnackBar(view: View) {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val customSnackView: View = layoutInflater.inflate(R.layout.custom_snackbar, null)
        val snackBarView = snackbar.view as ViewGroup
        val btnSubmit: Button = customSnackView.findViewById(R.id.btnSnackBarSubmit)
        btnSubmit.setOnClickListener {
            snackbar.dismiss()
        }

        // Underlines the button text while pressed and removes the underline on release or cancel.
        btnSubmit.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    btnSubmit.applyUnderlineTextFlag()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    btnSubmit.removeUnderlineTextFlag()
                }
            }
            // Returning false leaves the touch event unconsumed, so the click listener above still
            // dismisses the snackbar.
            false
        }
        // Index 0 puts the custom view before the snackbar's built-in children.
        snackBarView.addView(customSnackView, 0)
        snackBarView.background = ContextCompat.getDrawable(
            requireActivity(), R.drawable.background_gray_rounded
        )
        val params = snackBarView.layoutParams as ViewGroup.MarginLayoutParams
        // Replaces the default margins with 8.px on the left, right and bottom and none on top.
        params.setMargins(8.px, 0, 8.px, 8.px)
        snackBarView.layoutParams = params
        snackbar.show()
    }

    override fun onResume() {
        super.onResume()
        val connectivityManager: ConnectivityManager = requireContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // baseActivity.hasInternetConnection() picks the branch; offline, tiles load with false,
        // as in doARefresh, and a no-internet toast is shown.
        baseActivity.run {
            if (hasInternetConnection()) {
                startHomeFlow()
            } else {
                presenter.loadTiles(false)
                Toast.makeText(
                    requireActivity(),
                    this@HomeFragment.getString(R.string.err_no_internet),
                    Toast.LENGTH_SHORT
                ).show()
                // Any callback left from an earlier resume is unregistered first, so at most one
                // is registered at a time.
                networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // Locks on the callback object; the null check inside means only the first
                        // onAvailable starts the home flow and unregisters, and later calls, or
                        // calls after onStop cleared the field, do nothing.
                        synchronized(this) {
                            this@HomeFragment.run {
                                if (networkCallback !=
                                    null
                                ) {
                                    startHomeFlow()
                                    connectivityManager.unregisterNetworkCallback(networkCallback!!)
                                    networkCallback = null
                                }
                            }
                        }
                    }

                    override fun onLost(network: Network) {

                    }
                }
                // The request uses only the builder defaults, so any network that satisfies them
                // triggers onAvailable.
                val request: NetworkRequest = NetworkRequest.Builder()
                    .build()
                connectivityManager.registerNetworkCallback(request, networkCallback!!)
            }
        }
    }

    /**
     * Runs both from onResume and from the network callback. The presenter loads are skipped when
     * getSsoCallbacks() returns an activity, and they wait behind a blocking loader while the
     * rewards terms progress is required; the module, listener, receiver, notification and quote
     * setup that follows runs in every case.
     */
    fun startHomeFlow() {
        // Fire-and-forget silent eShop credential retry on the IO dispatcher
        silentlyRetryEShopCredentials()

        val homeActivity = getSsoCallbacks()
        if (homeActivity == null) {
            // Show the blocking loader once while the rewards terms of use progress is required
            if (catalogActivity.termsOfUseManager.requiredToShowProgressForRewardsTnC) {
                // CatalogActivity keeps a static loader flag, so repeated flows show the blocking
                // loader only once until that flag is reset.
                if (!CatalogActivity.isLoaderVisible()) {
                    CatalogActivity.setLoaderVisible(true)
                    activity?.runOnUiThread {
                        baseActivity.showBlockingLoader()
                    }
                }
            } else {
                presenter.initHome()
                presenter.loadRewards()
                presenter.loadBrandLogo()
                // Guests get the initial loads but no presenter refresh.
                if (!user.isGuestUser) presenter.refresh(doRefresh = true)
                presenter.loadCMSBanners(handleDeeplink = true, forceRefresh = true)
                // The presenter is told whether home onboarding was visited before, as stored by
                // PreferenceHelpers.
                presenter.checkOnboarding(PreferenceHelpers.isHomeOnboardingVisited(requireActivity()))
            }
        } else {
            hideTilesSection()
        }

        // The easy label module instance is created and activated on every flow run.
        SEEasyLabelModule.createInstance(requireActivity()).activate()
        SEEasyLabelModule.analyticsListener = easyLabelAnalyticsListener
        // Removed in onStop, and removed first here so repeated calls do not stack listeners.
        parentFragmentManager.removeOnBackStackChangedListener(listener)
        parentFragmentManager.addOnBackStackChangedListener(listener)
        // Matched by the unregisterReceiver call in onStop.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            homePageFeaturesSyncReceiver,
            IntentFilter(SyncCatalogWorkManager.ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)
        )
        refreshNotifications()

        // Quote configuration falls back to "FR" when the user has no country code.
        QuoteManager.initConfig(
            country = user.countryCode ?: "FR",
            eQuoteV2Enabled = user.isQuoteV2Enabled
        )
    }

    private fun silentlyRetryEShopCredentials() {
        // Failures are only logged so the home flow is not interrupted
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                catalogActivity.forceUpdateManager.retrySilentlyIfNeeded()
            } catch (e: Exception) {
                Log.e("HomeFragment", "Silent eShop retry failed", e)
            }
        }
    }

    /**
     * Releases everything the resume and home flow set up: promo timer, pending network callback,
     * back stack listener, sync receiver and location connection, before super.onStop.
     */
    override fun onStop() {
        disp.clear()
        networkCallback?.let {
            (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
            networkCallback = null
        }
        parentFragmentManager.removeOnBackStackChangedListener(listener)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(homePageFeaturesSyncReceiver)
        LocationProvider.disconnect()
        super.onStop()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView so presenter callbacks stop reaching a view whose
        // binding is being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops any items the host added, so the menu holds only menu_my_corner.
        menu.clear()
        inflater.inflate(R.menu.menu_my_corner, menu)
        basketMenuItem = menu.findItem(R.id.actionBasket)

        // Apply a basket count that arrived before the menu was created.
        if (countOnBasketIcon >= 0) updateBadgeBasket(countOnBasketIcon)
        // The QA item is shown only when more than one environment is configured.
        menu.findItem(R.id.actionQA)?.let {
            // Environments.configurations must hold two or more entries for the QA item to show.
            it.isVisible = Environments.configurations.size > 1
        }
        // A null onboarding response or one with no screens hides the item.
        menu.findItem(R.id.actionOnboarding)?.let { it.isVisible = !onboardingItems?.screens.isNullOrEmpty() }
        // Notification icon, with a count badge while there are unread notifications.
        menu.findItem(R.id.actionNotifications)?.let { item ->
            var icon: Drawable? = VectorDrawableCompat.create(
                resources, R.drawable.ic_notifications, null
            )?.mutate()
            // The icon is mutated so the change is not shared with other drawables loaded from the
            // same resource; with a non-zero count it is layered under a CountDrawable badge.
            if (unreadNotificationCount != 0) {
                val badge = CountDrawable(requireContext()).setCount(unreadNotificationCount)
                icon = LayerDrawable(arrayOf(icon, badge))
            }
            item.icon = icon
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            R.id.actionBasket -> {
                // The presenter decides; the two basket outcomes this fragment handles are
                // openBasketScreen with the quantity and showSnackBar() for an empty cart.
                presenter.openBasketIfPossible()
                true
            }

            R.id.actionNotifications -> {
                Analytics55.logEvent(A55Event.NotificationListClick())
                trackEvent(eventCategory = AnalyticConstants.Category.NOTIFICATION_LIST)
                // getInstance() can return null, in which case the tap is tracked but nothing
                // opens.
                SENotificationCenterModule.getInstance()?.showNotifications(requireContext())
                return true
            }

            R.id.actionOnboarding -> {
                Analytics55.logEvent(A55Event.OnboardingOpen.Home())
                // Does nothing when no onboarding response has arrived, though the item is hidden
                // in that case anyway.
                onboardingItems?.let { showOnboarding(it) }
                true
            }

            R.id.actionQA -> {
                startActivity(Intent(requireContext(), QAActivity::class.java))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Advances the promo carousel by one page and wraps to the start. With 3 promos and position 1
     * visible it scrolls to 2; with position 2 visible, 2 < 2 is false, so it scrolls to 0.
     */
    private fun slideToNextPromo() {
        // Posted to the main looper so the layout manager is read and the scroll runs on the UI
        // thread after the current frame's work.
        Handler(Looper.getMainLooper()).post {
            // The Rx delay used by the timer emits on a background scheduler by default, which is
            // why this work is posted to the main looper.
            val layoutManager = fragmentBinding.monthlyPromoList.layoutManager as LinearLayoutManager
            val currentVisible = layoutManager.findFirstVisibleItemPosition()
            val hasMorItems = currentVisible < adapterMonthlyPromo.itemCount - 1
            val next = if (hasMorItems) currentVisible + 1 else 0
            fragmentBinding.monthlyPromoList.smoothScrollToPosition(next)
        }
    }

    /**
     * Matches the arrow icon to the sub-view's initial visibility, then toggles the section on
     * each button tap; SupportClick is logged only on expand.
     */
    private fun initSupportSection() {
        if (fragmentBinding.supportSubView.isVisible()) {
            fragmentBinding.supportUpDownImage.setImageResource(R.drawable.ic_collapse_bold)
        } else {
            fragmentBinding.supportUpDownImage.setImageResource(R.drawable.ic_expand_bold)
        }
        fragmentBinding.supportButton.setOnClickListener {
            // The icon chosen here is the one for the new state: expanding leads to
            // ic_collapse_bold and collapsing to ic_expand_bold.
            val icon = if (fragmentBinding.supportSubView.isVisible()) {
                fragmentBinding.supportSubView.collapse(true)
                R.drawable.ic_expand_bold
            } else {
                fragmentBinding.supportSubView.expand(true)

                Analytics55.logEvent(A55Event.SupportClick())

                R.drawable.ic_collapse_bold
            }

            // Swap the arrow icon once the rotation has finished
            val animationListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    fragmentBinding.supportUpDownImage.setImageResource(icon)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            }
            // The icon is swapped only when the rotation ends, so the arrow does not jump
            // mid-animation.
            AnimationUtil.rotateClockwise(fragmentBinding.supportUpDownImage, animationListener)
        }

    }

	override fun showMonthlyPromoBanner(items: List<MonthlyPromo>, handleDeeplink: Boolean) {
		// Recorded before the list is made visible, so the auto-slide timer starts only on a
		// hidden-to-visible change and is not restarted on every refresh.
		val wasVisible = fragmentBinding.monthlyPromoList.isVisible()
		fragmentBinding.monthlyPromoList.visible()
		adapterMonthlyPromo.refresh(items)
		// Reassigned on every call, so clicks always go through onMonthlyPromoClick.
		adapterMonthlyPromo.clickListener = ::onMonthlyPromoClick

		if (handleDeeplink) {
			// Handles a pending "monthlypromo" deep link. With a label it opens the first promo
			// whose label matches ignoring case, and with no matching promo nothing opens.
			asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.let { activity ->
				activity.tryPerformDeepLink("monthlypromo") { label ->
					val promo = if (label != null) {
						// pick the promo by its label, or the first one when no label is given
						items.firstOrNull { it.label.equals(label, ignoreCase = true) }
					} else {
						items.firstOrNull()
					}
					promo?.let {
						this@HomeFragment.onMonthlyPromoClick(it)
					}
				}
			}
		}

		if (!wasVisible){
			disp.clear()
			// just(0).delay(5000 ms).repeat() emits once, completes and resubscribes, so
			// slideToNextPromo runs about every five seconds until disp is cleared.
			val interval = 5000L
			Observable.just(0).delay(interval, TimeUnit.MILLISECONDS)
				.doOnNext { slideToNextPromo() }
				.repeat().subscribe().addTo(disp)

			// The scroll listener stops the timer on the first user drag.
			fragmentBinding.monthlyPromoList.addOnScrollListener(scrollListner)
		}


	}

	override fun hideMonthlyPromoBanner(handleDeeplink: Boolean) {
		fragmentBinding.monthlyPromoList.gone()
		// Clears a pending "monthlypromo" deep link so it does not survive while there is no
		// banner to serve it.
		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			tryClearCurrentDeepLink("monthlypromo")
		}
	}

	/**
	 * Also used by deep links; the analytics position is the item's index in the adapter, -1 when
	 * the item is not in the adapter's list, and a null label is sent as an empty string.
	 */
	internal fun onMonthlyPromoClick(item: MonthlyPromo) {
		presenter.clickMonthlyPromo(item)
		trackEvent(
			eventCategory = AnalyticConstants.Category.MONTHLY_PROMO,
			eventAction = AnalyticConstants.Action.VIEW,
			eventLabel = item.url
		)


		Analytics55.logEvent(
			A55Event.SelectInternalPromotion(
				item,
				pos = adapterMonthlyPromo.items.indexOf(item)
			)
		)

		// SFMC
		SFMCUtils.trackEvent(
			event = SFMCConstants.Event.MONTHLY_PROMO_TAPPED,
			key = SFMCConstants.Attribute.BANNER_TITLE.attribute,
			value = item.label ?: ""
		)

	}

	override fun openCustomTab(url: String) {
		// The URL is parsed without checks and opened in a custom tab.
		val uri = Uri.parse(url)
		startCustomTab(uri)
	}

	override fun openFrontDoorBrowser(url: String) {
		startBrowserWithFrontDoor(url)
	}

	override fun showGreetings(name: String, description: String) {
		fragmentBinding.greetingsRoot.visible()
		fragmentBinding.txtUsername.text = name
		fragmentBinding.txtProfile.text = description
	}

	override fun hideGreetings() {
		fragmentBinding.greetingsRoot.gone()
	}

	override fun showSupportRoot() {
		fragmentBinding.supportRoot.visible()
	}

	/**
	 * The click listener is attached only when the button is shown; hiding it does not remove an
	 * earlier listener.
	 */
	override fun showCall(isVisible: Boolean) {
		fragmentBinding.btnCallSupport.setVisible(isVisible)
		if (isVisible) {
			fragmentBinding.btnCallSupport.setOnClickListener { openCall() }
		}
	}

	override fun showChat(isVisible: Boolean) {
		// Posted to the UI thread, so this callback can be invoked from any thread.
		requireActivity().runOnUiThread {
			fragmentBinding.btnChat.setVisible(isVisible)
			if (isVisible) {
				fragmentBinding.btnChat.setOnClickListener { openChat() }
			}
		}
	}

	override fun showNewCase(isVisible: Boolean) {
		fragmentBinding.btnNewcase.setVisible(isVisible)
		if (isVisible) {
			fragmentBinding.btnNewcase.setOnClickListener { openNewCase() }
		}
	}

	/**
	 * Each title gets its count in grey, for example "Docs (5)". The FAQ button is hidden when
	 * FAQs are disabled, but its click listener is still set.
	 */
	override fun showFavorites(productCount: Int, faqCount: Int, docCount: Int) {
		fragmentBinding.favoriteRoot.visible()
		fragmentBinding.txtProdTitle.text = addCounter(
			getSydalioString(R.string.my_corner_my_products),
			productCount
		)
		fragmentBinding.txtDocsTitle.text = addCounter(
			getSydalioString(R.string.my_documents),
			docCount
		)
		fragmentBinding.txtFAQTitle.text = addCounter(
			getSydalioString(R.string.my_faqs),
			faqCount
		)
		if (!user.isFAQEnabled) {
			fragmentBinding.btnFAQ.gone()
		}
		fragmentBinding.btnProducts.setOnClickListener {
			Analytics55.logEvent(A55Event.MyCornerClick.Products())
			openFavoriteProducts()
		}
		fragmentBinding.btnFAQ.setOnClickListener {
			Analytics55.logEvent(A55Event.MyCornerClick.FAQs())
			openFavoriteFAQs()
		}
		fragmentBinding.btnDocuments.setOnClickListener {
			Analytics55.logEvent(A55Event.MyCornerClick.DocumentList())
			openFavoriteDocs()
		}
		// Rebuilds the options menu together with the favorites section.
		requireActivity().invalidateOptionsMenu()

		// All three favorites deep links are attempted once the section is visible.
		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			// perform any pending favorites deeplinks
			tryPerformDeepLink("favoritefaqs")
			tryPerformDeepLink("favoritedocuments")
			tryPerformDeepLink("favoriteproducts")
		}
	}

	/**
	 * Clears the three favorites deep links, since the section they target is hidden.
	 */
	override fun hideFavorites() {
		fragmentBinding.favoriteRoot.gone()
		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			// clear all previous deeplinks
			tryClearCurrentDeepLink("favoritefaqs")
			tryClearCurrentDeepLink("favoritedocuments")
			tryClearCurrentDeepLink("favoriteproducts")
		}
	}

	override fun showQuoteCreation() {
		fragmentBinding.quoteRoot.visible()

		// A tap on the card is forwarded to the button, so the button's disabled state also blocks
		// card taps.
		fragmentBinding.quoteRoot.setOnClickListener {
			fragmentBinding.btnCreateQuote.performClick()
		}

		// Enabled again each time Home shows its quote card (back from the quote flow).
		fragmentBinding.btnCreateQuote.isEnabled = true
		fragmentBinding.btnCreateQuote.setOnClickListener {
			// Disabled to stop repeated quote starts while the quote flow opens.
			it.isEnabled = false

			// The quote's result comes back to this fragment.
			QuoteManager.createQuote(requireActivity(), ::onQuoteSuccess, ::onQuoteError)

			Analytics55.logEvent(
				A55Event.CreateNewQuote()
			)

			SFMCUtils.trackEvent(SFMCConstants.Event.CREATE_NEW_QUOTE)

		}

		// A pending "homequotes" deep link starts the quote flow right after the card is shown by
		// clicking the button.
		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			tryPerformDeepLink("homequotes") {
				// perform the below action soon after showing the quote card
				// to show the new quote workflow
				fragmentBinding.btnCreateQuote.performClick()
			}
		}


	}

    override fun hideQuoteCreation() {
        fragmentBinding.quoteRoot.gone()
    }

    override fun showGoToCatalog() {
        fragmentBinding.goCatalogRoot.visible()

        // One lambda serves both the card and its button, so both navigate to the catalog and log
        // the same events.
        val doOpenCatalogClick = {
            asCatalogActivity()?.navigateTo(NavigationPoint.CATALOG)
            trackEvent(AnalyticConstants.Category.CATALOG)
            Analytics55.logEvent(A55Event.DiscoverClick())
        }

        fragmentBinding.goCatalogRoot.setOnClickListener { doOpenCatalogClick() }
        fragmentBinding.btnOpenCatalog.setOnClickListener { doOpenCatalogClick() }
    }

    override fun showGoToCatalogSearch() {
        fragmentBinding.goToCatalogSearch.root.visible()

        fragmentBinding.goToCatalogSearch.root.setOnClickListener {
            clickBus.proposeClick {

                isFromScan = false

                // Opens the search module when it is enabled for the user, otherwise the host's
                // search fragment.
                if (user.isSearchModuleEnabled)
                    SearchManager.openSearch(requireActivity() as Activity, user)
                else
                    catalogActivity.openSearchFragment(true)

                trackEvent(AnalyticConstants.Category.SEARCH, AnalyticConstants.Action.VIEW)
            }
        }

        fragmentBinding.goToCatalogSearch.scan.setOnClickListener {

            trackEvent(
                AnalyticConstants.Category.SCANNER,
                AnalyticConstants.Action.VIEW
            )

            isFromScan = true

            // The callback receives whether the camera permission was granted; a denial only shows
            // a toast.
            checkPermission(CAMERA) {
                if (it) {
                    // The ZXing integrator launches ScannerActivity from this fragment with a
                    // locked orientation, a beep and a prompt, plus a SCAN_TYPE extra.
                    IntentIntegrator.forSupportFragment(this@HomeFragment)
                        .setOrientationLocked(true)
                        .setCaptureActivity(ScannerActivity::class.java)
                        .setBeepEnabled(true)
                        .setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                        .addExtra("SCAN_TYPE", 2)
                        .initiateScan()
                } else {
                    toast(R.string.camera_error_need_permission)
                }
            }
        }
    }

    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        // The presenter performs the search; results come back through showSearchResults.
        presenter.handleSearch(searchString, codeScanningResults)
    }

    override fun hideGoToCatalog() {
        fragmentBinding.goCatalogRoot.gone()
    }

    override fun showAdditionalServices(services: List<AdditionalService>) {
        fragmentBinding.additionalServicesRoot.visible()
        adapterAdditionalService.refresh(services)


        //try perform deep link for additional services
        asCatalogActivity()?.apply {
            if (hasCurrentDeepLink()) {
                tryPerformDeepLink("additionalservice") { label ->
                    label?.let { additionalServiceLabel ->
                        services.firstOrNull {
                            it.label.equals(additionalServiceLabel, ignoreCase = true)
                        }?.let {
                            this@HomeFragment.onAdditionalServiceClicked(it)
                        }
                    }
                }

                tryClearCurrentDeepLink("additionalservice")
            }
        }
    }

    override fun hideAdditionalServices() {
        fragmentBinding.additionalServicesRoot.gone()
    }

    override fun showRecommendedApps(apps: List<RecommendedApp>) {
        fragmentBinding.recommendedAppsRoot.visible()
        adapterRecommendedApps.refresh(apps)
    }

    override fun hideRecommendedApps() {
        fragmentBinding.recommendedAppsRoot.gone()
    }

    /**
     * Tiles are shown and the opportunity access flag set for both cached and fresh lists; only a
     * fresh list marks the first sync, runs the easy label migration and refreshes the rewards,
     * programs, training and user data. Deep links are checked in both cases.
     */
    override fun showTilesSection(isFromCache: Boolean, features: MutableList<HomeTile>) {

        showTileRecyclerview()

        adapterTiles.refresh(features)
        checkUserOpportunityAccess(features)

        if (!isFromCache) {
            // The flag is only ever raised here, never lowered, which is what preventTileClick
            // waits for.
            if (!catalogActivity.hasTilesApiSyncedOnce)
                setHasTilesApiSyncedOnce(true)
            moveOldEasyLabelsToProject(features)
            catalogActivity.rewardManager.refreshData()
            catalogActivity.programsManager.refreshData()
            catalogActivity.trainingManager.refreshData()
            authManager.refreshUserPersistentData(requireContext()) {}
        }

        checkDeepLinksNeeded(features)
    }

    override fun onPause() {
        // Resetting here lets openChat launch again after the fragment comes back.
        isChatLoading = false
        super.onPause()
    }

    private fun showTileRecyclerview() {
        fragmentBinding.listTiles.visible()
        fragmentBinding.spaceAfterListTiles.gone()
    }

    /**
     * Opportunity access is granted exactly when an Opportunities tile is present; with a
     * different host activity nothing is updated.
     */
    private fun checkUserOpportunityAccess(tiles: MutableList<HomeTile>) {
        val activity = asCatalogActivity() ?: return
        val opportunitiesTile = tiles.firstOrNull { it.tileName == HomeTile.TileName.Opportunities }
        activity.opportunityManager.setUserHasOpportunityAccess(opportunitiesTile != null)
    }

    /**
     * Runs only when an EasyLabel tile exists, the user is signed in and the migration has not run
     * yet in this instance.
     */
    private fun moveOldEasyLabelsToProject(tiles: MutableList<HomeTile>) {
        tiles.firstOrNull { tile ->
            tile.tileName == HomeTile.TileName.EasyLabel
        } ?: return

        if (!user.isGuestUser && isNeedToMoveEasyLabels) {
            // Cleared before the local lookup, so a null result from getAllLocalProjects is not
            // retried later in this instance.
            isNeedToMoveEasyLabels = false
            EasyLabelManager.getAllLocalProjects(requireActivity())?.let { localProjects ->
                presenter.moveEasyLabels(ArrayList(localProjects)) {
                    for (easyLabelProject in it)
                        EasyLabelManager.deleteLocalEasyLabel(requireActivity(), easyLabelProject)
                }
            }

        }
    }

    override fun showSupportFAQ() {
        // Neither the FAQ button nor the "faqsearch" deep link is served when FAQs are disabled.
        if (user.isFAQEnabled) {
            fragmentBinding.btnSupportFAQ.visible()
            fragmentBinding.btnSupportFAQ.setOnClickListener {
                startFAQSearch()
            }

            asCatalogActivity()?.apply {
                if (hasCurrentDeepLink()) {
                    tryPerformDeepLink("faqsearch") {
                        startFAQSearch()
                    }
                }
            }
        }
    }

    private fun startFAQSearch() {
        SFMCUtils.trackEvent(SFMCConstants.Event.FAQ_SEARCH_VIEWED)
        // Reports the FAQ support view with an empty label before opening the search screen.
        GoogleAnalyticsTracker.setEventTracking(
            AnalyticConstants.Page.PAGE_HOME,
            AnalyticConstants.Category.FAQ_SUPPORT.category,
            AnalyticConstants.Action.VIEW.action,
            ""
        )
        startActivity(FAQSearchActivity.newIntent(requireActivity()))
    }

    /**
     * Hiding the tiles shows a spacer in their place; showTileRecyclerview does the reverse.
     */
    override fun hideTilesSection() {
        fragmentBinding.listTiles.gone()
        fragmentBinding.spaceAfterListTiles.visible()
    }

    override fun showBrandLogo(url: String) {
        fragmentBinding.brandLogo.visible()
        // Loaded with a transparent placeholder.
        fragmentBinding.brandLogo.loadImage(url, R.color.transparent)
    }

    override fun hideBrandLogo() {
        fragmentBinding.brandLogo.gone()
    }

    /**
     * Shows the points text, keeps the profile, may offer the explore dialog, then consumes any
     * pending event QR data.
     */
    override fun showRewards(rewards: String, rp: RewardProfile) {
        fragmentBinding.rewardsContainer.visible()
        fragmentBinding.points.visible()
        fragmentBinding.points.text = rewards
        this.rewards = rp

        // The dialog needs a signed-in user, the stored flag still true (its default), onboarding
        // activities enabled, and no dialog shown yet in this instance.
        if (!user.isGuestUser && SEPersistentData.getBoolean(
                requireContext(),
                "com.welvibex.torvaTro.exploreOnBoardingJourneyPopUp",
                "com.welvibex.torvaTro.exploreOnBoardingJourneyPopUp",
                true
            ) && user.features?.reward?.enabledOnboardingActivities == true && exploreOnboardingDialog == null
        ) {
            exploreOnboardingDialog = showOnboardingExploreAppDialog()
        }

        // The QR data is used once: the rewards view is tracked either way, the rewards screen
        // opens only when rewards are enabled, and both copies are cleared afterwards.
        qrData?.let {
            trackEvent(AnalyticConstants.Category.REWARDS, AnalyticConstants.Action.VIEW)
            if (user.features?.reward?.enabled == true) {
                openRewards(rp, it)
            }
            qrData = null
            ApplyRewardConstants.eventQRData = null
        }

        // Sends the reward points as a Long attribute on every call.
        SFMCUtils.setAttribute(SFMCConstants.Attribute.NB_REWARD_POINTS, rp.rewardPoints.toLong())
    }

    override fun hideRewards() {
        fragmentBinding.rewardsContainer.gone()
        fragmentBinding.points.gone()
    }

    override fun showLogin() {
        fragmentBinding.loginRoot.visible()
        fragmentBinding.homeLogin.setOnClickListener {
            openLoginPage()
        }
        // A pending "loginpromotion" deep link opens the login promotion dialog.
        asCatalogActivity()
            ?.takeIf { it.hasCurrentDeepLink() }
            ?.tryPerformDeepLink("loginpromotion") {
                openLoginDialog()
            }
        fragmentBinding.homeRegister.setOnClickListener {
            openRegisterPage()
        }
    }

    override fun hideProgress() {
        fragmentBinding.pullToRefresh.isRefreshing = false
    }

    override fun showProgress() {
        fragmentBinding.pullToRefresh.isRefreshing = true
    }

    override fun showOnboarding(onboarding: OnboardingResponse) {
        // The first time onboarding is shown, the visited flag is stored and the presenter is told
        // the onboarding title.
        if (!PreferenceHelpers.isHomeOnboardingVisited(requireActivity())) {
            PreferenceHelpers.setHomeOnboardingVisited(requireActivity())
            presenter.markOnboarding(onboarding.title)
        }
        // Any pending "homeonboarding" deep link is cleared, because onboarding is being opened
        // now.
        asCatalogActivity()
            ?.takeIf { it.hasCurrentDeepLink() }
            ?.tryClearCurrentDeepLink("homeonboarding")
        startActivity(OnboardingActivity.newIntentHome(requireActivity(), onboarding.screens))
        trackEvent(AnalyticConstants.Category.ONBOARDING)
    }

    override fun updateOptionMenu(onboarding: OnboardingResponse) {
        // Storing the response and rebuilding the menu shows or hides the onboarding item, which
        // onCreateOptionsMenu decides.
        onboardingItems = onboarding
        requireActivity().invalidateOptionsMenu()
        asCatalogActivity()
            ?.takeIf { it.hasCurrentDeepLink() }
            ?.tryPerformDeepLink("homeonboarding") {
                showOnboarding(onboarding)
            }
    }

    /**
     * Returns null when the fragment is detached or hosted elsewhere, unlike the catalogActivity
     * property, which throws in those cases.
     */
    fun asCatalogActivity(): CatalogActivity? {
        return activity as? CatalogActivity
    }

    /**
     * Walks every tile-bound deep link once the tile list is known: each is performed when its
     * tile exists and cleared when it does not, and a final call clears whatever is still pending.
     */
    private fun checkDeepLinksNeeded(
        tiles: List<HomeTile>
    ) {
        asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.apply {
            checkPriceAvailabilityTile(tiles)
            checkMyOrdersTile(tiles)
            checkAssetsTile(tiles)
            checkOpportunitiesTile()
            checkEasyLabelTile(tiles)
            checkNewsHomeFeature(tiles)
            checkTrainingFeature(tiles)
            val webTypes = tiles.filter { it.tileType == TileType.Web }
            val tutorialsTile = tiles.firstOrNull { it.tileName == TileName.Tutorials }
            val webinarsTile = tiles.firstOrNull { it.tileName == TileName.Webinars }
            val youtubeTile = tiles.firstOrNull { it.tileName == TileName.Youtube }
            val partnerLocatorTile = tiles.firstOrNull { it.tileName == TileName.PartnerLocator }
            val standardDocumentationTile =
                tiles.firstOrNull { it.tileName == TileName.StandardDocumentation }
            val programTile =
                tiles.firstOrNull { it.tileName == TileName.Programs }
            // Rewards is checked before the per-tile links below, with the programs tile passed
            // along for its branch.
            checkRewardsFeature(tiles, programTile)
            if (tutorialsTile != null) {
                tryPerformDeepLink("tutorials") { onTileClicked(tutorialsTile) }
            } else {
                tryClearCurrentDeepLink("tutorials")
            }
            if (webinarsTile != null) {
                tryPerformDeepLink("webinar") { onTileClicked(webinarsTile) }
            } else {
                tryClearCurrentDeepLink("webinar")
            }
            if (youtubeTile != null) {
                tryPerformDeepLink("youtube") { onTileClicked(youtubeTile) }
            } else {
                tryClearCurrentDeepLink("youtube")
            }
            if (partnerLocatorTile != null) {
                tryPerformDeepLink("distributorlocator") { onTileClicked(partnerLocatorTile) }
            } else {
                tryClearCurrentDeepLink("distributorlocator")
            }
            if (standardDocumentationTile != null) {
                tryPerformDeepLink("standarddocumentation") {
                    onTileClicked(standardDocumentationTile)
                }
            } else {
                tryClearCurrentDeepLink("standarddocumentation")
            }
            // Example: a web tile named "Catalogue" matches only the deep link value "CATALOGUE",
            // because the uppercased name is compared with ==.
            if (webTypes.isNotEmpty()) {
                // The deep link carries the web tile name in upper case
                tryPerformDeepLink(
                    "web"
                ) { name ->
                    val tile = webTypes.firstOrNull { it.name.uppercase(Locale.ENGLISH) == name }
                    if (tile != null) {
                        onTileClicked(tile)
                    }
                }
            } else {
                tryClearCurrentDeepLink("web")
            }
            // The generic "tile" link matches any tile by name ignoring case; a null value ends
            // the callback without opening anything.
            tryPerformDeepLink("tile") { data ->
                val name = data ?: return@tryPerformDeepLink
                val tile = tiles.firstOrNull { it.name.equals(name, ignoreCase = true) }
                if (tile != null) {
                    onTileClicked(tile)
                }
            }
            tryPerformDeepLink("updateuser") { data ->
                val pair = data as? Pair<*, *> ?: return@tryPerformDeepLink
                this@HomeFragment.presenter.setProfileAndAOF(pair.first as String?, pair.second as String?)
            }
            if (programTile != null) {
                // Both program links are performed without a callback, so CatalogActivity handles
                // them itself.
                tryPerformDeepLink("programs")
                tryPerformDeepLink("program")
            } else {
                tryClearCurrentDeepLink("programs")
                tryClearCurrentDeepLink("program")
            }

            // Drops any deep link that none of the checks above consumed.
            asCatalogActivity()?.tryClearCurrentDeepLink()
        }
    }

    /**
     * Check Price Availability tile exist from tile list
     */
    private fun checkPriceAvailabilityTile(tiles: List<HomeTile>) {
        val isExist = tiles
            .any { it.tileName == HomeTile.TileName.PriceAndAvailability }
        if (isExist) {
            asCatalogActivity()?.tryPerformDeepLink("priceavailability")
        } else {
            asCatalogActivity()?.tryClearCurrentDeepLink("priceavailability")
        }
    }

    /**
     * Check My Orders tile exist from tile list
     */
    private fun checkMyOrdersTile(tiles: List<HomeTile>) {
        val isExist = tiles
            .any { it.tileName == HomeTile.TileName.MyOrders }
        if (isExist) {
            asCatalogActivity()?.tryPerformDeepLink("orderlist")
        } else {
            asCatalogActivity()?.tryClearCurrentDeepLink("orderlist")
        }
    }

    /**
     * Both asset links depend on the same Assets tile.
     */
    private fun checkAssetsTile(tiles: List<HomeTile>) {
        val isExist = tiles
            .any { it.tileName == HomeTile.TileName.Assets }

        if (isExist) {
            asCatalogActivity()?.tryPerformDeepLink("registerasset")
        } else {
            asCatalogActivity()?.tryClearCurrentDeepLink("registerasset")
        }

        if (isExist) {
            asCatalogActivity()?.tryPerformDeepLink("assetlist")
        } else {
            asCatalogActivity()?.tryClearCurrentDeepLink("assetlist")
        }

    }

    /**
     * These two links are performed whatever the tile list holds.
     */
    private fun checkOpportunitiesTile() {
        asCatalogActivity()?.tryPerformDeepLink("details")
        asCatalogActivity()?.tryPerformDeepLink("overview")
    }

    private fun checkEasyLabelTile(features: List<HomeTile>) {
        val isExist = features
            .any { it.tileName == HomeTile.TileName.EasyLabel }
        if (isExist) {
            // A pending "easylabel" link runs the same flow as tapping the tile.
            asCatalogActivity()?.tryPerformDeepLink("easylabel") {
                // Handle deep link callback
                openEasyLabel()
            }
        } else {
            asCatalogActivity()?.tryClearCurrentDeepLink("easylabel")
        }
    }

    private fun checkNewsHomeFeature(features: List<HomeTile>) {
        val feature = features
            .find { it.tileName == HomeTile.TileName.News }
        if (feature != null) {
            asCatalogActivity()?.tryPerformDeepLink("newsletter") {
                // Handle deep link callback
                onTileClicked(feature)
            }
        } else {
            asCatalogActivity()?.tryClearCurrentDeepLink("newsletter")
        }
    }

    /**
     * The "trainings" link can carry a (type, value) pair. ("LINK", url) opens that URL as a web
     * trainings tile, ("ID", id) opens that training when the tile is Native, and any other pair,
     * empty parts or a guest user fall back to a plain tile click.
     */
    private fun checkTrainingFeature(features: List<HomeTile>) {
        val feature = features
            .find { it.tileName == HomeTile.TileName.Trainings }
        if (feature != null) {
            asCatalogActivity()?.tryPerformDeepLink("trainings") { argument ->
                // Handle extra argument
                val trainingData = argument as? Pair<*, *>
                val openByType = (trainingData?.first as? String)
                val openByValue = (trainingData?.second as? String)

                if (asCatalogActivity()?.userManager?.isGuestUser != true
                    && !openByType.isNullOrEmpty() && !openByValue.isNullOrEmpty()) {
                    // Handle deep link callback
                    when {
                        openByType.equals("LINK", true) -> {
                            openBrowserGuestCheck(HomeTile(
                                HomeTile.TileName.Trainings.key,
                                type = HomeTile.TileType.Web.key,
                                url = openByValue,
                            ))
                        }

                        openByType.equals("ID", true)
                                && feature.tileType == HomeTile.TileType.Native -> {
                            catalogActivity.trainingManager
                                .openTraining(baseActivity, openByValue)
                        }

                        else -> {
                            onTileClicked(feature)
                        }
                    }
                } else {
                    onTileClicked(feature)
                }
            }
        } else {
            asCatalogActivity()?.tryClearCurrentDeepLink("trainings")
        }
    }

    /**
     * The "reward" link is handled in order: guest, then PRM user, then programs present, then
     * everything else. The other reward keys are performed without callbacks when the Rewards tile
     * exists, and all of them are cleared otherwise.
     */
    private fun checkRewardsFeature(features: List<HomeTile>, programsFeature: HomeTile?) {
        val feature = features
            .find { it.tileName == HomeTile.TileName.Rewards }
        asCatalogActivity()?.run {
            if (feature != null) {
                tryPerformDeepLink("reward") {
                    // Handle deep link callback
                    when {
                        this.userManager.isGuestUser -> onTileClicked(feature)
                        this.userManager.isPrmUser -> {
                            // PRM users get the rewards screen only when the tile's availability
                            // is the Enabled key; otherwise the link does nothing.
                            if (feature.availability == HomeTile.TileAvailability.Enabled.key) {
                                openRewards(null, it.toString())
                            }
                        }

                        programsFeature != null -> {
                            // With a programs tile, the tile click happens only when
                            // showEnrollIntoProgramAppDialog returns null.
                            if (showEnrollIntoProgramAppDialog() == null) {
                                onTileClicked(feature)
                            }
                        }

                        else -> onTileClicked(feature)
                    }
                }
                tryPerformDeepLink("reward-upload-invoice")
                tryPerformDeepLink("reward-eligible-products")
                tryPerformDeepLink("reward-activities")
                tryPerformDeepLink("reward-gift-shop")
                tryPerformDeepLink("reward-onboarding-journey")
                tryPerformDeepLink("reward-fazpuan-event")
                tryPerformDeepLink("rewards-eligible-trainings")
                tryPerformDeepLink("reward-surveys")
                tryPerformDeepLink("convg_scratchcard_reward")
                tryPerformDeepLink("convg_invoice_reward")
                tryPerformDeepLink("convg_invoice_rejected")
                tryPerformDeepLink("convg_retailer_discount")
                tryPerformDeepLink("convg_specialevent_reward")
                tryPerformDeepLink("convg_specialevent_nopoint")
                tryPerformDeepLink("convg_specialevent_rejected")
                tryPerformDeepLink("convg_redemption_complete")
                tryPerformDeepLink("convg_redemption_rejected")
                tryPerformDeepLink("specialevent")
                tryPerformDeepLink("scratchcard")
                tryPerformDeepLink("convg_learning_reward")
                tryPerformDeepLink("convg_learning_newvideo")
                tryPerformDeepLink("electricianrewardhome")
                tryPerformDeepLink("convg_gift_voucher")
                tryPerformDeepLink("convg_projects_new_invoice")
            } else {
                tryClearCurrentDeepLink("reward")
                tryClearCurrentDeepLink("reward-upload-invoice")
                tryClearCurrentDeepLink("reward-eligible-products")
                tryClearCurrentDeepLink("reward-activities")
                tryClearCurrentDeepLink("reward-gift-shop")
                tryClearCurrentDeepLink("reward-onboarding-journey")
                tryClearCurrentDeepLink("reward-fazpuan-event")
                tryClearCurrentDeepLink("rewards-eligible-trainings")
                tryClearCurrentDeepLink("reward-surveys")
                tryClearCurrentDeepLink("convg_scratchcard_reward")
                tryClearCurrentDeepLink("convg_invoice_reward")
                tryClearCurrentDeepLink("convg_invoice_rejected")
                tryClearCurrentDeepLink("convg_retailer_discount")
                tryClearCurrentDeepLink("convg_specialevent_reward")
                tryClearCurrentDeepLink("convg_specialevent_nopoint")
                tryClearCurrentDeepLink("convg_specialevent_rejected")
                tryClearCurrentDeepLink("convg_redemption_complete")
                tryClearCurrentDeepLink("convg_redemption_rejected")
                tryClearCurrentDeepLink("specialevent")
                tryClearCurrentDeepLink("scratchcard")
                tryClearCurrentDeepLink("convg_learning_reward")
                tryClearCurrentDeepLink("convg_learning_newvideo")
                tryClearCurrentDeepLink("electricianrewardhome")
                tryClearCurrentDeepLink("convg_gift_voucher")
                tryClearCurrentDeepLink("convg_projects_new_invoice")
            }
        }
    }

    private fun startBrowserWithFrontDoor(url: String?) {
        // The string, null included, is parsed as-is and passes through the same terms gate as
        // tile links.
        val uri = Uri.parse(url)
        openWebBrowser(uri)
    }

    /*
        Dialog Callback Impl
     */
    override fun openLoginDialog() {
        // A tap on login in the promo dialog also logs the login page view.
        openLoginPromoDialog(AppsFlyerEvent.GUEST_TO_LOGIN,
            loginClickListener = { trackLoginPageView() })
    }

    // Login the guest user.
    private fun openLoginPage() {
        trackLoginPageView()
        openLoginPage(AppsFlyerEvent.GUEST_TO_LOGIN)
    }

    //  Registers the guest user by opening the registration page.
    private fun openRegisterPage() {
        openRegisterPage(AppsFlyerEvent.GUEST_TO_REGISTER)
    }

    private fun trackLoginPageView() {
        val event55Login = A55Event.LoginProceed.Home()
        Analytics55.logEvent(event55Login)
        trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
    }

    /**
     * Creates an easy label. A guest has the label saved for their country and is sent to forced
     * login; a signed-in user with easy labels enabled goes to the add-items screen, which
     * navigates to the cart on RESULT_OK. The third callback also navigates to the cart.
     */
    private fun openEasyLabel() {
        SFMCUtils.trackEvent(SFMCConstants.Event.EASY_LABEL_VIEWED)
        logd("openEasyLabel() : " + user.isEasyLabelEnabled)
        trackEvent(AnalyticConstants.Category.EASY_LABEL)
        trackEvent(AnalyticConstants.Category.EASY_LABEL, AnalyticConstants.Action.CREATE)

        EasyLabelManager.createEasyLabel(requireActivity(),
            user.countryCode,
            { easyLabel ->
                if (user.isGuestUser) {
                    // Save the generated easy label
                    EasyLabelManager.saveEasyLabel(easyLabel, user.countryCode)

                    // Proceed to force login
                    forceLoginEasyLabel {
                        showProgressBar()
                    }
                } else if (user.isEasyLabelEnabled) {
                    // Skipped when the fragment is no longer attached, so late callbacks do not
                    // touch a missing activity.
                    if (isAdded && activity != null) {
                        // Set callback for result
                        val launcher = activity
                            ?.registerForActivityResult(
                                ActivityResultContracts.StartActivityForResult(),
                            ) { result ->
                                if (result.resultCode == Activity.RESULT_OK) {
                                    (requireActivity() as CatalogActivity)
                                        .navigateTo(NavigationPoint.MY_CART)
                                }
                            }
                        launcher?.launch(
                            AddEZItemsActivity.addEasyLabelToIntent(requireActivity(), easyLabel),
                        )
                    }
                }
            },
            { error ->
                error?.let { loge("create Easy Label", it) }
            },
            {
                if (isAdded && activity != null) {
                    (requireActivity() as CatalogActivity).navigateTo(NavigationPoint.MY_CART)
                    trackEvent(AnalyticConstants.Category.PROJECT_LIST)
                }
            },
            null)
    }

    /**
     * Shared by tile taps and deep links: blocked with a snackbar while preventTileClick holds,
     * then logged and routed by availability state.
     */
    internal fun onTileClicked(tile: HomeTile) {
        if (preventTileClick()) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), getString(R.string.offline_notification_in_progress), Snackbar.LENGTH_SHORT).show()
            return
        }

        val tileName = tile.name
        SFMCUtils.trackEvent(SFMCConstants.Event.TILE_CLICKED(tileName))
        val isRewards = tileName == HomeTile.TileName.Rewards.key
        val isTrainings = tileName == HomeTile.TileName.Trainings.key

        //Analytics
        if (user.isTorvaTroElectricianAppUser && (isRewards || isTrainings)) {
            Analytics55.logEvent(A55Event.TileClick(tileName + AnalyticConstants.Label.ELECTRICIAN_TILE_IZ.label))
            val tileEvent = if (isRewards) HomeTile.TileName.ConvergenceRewards else HomeTile.TileName.ConvergenceLearning
            SFMCUtils.trackEvent(SFMCConstants.Event.TILE_CLICKED_CONVERGENCE(tileEvent.key))
        } else {
            Analytics55.logEvent(A55Event.TileClick(tileName))
        }
        when (tile.tileAvailability) {
            HomeTile.TileAvailability.Enabled ->
                onEnabledTileClicked(tile)
            HomeTile.TileAvailability.Disabled ->
                onDisabledTileClicked(tile)
            HomeTile.TileAvailability.Pending ->
                onPendingTileClicked(tile)
        }
    }

    /**
     * Guests are never blocked. A signed-in user is blocked while pull-to-refresh is running,
     * while the toolbar progress bar shows, or before the first fresh tile sync; once synced and
     * idle, false is returned.
     */
    private fun preventTileClick(): Boolean{
        val isSyncedOnce = catalogActivity.hasTilesApiSyncedOnce
        //Don't wait for syncing for Guest
        if (!user.isGuestUser && (fragmentBinding.pullToRefresh.isRefreshing || isToolbarProgressBarVisible() || !isSyncedOnce)) {
            return true
        }
        return false
    }

    fun refreshUserIdentity() {
        // Progress follows the state; on success the host's mutable services are reset before the
        // progress bar is hidden.
        presenter.refreshUserIdentity {
            when (it) {
                is LiveDataState.Error -> {
                    hideProgressBar()
                }
                is LiveDataState.Loading -> {
                    showProgressBar()
                }
                is LiveDataState.Success -> {
                    catalogActivity.resetMutableServices()
                    hideProgressBar()
                }
            }
        }
    }

    /**
     * Maps enabled tiles to their screens; any tile name not listed opens its URL through
     * openBrowser.
     */
    private fun onEnabledTileClicked(tile: HomeTile) {
        when (tile.tileName) {
            HomeTile.TileName.EasyLabel -> openEasyLabel()
            HomeTile.TileName.MyOrders -> openOrders()
            HomeTile.TileName.Assets -> openAssets()
            HomeTile.TileName.MyEquipment -> openInstallBase()
            HomeTile.TileName.EasySelector -> openEasySelector()
            HomeTile.TileName.DigitalDeliveryNote -> openDigitalDeliveryNote()
            HomeTile.TileName.PriceAndAvailability -> openPriceAndAvailability()
            HomeTile.TileName.Rewards -> openRewards()
            HomeTile.TileName.Programs -> openProgramsFragment()
            HomeTile.TileName.PartnerLocator -> connectToLocationProvider()
            HomeTile.TileName.Opportunities -> openOpportunity()
            HomeTile.TileName.OnYourRadar -> openOnYourRadar()
            HomeTile.TileName.Trainings -> {
                // Native trainings open the in-app flow; any other type goes through the guest
                // check to the browser.
                if (tile.tileType == HomeTile.TileType.Native){
                    openTrainings()
                } else {
                    openBrowserGuestCheck(tile)
                }
            }
            HomeTile.TileName.KeyDocuments -> openKeyDocuments()
            else -> openBrowser(tile)
        }
    }

    /**
     * Rewards for a signed-in user missing company data leads to the profile company search;
     * signed-in Trainings opens the browser only for non-native tiles; every other disabled case,
     * including guests, shows the login dialog.
     */
    private fun onDisabledTileClicked(tile: HomeTile) {
        if (tile.tileName == HomeTile.TileName.Rewards && !user.isGuestUser && user.isCompanyRequired) {
            showDialog(
                title = getSydalioString(R.string.rewards_missing_information),
                message = getSydalioString(R.string.rewards_provide_company_information),
                negative = getSydalioString(R.string.cancel),
                positive = getSydalioString(R.string.continue_text),
                positiveListener = {
                    ProfileActivity
                        .start(requireActivity(),
                            true,
                            ProfileActivity.ProfileStartType.COMPANY_SEARCH,
                            user.country?.code ?: "", user.profile?.title ?: ""
                        )
                })
            } else if (tile.tileName == HomeTile.TileName.Trainings && !user.isGuestUser) {
            if (tile.tileType != HomeTile.TileType.Native) {
                openBrowserGuestCheck(tile)
            }
        } else  {
            openLoginDialog()
        }
    }

    private fun onPendingTileClicked(tile: HomeTile) {
        // Only Rewards has a pending message; other pending tiles ignore the tap.
        when (tile.tileName) {
            HomeTile.TileName.Rewards -> {
                showDialog(
                    getSydalioString(R.string.rewards_under_processing),
                    getSydalioString(R.string.rewards_processing_request),
                    getSydalioString(R.string.okButton)
                )
            }
            else -> {}
        }
    }

    private fun openBrowserGuestCheck(features: HomeTile) {
        // Guests are sent to forced training login instead of the browser, with the same tracking
        // as openTrainings.
        if (user.isGuestUser) {
            SFMCUtils.trackEvent(SFMCConstants.Event.TRAININGS_VIEWED)
            trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
            forceLoginTrainings()
        } else {
            openBrowser(features)
        }
    }

    /**
     * Logs the tile, then either hands a logged-in web tile with an SSO target app to
     * openForceWebBrowser, or opens the tile URL; a null URL opens nothing.
     */
    private fun openBrowser(feature: HomeTile) {
        trackEvent(AnalyticConstants.Category.FEATURE, AnalyticConstants.Action.VIEW, "${feature.name} - ${feature.url}")
        val tileType = feature.tileType
        val tileName = feature.tileName

        if (tileType == HomeTile.TileType.Web) {
            SFMCUtils.trackEvent(SFMCConstants.Event.WEB_VIEWED(feature.name))
        } else if (tileName == HomeTile.TileName.Youtube) {
            SFMCUtils.trackEvent(SFMCConstants.Event.YOUTUBE_VIEWED)
        } else if (tileName == HomeTile.TileName.Webinars) {
            SFMCUtils.trackEvent(SFMCConstants.Event.WEBINAR_VIEWED)
        } else if (tileName == HomeTile.TileName.Tutorials) {
            SFMCUtils.trackEvent(SFMCConstants.Event.TUTORIALS_VIEWED)
        } else if (tileName == HomeTile.TileName.StandardDocumentation ) {
            SFMCUtils.trackEvent(SFMCConstants.Event.STANDART_DOCUMENTATION_VIEWED)
        }
        if (tileType == HomeTile.TileType.Web && feature.ssoTargetAppName != null && user.isUserLoggedIn){
            openForceWebBrowser(feature.url, feature.ssoTargetAppName)
            return
        }

        feature.url?.let { url ->
            val uri = Uri.parse(url)
            // WhatsApp and Youtube tiles skip the rewards terms gate in openWebBrowser.
            openWebBrowser(uri, tileName == HomeTile.TileName.WhatsApp || tileName == HomeTile.TileName.Youtube)
        }
    }

    override fun openForceWebBrowser(url: String?, targetAppName: String?){
        val uri = Uri.parse(url)
        openWebBrowser(uri)
    }

    /**
     * Non-http(s) URIs are relaunched into CatalogActivity as ACTION_VIEW intents; web links open
     * in a custom tab. Both paths then hide the progress bar and the blocking loader on the UI
     * thread.
     */
    private fun openWebPage(uri: Uri) {

        if (isDeepLink(uri)) {
            val intent = Intent(requireContext(), CatalogActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            startActivity(intent)
        } else {
            startCustomTab(uri)
        }
        activity?.runOnUiThread {
            hideProgressBar()
            asCatalogActivity()?.setVisibilityBlockingLoader(false)
        }
    }

    /**
     * By default the page opens only from the callback of the rewards terms and conditions check,
     * so the terms step comes first.
     */
    private fun openWebBrowser(uri: Uri, isWhatsAppShare: Boolean = false) {
        if (isWhatsAppShare) {
            openWebPage(uri)
        } else {
            catalogActivity.rewardManager.openTermsAndCondition(baseActivity, isPromoBannerClick = true) {
                openWebPage(uri)
            }
        }
    }

    // Anything that is not a plain http(s) link is handled inside the app
    private fun isDeepLink(url: Uri) = url.scheme !in listOf("http", "https")

    private fun openOrders() {
        catalogActivity.openMyOrdersFragment()
        trackEvent(AnalyticConstants.Category.ORDERS, AnalyticConstants.Action.VIEW)
    }

    private fun openEasySelector() {
        // A null EZ account container is passed as an empty string.
        EZSelectorActivity.start(requireActivity(), user.eZAccountContainer.orEmpty())
        trackEvent(AnalyticConstants.Category.EZ_SELECTOR, AnalyticConstants.Action.VIEW)
        Analytics55.logEvent(A55Event.ConfigurationOpen())
    }

    private fun openDigitalDeliveryNote(){
        // Guests go to forced login; signed-in users need an attached context for the delivery
        // screen to open.
        if (user.isGuestUser) {
            forceLoginDigitalDelivery()
        } else {
            context?.let {
                DigitalDeliveryManager.openDigitalDelivery(it)
            }
        }
    }

    private fun openAssets() {
        catalogActivity.openMyAssetsFragment()
        trackEvent(AnalyticConstants.Category.ASSETS, AnalyticConstants.Action.VIEW)
    }

    private fun openInstallBase() {
        catalogActivity.openInstallBaseModule()
    }

    private fun openKeyDocuments() {
        catalogActivity.openKeyDocumentsFragment()
        trackEvent(AnalyticConstants.Category.KEY_DOCUMENTS, AnalyticConstants.Action.VIEW)
    }

    /**
     * Guests are sent to forced login, electrician learning users to the rewards terms screen in
     * learning mode, and everyone else to the training manager.
     */
    private fun openTrainings(isEnabled: Boolean = true) {
        if (user.isGuestUser) {
            SFMCUtils.trackEvent(SFMCConstants.Event.TRAININGS_VIEWED)
            trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
            forceLoginTrainings()
        } else if (user.isElectricianLearning) {
            catalogActivity.rewardManager.openTermsAndCondition(baseActivity, isLearning = user.isElectricianLearning)
        } else {
            trackEvent(AnalyticConstants.Category.TRAININGS, AnalyticConstants.Action.VIEW)
            catalogActivity.trainingManager.openTraining(baseActivity, isEnabled = isEnabled)
        }
    }

    private fun openPriceAndAvailability() {
        catalogActivity.openCheckPAFragment()
    }

    //Open Rewards regular screen
    private fun openRewards(rewards: RewardProfile? = null, eventQrCodeData: String? = null, isOnboardingJourney: Boolean = false) {
        if (user.isGuestUser) {
            trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
            forceLoginRewards()
        } else {
            trackEvent(AnalyticConstants.Category.REWARDS, AnalyticConstants.Action.VIEW)
            catalogActivity.rewardManager.openRewards(baseActivity, rewards, eventQrCodeData = eventQrCodeData, onboardingJourney = isOnboardingJourney)
        }
    }

    private fun openProgramsFragment() {
        trackEvent(AnalyticConstants.Category.PROGRAMS, AnalyticConstants.Action.VIEW)
        val activity = catalogActivity
        activity.programsManager.openPrograms(activity)
    }

    private fun openOpportunity() {
        asCatalogActivity()?.let {
            trackEvent(AnalyticConstants.Category.OPPORTUNITY, AnalyticConstants.Action.VIEW)
            // The trailing callback refreshes the host's home data after opportunity navigation.
            it.opportunityManager.handleOpportunityNavigation(it, it::class)
            {
                it.refreshHomeData()
            }
        }
    }

    private fun openOnYourRadar(){
        val intent = Intent(requireActivity(), OnYourRadarActivity::class.java)
        startActivity(intent)
    }

    /**
     * Casts on every access, so it throws when the fragment is detached or hosted by another
     * activity; asCatalogActivity is the nullable form.
     */
    private val catalogActivity: CatalogActivity

        get() = activity as CatalogActivity

    /**
     * A service with no URL only shows an error toast; otherwise it opens in the in-app web view
     * when shouldProceedToEzSelector allows it for the user's EZ account container, or in a custom
     * tab.
     */
    internal fun onAdditionalServiceClicked(service: AdditionalService) {
        Analytics55.logEvent(A55Event.AdditionalServicesClick(service))

        service.url?.let {

            trackEvent(AnalyticConstants.Category.ADDITIONAL_SERVICES, AnalyticConstants.Action.VIEW, it)

            val shouldProceedToEzSelector = service.shouldProceedToEzSelector(user.eZAccountContainer)

            if (shouldProceedToEzSelector) {
                startActivity(
                    AdditionalServiceWebViewActivity.newIntent(requireContext(), service)
                )
            } else {
                val uri = Uri.parse(it)
                startCustomTab(uri)
            }

        } ?: run {
            toast(R.string.smth_went_wrong_try_again)
        }
    }

    internal fun onRecommendedAppsClicked(app: RecommendedApp) {
        Analytics55.logEvent(A55Event.RecommendedAppsClick(app))
        // The analytics label is the URL scheme, else the package id, else an empty string.
        trackEvent(AnalyticConstants.Category.RECOMMENDED_APP, AnalyticConstants.Action.VIEW, app.urlScheme ?: app.packageId ?: "")
        app.handleClick(requireActivity())
    }

    private fun openFavoriteProducts() {
        catalogActivity.openMyProductsFragment()
        trackEvent(AnalyticConstants.Category.PRODUCTS)
    }

    private fun openFavoriteFAQs() {
        catalogActivity.openMyFAQsFragment()
        trackEvent(AnalyticConstants.Category.FAQs)
    }

    private fun openFavoriteDocs() {
        catalogActivity.openMyDocumentFragment()
        trackEvent(AnalyticConstants.Category.DOCUMENTS)
    }

    private fun openCall() {
        // Users in France or India and Norway electricians reach the call menu directly; others
        // reach it only while customer care is open, and otherwise see the working hours screen.
        if (user.countryCode.equals("fr", true) || user.countryCode.equals("in", true) || user.isNorwayElectrician) {
            showCallMenuActivity()
        } else if (user.isCustomerCareOpened) {
            showCallMenuActivity()
        } else {
            startActivity(WorkingHoursActivity.newIntent(requireActivity(), WorkingHoursOrigin.CALL_TO_SUPPORT))
            trackEvent(AnalyticConstants.Category.WORKING_HOURS)
        }
    }

    private fun showCallMenuActivity() {
        startActivity(CallMenuActivity.newIntent(requireActivity()))
        trackEvent(AnalyticConstants.Category.CALL_SUPPORT)
        Analytics55.logEvent(A55Event.CallSupport.Phone())
        SFMCUtils.trackEvent(SFMCConstants.Event.CONTACTED_SUPPORT, SFMCConstants.Attribute.CALL_SUPPORT.attribute,
                AnalyticConstants.Category.CALL_SUPPORT.category)
    }

    /**
     * The guard is set by the first state callback, not at launch, and only an error clears it;
     * after success it stays set until onPause.
     */
    private fun openChat() {
        if (!isChatLoading) {
            supportManager.launchLiveChat(baseActivity) {
                isChatLoading = true
                when (it) {
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Success<*> -> hideProgressBar()
                    is LiveDataState.Error -> isChatLoading = false
                }
            }
        }
    }

    private fun openNewCase() {
        if (user.isGuestUser) {
            forceLoginSupport()
        } else {
            supportManager.launchOCM(baseActivity) {
                when (it) {
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Success<*>,
                    is LiveDataState.Error -> hideProgressBar()
                }
            }
        }
        // The request is tracked for guests as well, even though they are only sent to forced
        // login.
        trackEvent(AnalyticConstants.Category.REQUEST)
        SFMCUtils.trackEvent(SFMCConstants.Event.CONTACTED_SUPPORT, SFMCConstants.Attribute.SUPPORT_CASE.attribute,
                AnalyticConstants.Category.REQUEST.category)
    }

internal fun onQuoteSuccess(quoteInfo: QuoteInfo) {
    // The name is the localized default plus the current time in milliseconds, so each quote gets
    // a distinct default name; the id and one other field are empty strings.
    val quote = ProjectQuote("", getSydalioString(R.string.quote_default_name) + " - " + System.currentTimeMillis(),
            "", quoteInfo.contents, System.currentTimeMillis(), quoteInfo.version)
    Analytics55.logEvent(A55Event.QuoteCreation(quote))
    // Guests have the quote saved and are sent to forced login; signed-in users go straight to the
    // add-items screen with it.
    if (user.isGuestUser) {
        QuoteManager.saveQuote(quote)
        forceLoginQuote { showProgressBar() }
    } else {
        activity?.startActivity(AddEZItemsActivity.newIntent(requireActivity(), quote))
    }
}

internal fun onQuoteError(throwable: Throwable) {
    // Errors are only logged, using the wrapped error message for SEEQuoteV2EQException.
    Log.i("FPS", if (throwable is SEEQuoteV2EQException) throwable.error.message else throwable.toString())
}

override fun showConnectionErrorToast() {
    toast(R.string.check_cnx_message)
}

/**
 * Colors only the counter suffix. For label "Docs" and results 5 the text is "Docs (5)" and the
 * span covers index 4 to 8, which is " (5)".
 */
private fun addCounter(label: String, results: Int): SpannableString {
    val color = ContextCompat.getColor(requireActivity(), R.color.cool_grey)
    val tabTitleWithCount = "$label ($results)"
    val spannableString = SpannableString(tabTitleWithCount)
    spannableString.setSpan(
            ForegroundColorSpan(color),
            label.length,
            spannableString.length,
            SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

override fun showSearchResults(
        it: SearchProductResponse,
        searchString: String,
        codeScanningResults: CodeScanningResults?,
) {
    // Results produced by doSearch are handed to the base fragment's display.
    displaySearchResults(
        it,
        searchString,
        codeScanningResults,
    )
}

/**
 * Requests both location permissions; with a positive result and location services on, it connects
 * the provider with this fragment as callback, otherwise it shows the matching toast.
 */
private fun connectToLocationProvider() {
    trackEvent(AnalyticConstants.Category.FIND_DISTRIBUTOR)
    Analytics55.logEvent(A55Event.FindDistributorClick())
    SFMCUtils.trackEvent(SFMCConstants.Event.DISTRIBUTOR_LOCATOR_VIEWED)
    checkPermissions(false, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
        if (it.value > 0) {
            if (LocationProvider.isLocationEnabled(context))
                LocationProvider.connectWithActivity(activity, this)
            else
                toast(R.string.turn_on_location_product_details)
        } else {
            toast(R.string.allow_gps_info_msg)
        }
    }
}

//region LocationCallback
override fun handleNewLocation(location: Location) {
    // Stores the coordinates for the partner locator before opening it, with null and false as its
    // other arguments.
    PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
    startActivity(PartnerLocatorActivity.newIntent(requireContext(), null, false))
}

override fun handleConnectionFailed(connectionResult: ConnectionResult) {
    toast("Cannot obtain current location")
}

/**
 * Later updates only refresh the stored coordinates; no new screen is opened.
 */
override fun onLocationChanged(location: Location) {
    PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
}

override fun handleLocationSettings(status: Status) {
    // Lets the user resolve location settings, with 100 as the request code.
    status.startResolutionForResult(requireActivity(), 100)
}

//endregion
private fun refreshNotifications(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    // The count is fetched on the given dispatcher (IO by default); the menu is then rebuilt back
    // on the lifecycle scope's main thread so the badge reflects it.
    lifecycleScope.launch {
        unreadNotificationCount = withContext(dispatcher) {
            fetchNotificationCount()
        }
        requireActivity().invalidateOptionsMenu()
    }
}

override fun showSnackBar() {
    // The empty-cart case, tracked with label "0", shows a yellow snackbar with a close action and
    // a 5000 ms custom duration.
    trackEvent(AnalyticConstants.Category.CART, eventLabel = "0")
    SnackbarBuilder(requireView(), getSydalioString(R.string.your_cart_is_empty), Snackbar.LENGTH_LONG)
        .setAction(getSydalioString(R.string.close)) { }
        .setTextColor(android.R.color.black)
        .setActionTextColor(Color.BLACK)
        .setBackgroundColor(R.color.sunflower_yellow)
        .setCustomDuration(5000)
        .show()
}

override fun openBasketScreen(quantity: Int) {
    trackEvent(AnalyticConstants.Category.CART, eventLabel = quantity.toString())
    asCatalogActivity()?.openBasketActivity()
}

override fun handleUserFetchError(error: Throwable) {
    ErrorHandler.handleCognitoAuthError(error) {
        // When the Cognito error handler runs its callback, the session is validated again in the
        // lifecycle scope.
        lifecycleScope.launch { validateUserSession() }
    }
}

override fun setHasTilesApiSyncedOnce(hasSynced: Boolean) {
    catalogActivity.setHasTilesApiSyncedOnce(hasSynced)
}

/**
 * The count is stored first so a later menu rebuild can replay it. Example: 0 shows the plain
 * basket icon and 3 shows it with a count badge; the item is made visible whenever the menu
 * exists.
 */
override fun updateBadgeBasket(count: Int) {
    countOnBasketIcon = count
    basketMenuItem?.let { basket ->
        basket.isVisible = true
        var icon = VectorDrawableCompat.create(resources, R.drawable.icon_basket, null)?.mutate()
        if (count != 0) {
            val layerDrawable = LayerDrawable(arrayOf<Drawable?>(icon, CountDrawable(requireContext()).setCount(count)))
            icon = layerDrawable
        }
        basket.icon = icon
    }
}

override fun getContentViewId(): Int = R.layout.fragment_home_screen

internal fun doARefresh() {
    // Online, it refreshes the presenter data, CMS banners and notifications, then enqueues the
    // catalog sync worker; offline, it loads tiles with false and stops the refresh spinner
    // itself.
    if (baseActivity.hasInternetConnection()) {
        Analytics55.logEvent(A55Event.HomeRefresh())
        presenter.refresh(true)
        presenter.loadCMSBanners(true, true)
        refreshNotifications()

        // The receiver registered in startHomeFlow listens for SyncCatalogWorkManager's
        // sync-completed action and reloads the home sections when it arrives.
        SyncCatalogWorkManager.createAndEnqueueWorkRequest(requireActivity(), Data.EMPTY)
    } else {
        presenter.loadTiles(false)
        Toast.makeText(requireActivity(), getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show()
        hideProgress()
    }
}

/**
 * Returns null for this fragment.
 */
override fun keyBucket(): String? = null

}

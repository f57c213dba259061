/*
 * Shows one product's detail screen inside a ProductActivity. It reads the product id and the
 * optional scan, description, image and onboarding arguments, draws placeholder skeleton bars,
 * asks the view model to load everything, and then fills the page as each LiveData emits. Product
 * data drives the header, the codes, the price and stock rows, the substitution banner, the
 * buy-online buttons and a three-tab pager. Separate streams drive the basket counter and badge,
 * rewards, asset registration and a retailer map built from the device location. Onboarding reward
 * claims go through the view model, and persisted first-time flags plus static flags on the video
 * and document screens decide which step is claimed, logged and cleared.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.brinorio.qrcode.tocase.base.utils.observeLaterOnce
import com.brinorio.qrcode.tocase.base.utils.observeWith
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seopportunities.utils.safeGet
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.EventParameters
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.catalog.document.DocumentsFragment
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.commerceConnector.CommerceConnectorActivity
import com.welvibex.torvaTro.product.details.panelBuilder.about.AboutProductDetailsFragment
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentFragment
import com.welvibex.torvaTro.product.details.panelBuilder.help.HelpProductDetailsFragment
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.RewardManager
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.dp
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.torvaTro.viewDTO.TabsModel
import com.welvibex.torvaTro.widget.CountDrawable
import java.util.Random
import javax.inject.Inject


/**
 * Implements LocationProvider.LocationCallback, so location fixes, settings resolutions and
 * connection failures come back into this fragment, which then drives the retailer map.
 */
class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {
    /**
     * A missing arguments bundle or key gives an empty id. An empty id makes
     * initPriceAndAvailability hide the price-and-availability button, and it is still passed to
     * loadAllData and shown as the toolbar title.
     */
    private val productId: String by lazy { arguments?.getString("productId").orEmpty() }

    private val codeScanningResults: CodeScanningResults? by lazy {
        arguments?.let {
            // On API 33 and later the typed getParcelable overload is used. Older releases use the
            // untyped call with a safe cast, so a parcelable of another type reads as null. An
            // absent key also gives null, which hides the serial-number row and skips the
            // from-scanner SFMC event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "EXTRA_CODE_SCANNING_RESULTS", CodeScanningResults::class.java
            ) else it.getParcelable<Parcelable>("EXTRA_CODE_SCANNING_RESULTS") as? CodeScanningResults
        }
    }

    private val description: String by lazy {
        (arguments?.getString("details").orEmpty())
    }

    private val imageUrl: String by lazy { (arguments?.getString("imageUrl").orEmpty()) }

    /**
     * getBoolean already returns false for a missing key, so the ?: false only covers a null
     * arguments bundle.
     */
    private val isFromOnboardingJourney: Boolean by lazy {
        (arguments?.getBoolean("product_scanning_onboarding_games") ?: false)
    }

    /**
     * getString returns null for a missing key, and the fallback is the literal text "null" rather
     * than a Kotlin null, so the equals checks against activity-type values below have a non-null
     * receiver.
     */
    private val onboardingActivityType: String by lazy {
        (arguments?.getString("onboarding_activity_type") ?: "null")
    }

    /**
     * Unlike the other flags, a null arguments bundle reads as true. With a bundle but no key,
     * getBoolean returns false. newInstance writes this key unconditionally, so fragments built
     * through it get the value passed in.
     */
    private val isFromScan: Boolean by lazy {
        (arguments?.getBoolean("is_from_scan") ?: true)
    }

    private val viewModel by lazyViewModel {
        // Built from the dependency graph for the current user. The !! makes a missing component
        // or factory throw on first access of viewModel instead of yielding null.
        appComponent()?.pBProductDetailsViewModel()?.create(user)!!
    }

    /**
     * Inflated in onViewCreated into the base fragment's content container. Every method that
     * touches the layout relies on that having run first.
     */
    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding

    /**
     * Injected in onCreate. Used to open the rewards screen and to observe whether the user
     * identity must be refreshed afterwards.
     */
    @Inject
    lateinit var rewardManager: RewardManager

    /**
     * Injected in onCreate. Supplies the stored city name passed with each loadAllData call.
     */
    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences

    private val clickBus by lazy { ClickBus() }

    /**
     * Created in initImagesPager, which onViewCreated calls before initObservers, so the product
     * observer can hand pictures to it through initDetails.
     */
    private lateinit var picturesAdapter: GalleryPictureMixedAdapter

    /**
     * Assigned in initMap once getMapAsync delivers the map. Until then, the retailers observer's
     * null-safe calls add no markers and move no camera.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Set by showPublicPrice after the first price emission, whether or not a price could be
     * shown. onStart re-asks for the add-to-cart button only once this is true.
     */
    private var isPriceInitialized = false

    /**
     * Guards trackAnalyticsOnce, so repeated product emissions in one fragment instance send the
     * SFMC visit events once. It is not saved, so a recreated fragment tracks again.
     */
    private var isAnalyticsWasTracked: Boolean = false

    private var basketMenuItem: MenuItem? = null

    private var snackBar: Snackbar? = null

    /**
     * Latest product from the view model, written by showProduct. Null means nothing has loaded
     * yet, and that is the condition under which showError replaces the page with the retry view.
     */
    private var product: Product? = null

    /**
     * The first public price entry that had non-empty text, kept by showPublicPrice. It is copied
     * onto the product when adding to the basket, into dealer prices, and by combineProduct.
     */
    private var publicPrice: Product.PublicPrice? = null

    private var lastFavorite: Product? = null

    /**
     * The About, Help and Docs tab models built by initPager. Both the tab mediator and the tab
     * listener index into this list by position.
     */
    private var tabs: List<TabsModel?>? = null

    private var substitutes: List<Product.GroupSubstitute>? = null

    /**
     * Seeded from the clock and used only to vary the skeleton bar widths.
     */
    private val rand = Random(System.currentTimeMillis())

    /**
     * Counter value captured by the decrease listener. It starts at -1, so isUserInput is false
     * until a decrease has been recorded.
     */
    private var lastValue: Int = -1

    /**
     * Kept, together with tabSelectedListener, so initPager can detach the old mediator and remove
     * the old listener before attaching new ones on each product emission.
     */
    private var tabMediator: TabLayoutMediator? = null

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PRODUCT_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Injection runs after super and before onViewCreated, which reads sharedPreferences. The
        // lateinit fields would throw if read before this point.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates this screen's own layout into the base toolbar fragment's content container
        // with attachToParent set to true. The base layout keeps the toolbar, and this binding
        // holds everything below it.
        fragmentBinding = FragmentPbProductDetailsBinding.inflate(layoutInflater, binding.content, true)

        // This is a hard cast, so hosting the fragment in any other activity throws here. The
        // first comparison state comes from the checkbox before any product has loaded.
        val activity = activity as ProductActivity
        activity.checkComparison(fragmentBinding.compareCheckBox.isChecked)


        // Resets the shared companion flag for this new view. It is set again only when a claim
        // response carries reward points.
        isRewardClaimed = false
        initToolbar()
        initPullToRefresh()
        initRetry()
        initLocationLayer()
        // Must run before initObservers, because the product observer calls initDetails, which
        // uses the lateinit picturesAdapter created here.
        initImagesPager()
        initObservers()
        // The skeleton is drawn before loading starts, so the first emissions replace it.
        // Observers are already registered, so data that arrives at once still lands.
        showSkeleton()
        val cityname = sharedPreferences.getCityName("city_name_key").safeGet()
        // The same stored city lookup is repeated on pull-to-refresh and on error retry, so every
        // load uses the currently stored city.
        viewModel.loadAllData(productId, cityname)
        initRetailerLocator()
        initCounterBasket()
        // The static first-time flags on the video player and the document fragment are refreshed
        // from persisted storage, defaulting to false. onResume and
        // updateOnboardingActivityCompleted read them to decide which extra reward to claim or
        // log.
        YoutubeVideoPlayerActivity.isUserClaimRewardsFirstTime = (
            SEPersistentData.getBoolean(
                requireContext(),
                IF_VIDEO_WATCHED_PB_KEY,
                IF_VIDEO_WATCHED_PB_KEY,
                false
            )
        )
        PBDocumentFragment.isDocumentClaimRewardsFirstTime = (
            SEPersistentData.getBoolean(
                requireContext(),
                IF_DOCUMENT_CLICKED_PB_KEY,
                IF_DOCUMENT_CLICKED_PB_KEY,
                 false))
        // The click logs the event whenever a product is loaded, then uses only the first
        // availability entry. If that entry or its url is missing, nothing opens.
        fragmentBinding.btnBuyOnline.setOnClickListener {

            product?.let {
                Analytics55.logEvent(A55Event.ProductDetailBuyOnlineClick(it.commercialReference))
            }

            product?.availability?.firstOrNull()
                ?.let { availabilityParams ->
                    availabilityParams.url?.let { url ->
                        val productUrl =
                            if (user.isGuestUser) url else availabilityParams.sessionTransferUrl.orEmpty() + url
                        // Guests get the raw url. Signed-in users get the session transfer url
                        // prefixed to it, with a null prefix treated as empty; for example, prefix
                        // "S" and url "U" give "SU". Nothing opens when the host is not a
                        // ProductActivity.
                        asProductActivity()?.openCustomTab(Uri.parse(productUrl))
                    }
                }
        }
    }

    /**
     * Chooses one of three states from the e-shop flag and the availability count, where null
     * availability counts as 0. With the flag on and 0 entries, the unavailable text shows. With
     * the flag on and at least one entry, Buy Online shows. With the flag off, both are hidden.
     * The first two states also re-anchor the price row through updateConstraints.
     */
    private fun initEshopBuyButton(product: Product) {
        val availabilityLength = product.availability?.size ?: 0
        val isEShopEnable = user.isEShopBuyButtonEnabled == true

        if (isEShopEnable && availabilityLength == 0) {
            fragmentBinding.currentUnavaiableBuyOnlineText.text = getSydalioString(R.string.mysa_catalog_unavailable_to_buy)

            fragmentBinding.btnBuyOnlineGroup.visibility = View.GONE
            fragmentBinding.currentUnavaiableBuyOnlineGroup.visibility = View.VISIBLE

            updateConstraints(false)

        } else if (availabilityLength > 0 && user.isEShopBuyButtonEnabled == true) {
            fragmentBinding.btnBuyOnline.text = getSydalioString(R.string.mysa_catalog_buy_online_title)
            fragmentBinding.btnBuyOnlineGroup.visibility = View.VISIBLE
            fragmentBinding.currentUnavaiableBuyOnlineGroup.visibility = View.GONE

            updateConstraints(true)

        } else {
            fragmentBinding.btnBuyOnlineGroup.visibility = View.GONE
            fragmentBinding.currentUnavaiableBuyOnlineGroup.visibility = View.GONE
        }


    }

    /**
     * Re-anchors the top of priceValue under whichever group is showing. It clones the layout's
     * current constraints, changes that one connection and applies the set back, leaving all other
     * constraints as they were.
     */
    private fun updateConstraints(showBuyOnline: Boolean) {
        val constraintLayout = fragmentBinding.productDetailsFragment
        val constraintSet = ConstraintSet()

        // Clone the current constraints
        constraintSet.clone(constraintLayout)

        // Update the constraints based on the visibility

        if (showBuyOnline) {
            constraintSet.connect(R.id.priceValue, ConstraintSet.TOP, R.id.btnBuyOnlineGroup, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(R.id.priceValue, ConstraintSet.TOP, R.id.currentUnavaiableBuyOnlineText, ConstraintSet.BOTTOM)
        }

        // Apply the modified constraints
        constraintSet.applyTo(constraintLayout)

    }

    /**
     * Shows the where-to-buy label, map and prompt layer only for users with a retailer locator,
     * then tries to start location updates. Offline shows the offline message. Granted permission
     * with location on connects LocationProvider. Any other case shows the turn-on-location prompt
     * with the settings link. It also runs on each pull-to-refresh, so permission changes are
     * picked up.
     */
    private fun initRetailerLocator() {

        fragmentBinding.whereToBuyLabel.setVisible(user.hasRetailorLocator())
        fragmentBinding.map.setVisible(user.hasRetailorLocator())
        fragmentBinding.turnOnLocationLayer.setVisible(user.hasRetailorLocator())

        if (user.hasRetailorLocator()) {

            if (!hasInternetConnection()) {
                showMapErrorMessage(R.string.distributors_not_available_offline)
            } else if (hasPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).value > 0) {
                if (LocationProvider.isLocationEnabled(context))
                    LocationProvider.connectWithActivity(requireActivity(), this)
                else
                    showMapErrorMessage(R.string.turn_on_location_product_details, isGoToSettingVisible = true)
            } else {
                showMapErrorMessage(R.string.turn_on_location_product_details, isGoToSettingVisible = true)
            }

        }
    }

    /**
     * Hides the map and shows the prompt layer with the given message. The settings link defaults
     * to hidden, which is how the offline case is shown.
     */
    private fun showMapErrorMessage(strId: Int, isGoToSettingVisible: Boolean = false) {
        fragmentBinding.map.gone()
        fragmentBinding.turnOnLocationLayer.visible()
        fragmentBinding.viewMapErrorDesc.setText(strId)
        fragmentBinding.viewGoToSettings.setVisible(isGoToSettingVisible)
    }

    /**
     * Tapping the prompt layer requests both location permissions. Once they are granted and
     * location is on, it connects when online and opens the distributor list when offline.
     * Otherwise it shows a toast. The settings-tap event is logged on every tap, whatever the
     * permission outcome.
     */
    private fun initLocationLayer() {
        fragmentBinding.turnOnLocationLayer.setOnClickListener {
            checkPermissions(false, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                when {
                    it.value > 0 ->
                        when {
                            LocationProvider.isLocationEnabled(context) ->
                                when {
                                    hasInternetConnection() ->
                                        LocationProvider.connectWithActivity(requireActivity(),this)
                                    else -> openDistributors()
                                }
                            else -> toast(R.string.turn_on_location_product_details)
                        }
                    else -> toast(R.string.allow_gps_info_msg)
                }
            }
            trackEvent(AnalyticConstants.Category.GO_TO_SETTINGS, AnalyticConstants.Action.TAP)
        }
    }

    /**
     * Registers the view-model streams against viewLifecycleOwner, so these observers stop when
     * the view is destroyed and are registered again for a new view.
     */
    private fun initObservers() {
        viewModel.apply {

            //Product Details
            product.observe(viewLifecycleOwner) {
                // showProduct runs before initEshopBuyButton. It stores the product and rebuilds
                // the pager on every emission, reloads included.
                showProduct(it)
                initEshopBuyButton(it)
            }

            productUpdate.observe(viewLifecycleOwner) {
                // Setting isChecked here does not add or remove the product, because the
                // checkbox's change listener acts only on pressed changes.
                fragmentBinding.compareCheckBox.isChecked = it.isInComparison
                toggleFavoriteIcon(it.isFavorite)
            }

            // An empty price list hides the price row. A non-empty list is copied to a mutable
            // list for showPublicPrice.
            publicPrice.observe(viewLifecycleOwner) { prices ->
                if (prices.isNotEmpty())
                    showPublicPrice(prices.toMutableList())
                else
                    hidePublicPrice()
            }
            commerceConnector.observe(viewLifecycleOwner) {
                showProductCommerceConnector(it)
            }
            eligibleProduct.observe(viewLifecycleOwner) {
                // The emission is a pair of reward list and profile. Only the first reward is
                // shown, and an empty list throws at rewards[0].
                it.let { (rewards, rewardsProfile) ->
                    showEligibleProduct(rewards[0], rewardsProfile)
                }
            }
            error.observe(viewLifecycleOwner) {
                showError(it)
            }
            loader.observe(viewLifecycleOwner) {
                // A non-empty loader collection means at least one load is running. The same flag
                // drives the toolbar progress bar and the pull-to-refresh spinner.
                val visibility = it.isNotEmpty()
                showProgress(visibility)
                showPullProgress(visibility)
            }
            newAsset.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    createAsset(it.first, it.second)
                }
            }
            asset.observe(viewLifecycleOwner) {
                viewAsset(it)
            }
            basketCount.observe(viewLifecycleOwner) {
                updateBadgeBasket(it)
            }
            quantity.observe(viewLifecycleOwner) {
                showAddToCartButton(it)
            }

            retailers.observe(viewLifecycleOwner) {
                // Draws markers for at most ten retailers. The list is cut to its first ten before
                // entries at exactly (0.0, 0.0) are dropped, so ten candidates with two at the
                // origin give eight markers. Each marker's snippet is its index in the filtered
                // list.
                val builder = LatLngBounds.Builder()
                // Retailers without coordinates are left off the map
                val retailers = it.take(10).filter { retailer -> LatLng(retailer.latitude,retailer.longitude) != LatLng(0.0,0.0) }
                for ((pos, retailer) in retailers.withIndex()) {
                    val position = LatLng(retailer.latitude, retailer.longitude)
                    builder.include(position)
                    googleMap?.addMarker(
                        MarkerOptions()
                            .position(position)
                            .snippet(pos.toString())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    )
                }
                // Returning true consumes the marker click, so the map skips its default marker
                // behaviour and the tap opens the distributor list instead.
                googleMap?.setOnMarkerClickListener { marker ->
                    openDistributors()
                    trackPartnerLocator(productId)
                    return@setOnMarkerClickListener true
                }
                // LatLngBounds.Builder.build throws when no point was included, so the camera
                // moves only when at least one marker exists. The 50 is padding in pixels around
                // the bounds.
                if (retailers.isNotEmpty()) {
                    val bounds = builder.build()
                    val cu = CameraUpdateFactory.newLatLngBounds(bounds, 50)
                    googleMap?.moveCamera(cu)
                    googleMap?.animateCamera(cu)
                }

            }
            claimRewardResponse.observeWith {
                // showProgress receives the loading flag first, so the Error and Success states
                // also turn the progress bar off before they are handled.
                val isLoading = it is LoadingState.Loading
                showProgress(isLoading)
                when (it) {
                    is LoadingState.Loading -> showProgress(true)
                    is LoadingState.Error -> {
                        // Errors surface only during an onboarding journey. The page is swapped
                        // for the retry view, and the retry restores the page and calls
                        // claimRewardForOnboardingActivity again. Outside onboarding, a claim
                        // error leaves the page unchanged.
                        if(isFromOnboardingJourney){
                            fragmentBinding.productPullToRefresh.setVisible(false)
                            fragmentBinding.retryView.setVisible(true)
                            fragmentBinding.retryView.setError(it.throwable) {
                                fragmentBinding.retryView.setVisible(false)
                                fragmentBinding.productPullToRefresh.setVisible(true)
                                claimRewardForOnboardingActivity()
                            }
                        }
                    }
                    is LoadingState.Success -> {
                        val claimReward =  it.result.claimRewardResponse
                        val rewardPoints = claimReward?.rewardPoints

                        // A response with reward points is a successful claim. The shared
                        // isRewardClaimed flag is set, the step is logged and its first-time flag
                        // cleared, and the dialog's positive button finishes the host activity
                        // before opening rewards with the clear-activity flag. Without points, the
                        // error dialog gets the response's error code and point limit.
                        if (rewardPoints != null) {
                            val points = rewardPoints.toInt()
                            isRewardClaimed = true
                            updateOnboardingActivityCompleted(points)
                            RewardsUtil.showSuccessDialog(requireActivity().supportFragmentManager,points,R.string.onboarding_reward_points,R.string.onboarding_reward_points_earned,"points",R.string.rewards_congrats_alert_title,
                                R.string.onboarding_continue_journey,R.string.close,
                                positiveButtonClick = {
                                    requireActivity().finish()
                                    openRewards(null, true, true)
                                }, negativeButtonClick = {  })
                        } else {
                            val exceedLimitErrorCode = claimReward?.errorCode
                            RewardsUtil.showClaimRewardErrorDialogForCode(requireActivity().supportFragmentManager,exceedLimitErrorCode,claimReward?.pointLimit,{},{})
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the step-completed and points-awarded events and writes false under the matching
     * first-time key. That key is read with a default of true, so the step is not claimed again.
     * In an onboarding journey only the step named by onboardingActivityType is handled, and any
     * other type does nothing. Outside onboarding the scan step is handled every time, plus the
     * video and document steps when their static flags are set.
     */
    private fun updateOnboardingActivityCompleted(rewardPoints: Int) {
        if (isFromOnboardingJourney) {
            val onboardingActivityType: String = this@PBProductDetailsFragment.onboardingActivityType
            // String equals compares contents, so this matches the value that newInstance stored
            // from the enum.
            if (onboardingActivityType.equals(OnboardingGameActivityType.SCAN.value)) {
                Analytics55.logEvent(
                    A55Event.RewardsOnBoardingStepCompleted(
                        EventParameters.REWARDS_ON_BOARDING_SCAN_QR_CODE.event
                    )
                )
                Analytics55.logEvent(
                    A55Event.RewardsPointsAwarded(
                        rewardPoints,
                        EventParameters.REWARDS_ON_BOARDING_QR.event,
                        OnboardingGameActivityType.SCAN.value
                    )
                )
                SEPersistentData.putBoolean(
                    requireContext(),
                    "is_first_time_product_scan",
                    "is_first_time_product_scan",
                    false
                )
            } else if (onboardingActivityType.equals(OnboardingGameActivityType.WATCH_VIDEO.value)) {
                Analytics55.logEvent(
                    A55Event.RewardsOnBoardingStepCompleted(
                        EventParameters.REWARDS_ON_BOARDING_SCAN_EX_WATCH_VIDEO.event
                    )
                )
                Analytics55.logEvent(
                    A55Event.RewardsPointsAwarded(
                        rewardPoints,
                        EventParameters.REWARDS_ON_BOARDING_WATCH_VIDEO.event,
                        OnboardingGameActivityType.WATCH_VIDEO.value
                    )
                )
                SEPersistentData.putBoolean(
                    requireContext(),
                    "is_first_time_video_watch",
                    "is_first_time_video_watch",
                    false
                )
            } else if (onboardingActivityType.equals(OnboardingGameActivityType.READ_PRODUCT_SHEET.value)) {
                Analytics55.logEvent(
                    A55Event.RewardsOnBoardingStepCompleted(
                        EventParameters.REWARDS_ON_BOARDING_SCAN_EX_DOCUMENT.event
                    )
                )
                Analytics55.logEvent(
                    A55Event.RewardsPointsAwarded(
                        rewardPoints,
                        EventParameters.REWARDS_OBG_EXPLORE_DOC.event,
                        OnboardingGameActivityType.READ_PRODUCT_SHEET.value
                    )
                )
                SEPersistentData.putBoolean(
                    requireContext(),
                    "is_first_time_doc_clicked",
                    "is_first_time_doc_clicked",
                    false
                )
            }
        } else {
            Analytics55.logEvent(
                A55Event.RewardsOnBoardingStepCompleted(
                    EventParameters.REWARDS_ON_BOARDING_SCAN_QR_CODE.event
                )
            )
            Analytics55.logEvent(
                A55Event.RewardsPointsAwarded(
                    rewardPoints,
                    EventParameters.REWARDS_ON_BOARDING_QR.event,
                    OnboardingGameActivityType.SCAN.value
                )
            )
            SEPersistentData.putBoolean(
                requireContext(),
                "is_first_time_product_scan",
                "is_first_time_product_scan",
                false
            )

            // for claiming reward for video watch
            if (YoutubeVideoPlayerActivity.isUserClaimRewardsFirstTime) {
                Analytics55.logEvent(
                    A55Event.RewardsPointsAwarded(
                        rewardPoints,
                        EventParameters.REWARDS_ON_BOARDING_WATCH_VIDEO.event,
                        OnboardingGameActivityType.WATCH_VIDEO.value
                    )
                )
                Analytics55.logEvent(
                    A55Event.RewardsOnBoardingStepCompleted(
                        EventParameters.REWARDS_ON_BOARDING_SCAN_EX_WATCH_VIDEO.event
                    )
                )
                SEPersistentData.putBoolean(
                    requireContext(),
                    "is_first_time_video_watch",
                    "is_first_time_video_watch",
                    false
                )
            }

            // for claiming reward for document
            if (PBDocumentFragment.isDocumentClaimRewardsFirstTime) {
                Analytics55.logEvent(
                    A55Event.RewardsOnBoardingStepCompleted(
                        EventParameters.REWARDS_ON_BOARDING_SCAN_EX_DOCUMENT.event
                    )
                )
                Analytics55.logEvent(
                    A55Event.RewardsPointsAwarded(
                        rewardPoints,
                        EventParameters.REWARDS_OBG_EXPLORE_DOC.event,
                        OnboardingGameActivityType.READ_PRODUCT_SHEET.value
                    )
                )
                SEPersistentData.putBoolean(
                    requireContext(),
                    "is_first_time_doc_clicked",
                    "is_first_time_doc_clicked",
                    false
                )
            }
        }
    }

    /**
     * Reads a persisted first-time flag with a default of true, so a step that was never recorded
     * still counts as claimable.
     */
    private fun getOnboardingTaskStatus(tagName: String) = SEPersistentData.getBoolean(
        requireActivity(),
        tagName,
        tagName,
        true
    )

    //call claim reward only if user has not received the reward for the current activity
    private fun claimRewardForOnboardingActivity() {
        // In an onboarding journey only the scan and video steps are claimed here; a product-sheet
        // step is claimed from onResume instead. Outside onboarding the scan step is claimed. Each
        // claim needs the user's reward feature on and the step's persisted flag still true.
        if (isFromOnboardingJourney) {
            val onboardingActivityType: String = this@PBProductDetailsFragment.onboardingActivityType
            if (onboardingActivityType.equals(OnboardingGameActivityType.SCAN.value)) {
                if (getOnboardingTaskStatus("is_first_time_product_scan")
                    && user.features?.reward?.enabled == true
                ) {
                    viewModel.claimReward(OnboardingGameActivityType.SCAN.value, "Onboarding_Game", null)
                }
            } else if (onboardingActivityType.equals(OnboardingGameActivityType.WATCH_VIDEO.value)) {
                if (getOnboardingTaskStatus("is_first_time_video_watch")
                    && user.features?.reward?.enabled == true
                ) {
                    viewModel.claimReward(
                        OnboardingGameActivityType.WATCH_VIDEO.value,
                        "Onboarding_Game"
                    )
                }
            }
        } else {
            if (getOnboardingTaskStatus("is_first_time_product_scan")
                && user.features?.reward?.enabled == true
            ) {
                viewModel.claimReward(OnboardingGameActivityType.SCAN.value, "Onboarding_Game", null)
            }
        }
    }

    /**
     * Rebuilds the About, Help and Docs tabs for the current product on each call. The old tab
     * listener and mediator are removed first, so repeated product emissions do not stack them.
     * With no product, the tabs and adapter stay as they were and only the listener is replaced.
     */
    private fun initPager() {
        tabSelectedListener?.let { fragmentBinding.tabsProductDetails.removeOnTabSelectedListener(it) }
        product?.let { product ->
            tabs = listOf(
                TabsModel(
                    title = getSydalioString(R.string.about),
                    AboutProductDetailsFragment.newInstance(product)
                ),
                TabsModel(
                    title = getSydalioString(R.string.help),
                    HelpProductDetailsFragment.newInstance(product)
                ),
                TabsModel(
                    title = getSydalioString(R.string.title_DOCS),
                    PBDocumentFragment.newInstance(
                        product.commercialReference,
                        product.shortDescription,
                        imageUrl,
                        product, isFromOnboardingJourney
                    )
                )
            )
            // All three models are non-null, so filterNotNull drops nothing, and adapter positions
            // 0, 1 and 2 line up with the tabs indexes used by the mediator and the listener.
            val pagerAdapter = PBProductDetailsPagerAdapter(this, tabs!!.filterNotNull())
            fragmentBinding.mainPagerProductDetails.adapter = pagerAdapter
            // Disable swiping
            fragmentBinding.mainPagerProductDetails.isUserInputEnabled = false

            // Onboarding journeys open straight on the relevant tab with no animation: a video
            // journey opens on Help (1) and a product-sheet journey on Docs (2). Other types stay
            // on About.
            val onboardingActivityType: String = this@PBProductDetailsFragment.onboardingActivityType
            if (onboardingActivityType.equals(OnboardingGameActivityType.WATCH_VIDEO.value)) {
                fragmentBinding.mainPagerProductDetails.setCurrentItem(1, false)
            } else if (onboardingActivityType.equals(OnboardingGameActivityType.READ_PRODUCT_SHEET.value)) {
                fragmentBinding.mainPagerProductDetails.setCurrentItem(2, false)
            }

            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                fragmentBinding.tabsProductDetails,
                fragmentBinding.mainPagerProductDetails
            ) { tab, position ->
                tab.text = tabs!![position]!!.title
            }.also { it.attach() }
        }
        // Only Help (1) and Docs (2) selections are logged and switch the feedback bucket.
        // Selecting Docs also tells the document fragment that it is now visible. The listener is
        // added after the mediator attaches, so the tab selected during attach does not reach it.
        tabSelectedListener = object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    1 -> {
                        Analytics55.logEvent(
                            A55Event.TabViewPB(
                                getSydalioString(R.string.help)
                            )
                        )
                        FeedbackManager.updateAppBucket(requireActivity(), "torvaTroSupport")
                    }
                    2 -> {
                        Analytics55.logEvent(
                            A55Event.TabViewPB(
                                getSydalioString(R.string.title_DOCS)
                            )
                        )
                        FeedbackManager.updateAppBucket(requireActivity(), "torvaTroSupport")
                        val fragment = tabs!![2]!!.fragment
                        if (fragment is DocumentsFragment) {
                            fragment.onFragmentVisible()
                        } else if (fragment is PBDocumentFragment) {
                            fragment.onFragmentVisible()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        fragmentBinding.tabsProductDetails.addOnTabSelectedListener(tabSelectedListener!!)
    }

    /**
     * Favourites and the basket badge refresh each time the screen starts, so changes made on
     * other screens show up. The add-to-cart check waits until a price emission has been handled.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateFavorites()
        viewModel.updateBadgeBasket()
        if (isPriceInitialized) {
            viewModel.showAddToCartButtonIfNeeded(productId)
        }
    }

    override fun onPause() {
        // Location updates stop when the screen pauses. They restart through initRetailerLocator,
        // the prompt layer or a settings result.
        LocationProvider.disconnect()
        super.onPause()
    }

    override fun onStop() {
        snackBar?.dismiss()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_basket, menu)
        // Keeps the basket item so updateBadgeBasket can change its icon. Badge updates that
        // arrive before this point find a null item and do nothing.
        basketMenuItem = menu.findItem(R.id.actionBasketScreen)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The basket item opens the basket through the host activity, passing this screen's
            // name. Nothing opens when the host is not a ProductActivity.
            R.id.actionBasketScreen -> asProductActivity()?.openBasketIfPossible(
                screenName
            )
        }
        return true
    }

    /**
     * Turns the text fields into cream placeholder bars of random width and blanks the image
     * before data arrives. A description or image URL passed in the arguments is shown at once in
     * place of its placeholder. The error retry also calls this, which is what makes the hidden
     * pull-to-refresh container visible again.
     */
    private fun showSkeleton() {
        fragmentBinding.productPullToRefresh.isVisible = true
        val imageBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.background_cream)
        fragmentBinding.productImage.setImageDrawable(null)
        fragmentBinding.productImage.setBackgroundColor(imageBackgroundColor)
        fragmentBinding.productImage.visible()
        // Value fields get a random minimum width from 100 to 149 and labels one from 50 to 99,
        // converted to pixels, through randRange.
        populateSkeletonTitiles(100, 150, fragmentBinding.eanValue,
            fragmentBinding.elValue,
            fragmentBinding.shortDescription,
            fragmentBinding.snLabel,
            fragmentBinding.snTitle)
        populateSkeletonTitiles(50, 100,
            fragmentBinding.eanLabel,
            fragmentBinding.elLabel,
            fragmentBinding.priceValue,
            fragmentBinding.availabilityValue)
        fragmentBinding.btnFav.setImageResource(R.drawable.icon_star_empty_loading)

        if(description.isNotEmpty()){
            normalizeTextView(fragmentBinding.shortDescription)
            fragmentBinding.shortDescription.text = description
        }
        if(imageUrl.isNotEmpty()){
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(imageUrl)
        }

    }

    private fun showProduct(product: Product) {
        // Stored first, because initPager and the click handlers read the field. Every emission
        // logs a view-item event, tracks the screen and rebuilds the pager, while the SFMC visit
        // events go through trackAnalyticsOnce.
        this.product = product
        Analytics55.logEvent(A55Event.ViewItem.fromProductDetail(product, isEShopBuyButtonEnabled = user.isEShopBuyButtonEnabled == true))
        trackScreen()
        initPager()
        // Clears the skeleton styling before real text is written.
        normalizeTextView(
            fragmentBinding.eanValue,
            fragmentBinding.elValue,
            fragmentBinding.shortDescription,
            fragmentBinding.snLabel,
            fragmentBinding.snTitle)
        normalizeTextView(fragmentBinding.eanLabel,
            fragmentBinding.elLabel,
            fragmentBinding.availabilityValue)

        initDetails(product)
        initEanElSnNumbers(product)
        initAddToProjectAndAssetRegistration(product)
        initFavorite(product)
        initPriceAndAvailability(product)
        initSubstitution(product)

        trackAnalyticsOnce(product)

        // The checkbox and the host activity's comparison state are synced from the product on
        // each emission.
        fragmentBinding.compareCheckBox.isChecked = product.isInComparison
        (activity as ProductActivity).checkComparison(fragmentBinding.compareCheckBox.isChecked)
        // For example, a press that checks the box calls addProduct and keeps the box checked only
        // if it returns true. A press that unchecks calls removeProduct, and the box ends
        // unchecked only if the removal returned true.
        fragmentBinding.compareCheckBox.setOnCheckedChangeListener{ buttonView, isChecked ->
            // Only user presses change the comparison; the box reflects whether that succeeded
            if(buttonView.isPressed){
                fragmentBinding.compareCheckBox.isChecked = if(isChecked){
                    (activity as ProductActivity).addProduct(productId)
                } else{
                    !(activity as ProductActivity).removeProduct(productId)
                }
            }
        }

        // The scan reward is not claimed here for a video onboarding journey. It is claimed only
        // for screens opened from a scan with rewards on. This runs on every product emission, but
        // once a claim succeeds, the cleared persisted flag stops repeat claims.
        if(onboardingActivityType != OnboardingGameActivityType.WATCH_VIDEO.value)
        {
            if(user.features?.reward?.enabled == true) {
                if(isFromScan) {
                    claimRewardForOnboardingActivity()
                }
            }
        }
    }

    private fun trackAnalyticsOnce(product: Product){
        if(!isAnalyticsWasTracked) {
            SFMCUtils.trackEvent(
                SFMCConstants.Event.VISITED_PRODUCT,
                SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                product.commercialReference)
            if(codeScanningResults != null) {
                SFMCUtils.trackEvent(
                    SFMCConstants.Event.VISITED_PRODUCT_FROM_SCANNER,
                    SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                    product.commercialReference
                )
            }
            isAnalyticsWasTracked = true
        }
    }

    /**
     * The price row and disclaimer are hidden first, because expand returns early for a visible
     * view; this lets the animation run again. The row shows only when the first entry's price
     * text, chosen with the user's disclaimer setting, is non-empty. That entry is then kept in
     * the publicPrice field.
     */
    private fun showPublicPrice(publicPrice: MutableList<Product.PublicPrice>) {
        normalizeTextView(
            fragmentBinding.priceValue)
        fragmentBinding.priceLayout.gone()
        fragmentBinding.disclaimerInclude.root.gone()
        val price = publicPrice.firstOrNull()?.getPrice(user.isDisclaimerAvailable)
        val currentPrice =  if(!price.isNullOrEmpty()) price else null
        currentPrice?.let {
            this.publicPrice = publicPrice.first()
            fragmentBinding.priceLayout.expand()
            fragmentBinding.priceValue.expand()
            fragmentBinding.priceValue.text = currentPrice
            if(user.isDisclaimerAvailable) {
                fragmentBinding.disclaimerInclude.root.visible()
                fragmentBinding.disclaimerInclude.disclaimerTextPdp.text = user.disclaimer
            }
        }
        // Marked initialized even with no price to show, so the add-to-cart check runs now and
        // again on each onStart.
        isPriceInitialized = true
        viewModel.showAddToCartButtonIfNeeded(productId)
        checkPriceAvailabilityVisibility()

    }

    private fun hidePublicPrice() {
        fragmentBinding.priceLayout.gone()
        checkPriceAvailabilityVisibility()
    }

    /**
     * The banner shows when globalStatus maps to a ProductStatus that has display info. A null
     * status, an unknown status or missing display info hides it. Tapping opens the substitutes
     * screen for the id from the arguments.
     */
    private fun initSubstitution(it: Product) {
        val infoType = it.globalStatus?.let { status ->
            Product.ProductStatus.from(status)?.let { productStatus -> productStatus.displayInfo }
        }
        if (infoType != null) {
            fragmentBinding.substitutesInclude.substitutesDescription.text =
                getSydalioString(infoType.description)
            fragmentBinding.substitutesInclude.root.setBackgroundResource(infoType.detailsBackcground)
            fragmentBinding.substitutesInclude.root.expand()

            fragmentBinding.substitutesInclude.root.setOnClickListener {
                startActivity(
                    ProductSubstitutesActivity.newIntent(
                        requireActivity(),
                        productId
                    )
                )
                trackSubstitutions(productId)
            }
        } else {
            fragmentBinding.substitutesInclude.root.gone()
        }
    }

    /**
     * On tap, when a public price with a currency list is known, each dealer's product price is
     * overwritten with the value and currency joined with no separator; for example, 12.5 and EUR
     * become 12.5EUR. The dealer objects are changed in place before being copied into the intent
     * list.
     */
    private fun showProductCommerceConnector(dealers: List<DealerResponse>) {
        fragmentBinding.buyOnline.expand()
        fragmentBinding.buyOnline.setOnClickListener {
            trackCommerceConnector(productId)
            publicPrice?.priceCurrencyList?.let {
                dealers.forEach { dealerResponse ->
                    dealerResponse.product.price = "${it.priceValue}${it.priceCurrency}"

                }
            }

            startActivityAnimated(CommerceConnectorActivity.newIntent(requireContext(), ArrayList(dealers)))
        }
    }

    /**
     * Public because the newAsset observer calls it with the product and an optional serial
     * number. It only launches the registration screen.
     */
    fun createAsset(product: Product, sn: String?) {
        AssetRegisterActivity.startSerialNumber(requireActivity(), product, sn)
    }

    private fun viewAsset(asset: Asset) {
        asset.let { AssetDetailsActivity.start(requireActivity(), it, AssetRegisterStartupMode.ASSET_EDIT) }
    }

    private fun showEligibleProduct(
        productReward: ProductReward,
        rewardsProfile: RewardProfile,
    ) {
        // Shows the product's reward points with a currency icon. A tap goes through
        // clickBus.proposeClick before the rewards screen opens with the profile.
        fragmentBinding.rewardsContainer.setVisible(true)
        fragmentBinding.points.setRightDrawable(R.drawable.ic_currency)
        fragmentBinding.points.compoundDrawablePadding = 2.px
        fragmentBinding.points.text = productReward.points.toRewardPointsString()
        fragmentBinding.points.setOnClickListener {
            clickBus.proposeClick {
                openRewards(rewardsProfile, isFromOnboardingJourney)
            }
        }
    }

    fun showProgress(visibile: Boolean) {
        // Pull-to-refresh is disabled while progress shows, so a pull cannot start a second load
        // during one.
        if (visibile) {
            showProgressBar()
            fragmentBinding.productPullToRefresh.isEnabled = false
        } else {
            hideProgressBar()
            fragmentBinding.productPullToRefresh.isEnabled = true
        }
    }

    private fun showPullProgress(visibile: Boolean) {
        fragmentBinding.productPullToRefresh.isRefreshing = visibile
    }

    /**
     * Errors replace the page only while no product has been shown; once content exists, it stays
     * in place. The retry reloads with the stored city and redraws the skeleton, which also makes
     * the pull-to-refresh container visible again.
     */
    fun showError(throwable: Throwable) {
        if (product == null) {
            hideProgressBar()

            fragmentBinding.productPullToRefresh.setVisible(false)
            fragmentBinding.retryView.setError(throwable) {
                fragmentBinding.retryView.setVisible(false)
                viewModel.loadAllData(
                    productId,
                    sharedPreferences.getCityName("city_name_key").safeGet()
                )
                showSkeleton()
            }
        }
    }

    fun updateBadgeBasket(count: Int) {
        basketMenuItem?.apply {
            isVisible = true

            // mutate gives this icon its own drawable state, so layering it does not alter other
            // users of the same resource. A count of 0 shows the plain basket. Any other count,
            // for example 3, stacks a CountDrawable showing 3 over it.
            val drawable = VectorDrawableCompat.create(
                resources,
                R.drawable.icon_basket,
                null
            )?.mutate()

            val badgeDrawable = if (count != 0) {
                LayerDrawable(
                    arrayOf<Drawable?>(
                        drawable,
                        CountDrawable(requireContext()).setCount(count)
                    )
                )
            } else {
                drawable
            }

            setIcon(badgeDrawable)
        }
    }

    /**
     * Above 0, the counter shows with the Go to cart label; at 0 it hides with Add to cart. While
     * the counter is visible, a tap opens the basket. Otherwise it adds a first unit: the counter
     * shows 1, the stored public price is copied onto the product, and a 5000 ms snackbar
     * confirms.
     */
    private fun showAddToCartButton(qty: Int) {
        showCounterBasket(qty > 0)
        fragmentBinding.counterBasket.setText(qty, false)

        fragmentBinding.addToBasketContainer.expand()
        fragmentBinding.addToBasket.setOnClickListener {
            if (fragmentBinding.counterBasket.isVisible()) {
                trackEvent(
                    AnalyticConstants.Category.GO_TO_CART,
                    AnalyticConstants.Action.VIEW,
                    productId + "_" + fragmentBinding.counterBasket.getValue().toString()
                )

                asProductActivity()?.openBasketActivity()
            } else {
                product?.let {
                    showCounterBasket(true)
                    fragmentBinding.counterBasket.setText(1, false)
                    Analytics55.logEvent(A55Event.AddToCart(it, description))

                    publicPrice?.let { price ->
                        it.publicPrice = price
                    }
                    viewModel.addProductToBasket(it)
                    SnackbarBuilder(
                        fragmentBinding.productDetailsFragment,
                        getSydalioString(R.string.cart_you_just_added_product_message),
                        0
                    ).setAction(
                        getSydalioString(R.string.close),
                        { }
                    )
                        .setTextColor(android.R.color.white)
                        .setActionTextColor(Color.WHITE)
                        .setBackgroundColor(R.color.cool_green)
                        .setCustomDuration(5000)
                        .show()
                }
            }
        }
    }

    private fun showCounterBasket(isShow: Boolean) {
        fragmentBinding.counterBasket.setVisible(isShow)
        if (isShow) {
            fragmentBinding.addToBasket.setText(getSydalioString(R.string.go_to_cart))
        } else {
            fragmentBinding.addToBasket.setText(getSydalioString(R.string.add_to_cart))
        }
    }

    // Shows the view and animates its height from 0 up to its measured height.
    private fun View.expand() {
        // Because of this early return, callers hide a view first when the animation must replay.
        // The target height comes from measuring at the parent's exact width with unbounded
        // height; a 200 px target gives 100 px halfway through. At the end the height becomes
        // WRAP_CONTENT, so later content changes resize the view. The parent must be a View.
        if (isVisible()) return
        visible()
        measure(
            View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = measuredHeight
        layoutParams.height = 0
        val anim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        anim.duration = 300L
        startAnimation(anim)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Wraps the inflater in a themed context, so views inflated for this fragment take their
        // attributes from the white-accent theme.
        val themedContext = ContextThemeWrapper(requireContext(), R.style.CustomerCareTheme_WhiteAccent)
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(themedContext)
    }

    private fun initToolbar() {
        setDisplayHomeAsUpEnabled()
        // The title is the product id without a trailing _APC, so ABC_APC shows as ABC. The
        // toolbar is white with black, bold, centred text, and its progress drawable is tinted
        // green with MULTIPLY.
        setTitle(productId.removeSuffix("_APC"))
        val context = requireContext()
        binding.baseToolBar.setTitleTextColor(context.getColor(R.color.black))
        binding.appBarLayout.context.setTheme(R.style.CustomerCareTheme_WhiteAccent)
        binding.appBarLayout.elevation = 0f
        binding.baseToolBar.setBackgroundColor(context.getColor(R.color.white))
        binding.toolbarProgressBar.setBackgroundColor(context.getColor(R.color.white))
        binding.toolbarProgressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            context.getColor(R.color.cool_green), PorterDuff.Mode.MULTIPLY
        )
        binding.baseToolBar.setTitleTextAppearance(context, R.style.ToolbarTitleBold)
        binding.baseToolBar.setTitleCentered(true)
    }

    private fun initRetry(): (() -> Unit)? {
        // A 404 from loading switches the retry view to the product-not-found look. Other errors
        // keep its default appearance.
        return fragmentBinding.retryView.setCustomErrorCodeHandling(404) {
            fragmentBinding.retryView.setCustomAppearance(
                R.drawable.ic_noproduct,
                R.string.product_details_not_found,
                R.string.product_details_not_found_description,
                false
            )
        }
    }

    private fun initPullToRefresh() {
        // A pull reloads all data and runs the retailer locator check again, so a permission or
        // connectivity change since the last load is picked up.
        fragmentBinding.productPullToRefresh.setOnRefreshListener {
            viewModel.loadAllData(productId, sharedPreferences.getCityName("city_name_key").safeGet())
            initRetailerLocator()
            trackPullToRefresh(productId)
        }
        fragmentBinding.productPullToRefresh.setColorSchemeResources(R.color.cool_green)
    }

    private fun initDetails(product: Product) {
        val videos = product.pictures?.plus(product.videos?.takeWhile { it.type == "Promotional video" })
        // The gallery holds every picture plus each video whose type is exactly Promotional video.
        // One picture and one promotional video give two items and the swipeable pager. A single
        // item falls back to the plain image loaded from pictureUrl.
        val pictures = arrayListOf<Product.Picture>().apply {
            product.pictures?.let { addAll(it) }
            product.videos?.let { v -> addAll(v.filter { it.type == "Promotional video" }) }
        }
        picturesAdapter.setPictures(pictures)
        if (picturesAdapter.itemCount > 1) {
            fragmentBinding.productImages.setMarginTop(10)
            fragmentBinding.productImages.visible()
            fragmentBinding.productImage.gone()
        } else {
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(product.pictureUrl)
            fragmentBinding.productImage.visible()
            fragmentBinding.productImages.gone()
        }

        fragmentBinding.shortDescription.text = product.shortDescription
        fragmentBinding.shortDescription.expand()
    }

    /**
     * Each code row hides when its value is null or empty. The serial number comes from the scan
     * results, not the product, so a product opened without a scan shows no serial row.
     */
    private fun initEanElSnNumbers(product: Product) {
        if (TextUtils.isEmpty(product.eanCode)) {
            fragmentBinding.eanLayout.gone()
        } else {
            fragmentBinding.eanLayout.visible()
            fragmentBinding.eanLabel.setText(R.string.ean_number)
            fragmentBinding.eanValue.text = product.eanCode
        }

        val elCode = product.commercializedProduct?.localeDistributorCode
        if (TextUtils.isEmpty(elCode)) {
            fragmentBinding.elLayout.gone()
        } else {
            fragmentBinding.elLayout.visible()
            fragmentBinding.elLabel.setText(R.string.ei_number)
            fragmentBinding.elValue.text = elCode
        }

        val snCode = codeScanningResults?.sn ?: ""
        fragmentBinding.snRoot.setVisible(!TextUtils.isEmpty(snCode))
        fragmentBinding.snTitle.text = snCode
        fragmentBinding.snLabel.setText(R.string.serial_no_m)
    }

    /**
     * Add to project sends guests to login. For other users it gives the host activity the product
     * with substitutes and price attached. The click is tracked in both cases. The register-asset
     * row follows the user's capability and also sends guests to login.
     */
    private fun initAddToProjectAndAssetRegistration(product: Product) {
        fragmentBinding.addCartLayout.setOnClickListener {
            if (user.isGuestUser) {
                forceLoginCart()
            } else (requireActivity() as ProductActivity).onProductAddToCart(combineProduct(product))
            trackAddToProject(product.productId)
        }
        fragmentBinding.registerAssetLayout.setVisible(user.hasRegisterAsset())
        fragmentBinding.registerAssetLayout.setOnClickListener {
            if (user.isGuestUser) forceLoginProdDetailsAssets()
            else {
                openRegisterAsset(product)
            }
        }
    }

    private fun openRegisterAsset(product: Product) {
        trackEvent(AnalyticConstants.Category.REGISTER_ASSET, AnalyticConstants.Action.VIEW, product.productId)
        Analytics55.logEvent(A55Event.RegisterAssetClick(product.productId))
        // The scanned serial is passed only when it is non-empty and the loaded product's id
        // equals the id in the arguments. A product with a different id gets null, so the serial
        // is not attached to another product.
        viewModel.onCreateAssetClicked(product, codeScanningResults?.sn?.takeIf {
            !it.isNullOrEmpty() && product.productId == productId
        })
    }

    private fun initFavorite(product: Product) {
        fragmentBinding.btnFav.setOnClickListener {
            if (user.isGuestUser) {
                forceLoginFavorites()
            } else {
                // The click flips isFavorite on the product object itself before handing it to the
                // view model. The star is set from the loaded state straight away.
                viewModel.toggleFavorite(product.also { it.isFavorite = !it.isFavorite })
            }
        }
        toggleFavoriteIcon(product.isFavorite)
    }

    private val PRODUCT = "Product"

    /* A value of -1 or 0 before the change means the counter was not changed by the user */
    private fun isUserInput(): Boolean = lastValue != -1 && lastValue != 0

    private fun initCounterBasket() {
        fragmentBinding.counterBasket.setOnValueChangedListener {
            // Every value change pushes the new quantity to the view model. Reaching 0 logs a
            // removal, hides the counter and shows a yellow 5000 ms snackbar, but only when
            // isUserInput holds, which means the decrease listener has recorded a value other than
            // -1 or 0.
            viewModel.updateQuantity(it, productId)
            if (it == 0 && isUserInput()) {
                Analytics55.logEvent(A55Event.RemoveFromCart(productId))
                showCounterBasket(false)
                SnackbarBuilder(
                    fragmentBinding.productDetailsFragment,
                    getSydalioString(R.string.cart_you_just_removed_product_message),
                    0
                )
                    .setAction(getSydalioString(R.string.close)) {
                    }
                    .setTextColor(android.R.color.black)
                    .setActionTextColor(Color.BLACK)
                    .setBackgroundColor(R.color.sunflower_yellow)
                    .setCustomDuration(5000)
                    .show()

            }
        }

        fragmentBinding.counterBasket.setOnIncreasedListener {
            trackEvent(
                AnalyticConstants.Category.PRODUCTS_NUMBER,
                AnalyticConstants.Action.TAP,
                AnalyticConstants.Label.INCREASE
            )
        }

        fragmentBinding.counterBasket.setOnDecreasedListener {
            // The value read here is what isUserInput checks on the next value change.
            lastValue = fragmentBinding.counterBasket.getValue()
            trackEvent(
                AnalyticConstants.Category.PRODUCTS_NUMBER,
                AnalyticConstants.Action.TAP,
                AnalyticConstants.Label.DECREASE
            )
        }

    }

    /**
     * Stock status shows when present. The price-and-availability button is for ITB ids, which end
     * in _APC in any case with the ITB capability and pass ITB as the extra parameter, and for
     * users with the general capability. For example, X_apc with the ITB capability gives params
     * ITB. When the button shows, the stock row is hidden again even if it was just filled. An
     * empty id hides the button.
     */
    private fun initPriceAndAvailability(product: Product) {
        val localeStockStatus: CharSequence? = product.commercializedProduct?.localeStockStatus


        if (TextUtils.isEmpty(localeStockStatus)) {
            fragmentBinding.availabilityLayout.gone()
        } else {
            fragmentBinding.availabilityLayout.expand()
            fragmentBinding.availabilityValue.text = localeStockStatus
        }

        var params: String? = null
        val isITB =
            productId.endsWith("_APC", ignoreCase = true) && user.hasPriceAndAvailabilityForITB()
        if (isITB)
            params = "ITB"


        if (productId.isEmpty() || (!isITB && !user.hasPriceAndAvailability())) {
            fragmentBinding.checkPALayout.gone()
            checkPriceAvailabilityVisibility()
        } else {
            fragmentBinding.availabilityLayout.gone()
            fragmentBinding.checkPALayout.expand()
            fragmentBinding.checkPALayout.setOnClickListener {
                getProductActivity().onProductPriceClicked(
                    product.commercialReference,
                    product.pictureUrl,
                    params
                )
                trackPriceAvailability(productId)
            }
            checkPriceAvailabilityVisibility()
        }
    }

    private fun checkPriceAvailabilityVisibility() {
        // With the price row not VISIBLE, an availability row that is also not VISIBLE is set to
        // GONE.
        if (!fragmentBinding.priceLayout.isVisible && !fragmentBinding.availabilityLayout.isVisible) {
            fragmentBinding.availabilityLayout.gone()
        }
    }

    private fun initFaqDocGreenCharacteristicsSection(product: Product) {
        fragmentBinding.greenPremium.isVisible = product.hasEnvironmentalDocuments
        fragmentBinding.greenPremium.setOnClickListener {
            startActivity(
                GreenPremiumActivity.newIntent(
                    requireActivity(), product
                )
            )
            trackGreenPremium(product.greenPremium, productId)
        }
    }

    /**
     * PagerSnapHelper makes the horizontal list settle on one image per swipe, and the decorator
     * draws dot indicators. A gallery tap logs the item's type and position, then hands the whole
     * list to the host's gallery if the host is a ProductActivity.
     */
    private fun initImagesPager() {
        picturesAdapter = GalleryPictureMixedAdapter()
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(fragmentBinding.productImages)
        fragmentBinding.productImages.apply {
            adapter = picturesAdapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        val decoration = PageIndicatorDecorator().apply {
            circleRadius = 4F
            circlePadding = 8F
            circleBottomOffset = 12f
            colorSelected = requireContext().getColor(R.color.grey_C4C4C4)
            colorNormal = ContextCompat.getColor(requireContext(), R.color.grey_eee)
        }

        fragmentBinding.productImages.addItemDecoration(decoration)

        picturesAdapter.listener = { items, position ->
            Analytics55.logEvent(A55Event.ImageClickPB(productId, PRODUCT, items.get(position).type.toString(), position.toString()))
            asProductActivity()?.onProductGalleryClicked(productId, items, position)
        }
    }

    /**
     * A hard cast used by the price button; unlike asProductActivity, it throws when the host is
     * not a ProductActivity.
     */
    private fun getProductActivity(): ProductActivity = requireActivity() as ProductActivity

    private fun toggleFavoriteIcon(isFavorite: Boolean) {
        fragmentBinding.btnFav.setImageResource(if (isFavorite) R.drawable.icon_star_yellow else R.drawable.icon_star_empty)
    }

    /* Skeleton Extensions */
    private fun populateSkeletonTitiles(min: Int, max: Int, vararg textviews: TextView) {
        // Each bar gets a random minimum width from randRange in pixels and a height pinned to 9,
        // so the text view looks like a placeholder line. Clearing the text keeps it empty until
        // real data arrives.
        textviews.forEach {
            it.minimumWidth = (randRange(min, max)).px
            it.minimumHeight = 9.px
            it.maxHeight = 9.dp
            it.setBackgroundResource(R.color.background_cream)
            it.text = ""
        }
    }

    /**
     * Removes the placeholder look set by populateSkeletonTitiles by clearing the background and
     * the minimum width and height.
     */
    private fun normalizeTextView(vararg textviews: TextView) {
        textviews.forEach {
            it.background = null
            it.minimumWidth = 0
            it.minimumHeight = 0
            it.maxHeight = com.appsflyer.R.drawable.ic_mtrl_chip_close_circle
        }
    }

    /**
     * Changes the product passed in and returns it. Substitutes become a copy of the field's list,
     * or an empty list when none is stored. The public price is the one kept by showPublicPrice,
     * which may be null.
     */
    private fun combineProduct(prod: Product): Product {
        prod.substitutes = ArrayList(substitutes ?: emptyList())
        prod.publicPrice = publicPrice
        return prod
    }

    /**
     * Opens the rewards screen and watches needRefreshIdentity once. A true value refreshes the
     * user identity, showing progress while it loads. The manager's refresh flag is reset only on
     * success, so an error leaves it set.
     */
    private fun openRewards(rewards: RewardProfile?, isOnBoardingJourney : Boolean, clearActivityFlag : Boolean = false) {
        trackEvent(AnalyticConstants.Category.REWARDS, AnalyticConstants.Action.VIEW)
        rewardManager.openRewards(baseActivity, rewards, null, null, false, isOnBoardingJourney, clearActivityFlag)
        rewardManager.needRefreshIdentity.observeLaterOnce(this, {
            if (it) {
                viewModel.refreshUserIdentity {
                    when (it) {
                        is LiveDataState.Loading -> showProgressBar()
                        is LiveDataState.Error -> hideProgressBar()
                        is LiveDataState.Success -> {
                            rewardManager.resetRefreshIdentity()
                            hideProgressBar()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        rewardManager.needRefreshIdentity.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    private fun asProductActivity(): ProductActivity? {
        return activity as? ProductActivity
    }

    /**
     * Returns a value from min up to max - 1; for example, 100 and 150 give 100 to 149. max must
     * exceed min, because nextInt throws on a bound of 0 or less.
     */
    private fun randRange(min: Int, max: Int): Int {
        return rand.nextInt(max - min) + min
    }

    private fun trackFavoriteAction(product: Product) {
        trackEvent(
            AnalyticConstants.Category.PRODUCT,
            if (product.isFavorite) AnalyticConstants.Action.FAVORITE else AnalyticConstants.Action.UNFAVORITE,
            product.productId
        )
        Analytics55.logEvent(if (product.isFavorite) A55Event.AddToWishlistPB(product) else A55Event.RemoveFromWishlist(product))
    }

    private fun trackCommerceConnector(productId: String) {
        trackEvent(AnalyticConstants.Category.BUY_ONLINE_DEALER_LIST, AnalyticConstants.Action.VIEW, productId)
    }

    private fun trackAddToProject(productId: String) {
        trackEvent(AnalyticConstants.Category.ADD_TO_PROJECT, AnalyticConstants.Action.VIEW, productId)
        Analytics55.logEvent(A55Event.AddToProjectClick(productId))
    }

    private fun trackGreenPremium(isGreenPremium: Boolean, productId: String) {
        // The greenPremium flag selects both the analytics category and the event: green premium
        // or environmental information.
        trackEvent(if (isGreenPremium) AnalyticConstants.Category.GREEN_PREMIUM else AnalyticConstants.Category.ENVIRONMENTAL_INFORMATION, AnalyticConstants.Action.VIEW, productId)
        Analytics55.logEvent(if (isGreenPremium) A55Event.GreenPremiumClick(productId) else A55Event.EnvironmentalInformationClick(productId))
    }

    private fun trackSubstitutions(productId: String) {
        trackEvent(AnalyticConstants.Category.SUBSTITUTIONS, AnalyticConstants.Action.VIEW, productId)
    }

    private fun trackPullToRefresh(productId: String) {
        trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.PULL_TO_REFRESH, productId)
        Analytics55.logEvent(A55Event.ProductRefresh(productId))
    }

    private fun trackPriceAvailability(productId: String) {
        trackEvent(AnalyticConstants.Category.PRICE_AND_AVAILABILITY, AnalyticConstants.Action.VIEW, productId)
        Analytics55.logEvent(A55Event.PACheck(productId))
    }

    private fun trackPartnerLocator(productId: String) {
        trackEvent(AnalyticConstants.Category.MAP, AnalyticConstants.Action.VIEW, productId)
        Analytics55.logEvent(A55Event.MapClick(productId))
    }

    /**
     * Handles the fix that follows a connection. It hides the map spinner and prompt, shows the
     * map, shares the position with the partner locator screen and builds the map around it.
     */
    override fun handleNewLocation(location: Location) {
        with(fragmentBinding) {
            map.visible()
            progressMap.gone()
            if (turnOnLocationLayer.isVisible) turnOnLocationLayer.gone()
        }
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
        initMap(location)
    }

    private fun initMap(location: Location) {
        // Reuses a map fragment already in the map container, or adds a new one.
        // commitAllowingStateLoss lets the transaction run even when the fix arrives after state
        // was saved.
        var mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitAllowingStateLoss()
        }
        // When the map is ready, partners around the fix are requested, and map taps open the
        // distributor list. The map is then stored for the retailers observer.
        mapFragment.getMapAsync {
            with(it) {
                setOnMapClickListener {
                    openDistributors()
                    trackPartnerLocator(productId)
                }
                viewModel.getPartners(location.latitude, location.longitude, 100, 0, false)
                // The my-location layer needs location permission. Each call to
                // LocationProvider.connectWithActivity in this fragment is preceded by a
                // permission check.
                isMyLocationEnabled = true
                with(uiSettings) {
                    // With scroll and zoom gestures off, the map acts as a fixed preview.
                    isScrollGesturesEnabled = false
                    isMyLocationButtonEnabled = false
                    isZoomGesturesEnabled = false
                }
                googleMap = this
            }
        }
    }

    /**
     * Handles the result of the settings dialog opened by handleLocationSettings. Accepting
     * reconnects when permission and location are both on, showing the map and its spinner until
     * the first fix. Declining disconnects and shows the offline or turn-on-location message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).value > 0 && LocationProvider.isLocationEnabled(context)) {
                            LocationProvider.connectWithActivity(requireActivity(), this)
                            fragmentBinding.turnOnLocationLayer.gone()
                            fragmentBinding.map.visible()
                            fragmentBinding.progressMap.visible()
                        } else showMapErrorMessage(R.string.turn_on_location_product_details, true)
                    }
                    else -> {
                        com.welvibex.torvaTro.product.partnerLocator.LocationProvider.disconnect()
                        if (!hasInternetConnection()) showMapErrorMessage(R.string.distributors_not_available_offline)
                        else showMapErrorMessage(R.string.turn_on_location_product_details, true)
                    }
                }
            }
        }
    }

    private fun openDistributors() {
        startActivity(PartnerLocatorActivity.newIntent(requireContext()))
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun handleLocationSettings(status: Status) {
        // Shows the system dialog for resolving disabled location settings; its outcome comes back
        // with REQUEST_CHECK_SETTINGS.
        status.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
    }

    override fun handleConnectionFailed(connectionResult: ConnectionResult) {
        toast("Cannot obtain current location")
    }

    /**
     * Later fixes only update the partner locator's stored position; the map is not rebuilt.
     */
    override fun onLocationChanged(location: Location) {
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
    }

    /**
     * Claims the video-watch step when its persisted flag is still true (default true) and both
     * the reward feature and onboarding activities are enabled.
     */
    private fun validateBeforePointsEarnedMessage() {
        if (SEPersistentData.getBoolean(requireContext(),"is_first_time_video_watch" , "is_first_time_video_watch",true) && user.features?.reward?.enabled == true && user.features?.reward?.enabledOnboardingActivities == true)
            viewModel.claimReward(OnboardingGameActivityType.WATCH_VIDEO.value , "Onboarding_Game")
    }

    /**
     * Same rule as the video check, for the product-sheet step, keyed on the document first-time
     * flag.
     */
    private fun validateDocClickedBeforeAPICall() {
        if(SEPersistentData.getBoolean(requireContext(),"is_first_time_doc_clicked" , "is_first_time_doc_clicked",true) && user.features?.reward?.enabled == true && user.features?.reward?.enabledOnboardingActivities == true)
            viewModel.claimReward(OnboardingGameActivityType.READ_PRODUCT_SHEET.value , "Onboarding_Game")
    }

    /**
     * Checked on every resume, so coming back from the video player or a document claims the
     * matching step once the static flags are set. The video claim also needs
     * YoutubeVideoPlayerActivity.isWatchFromHelp to be true.
     */
    override fun onResume() {
        super.onResume()
        if (YoutubeVideoPlayerActivity.isUserClaimRewardsFirstTime && YoutubeVideoPlayerActivity.isWatchFromHelp)
            validateBeforePointsEarnedMessage()

        if (PBDocumentFragment.isDocumentClaimRewardsFirstTime) {
            validateDocClickedBeforeAPICall()
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_pb_product_details

    override fun keyBucket(): String? = null

    companion object {
        /**
         * Persisted keys that onViewCreated reads into the static video and document first-time
         * flags.
         */
        const val IF_DOCUMENT_CLICKED_PB_KEY = "com.welvibex.torvaTro.pbDocumentClicked"
        const val IF_VIDEO_WATCHED_PB_KEY = "com.welvibex.torvaTro.pbOnBoardingJourneyVideoWatch"
        private const val PRODUCT = "Product"
        /**
         * Request code given to startResolutionForResult and matched in onActivityResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 100
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_DETAILS = "details"
        private const val KEY_IMAGE_URL = "imageUrl"
        private const val KEY_PRODUCT_SCANNING_ONBOARDING_GAMES= "product_scanning_onboarding_games"
        private const val KEY_ONBOARDING_ACTIVITY_TYPE = "onboarding_activity_type"
        private const val IS_FROM_SCAN = "is_from_scan"
        /**
         * Shared by all instances. It is reset for each new view and set when a claim response
         * carries reward points.
         */
        var isRewardClaimed : Boolean = false

        /**
         * Packs the arguments that the lazy properties read back under the same keys. A null
         * onboarding flag or activity leaves its key out, which reads back as false and as the
         * literal "null". isFromScan is written unconditionally, and a null scan result is stored
         * as null.
         */
        fun newInstance(
            productId: String,
            description: String = "",
            imageUrl: String = "",
            codeScanningResults: CodeScanningResults? = null,
            isFromOnBoardingGames: Boolean? = false,
            onboardingActvity: OnboardingGameActivityType? = null,
            isFromScan: Boolean = false
        ) = PBProductDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PRODUCT_ID, productId)
                putString(KEY_DETAILS, description)
                putString(KEY_IMAGE_URL, imageUrl)
                putParcelable("EXTRA_CODE_SCANNING_RESULTS", codeScanningResults)
                isFromOnBoardingGames?.let { putBoolean(KEY_PRODUCT_SCANNING_ONBOARDING_GAMES, it) }
                onboardingActvity?.let { putString(KEY_ONBOARDING_ACTIVITY_TYPE, it.value) }
                putBoolean(IS_FROM_SCAN, isFromScan)
            }
        }
    }
}

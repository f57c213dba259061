package com.welvibex.torvaTro.product.details.panelBuilder

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentFragment
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.RewardManager
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.torvaTro.viewDTO.TabsModel
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seopportunities.utils.safeGet
import java.util.Random
import javax.inject.Inject

class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {

    private val productId: String by lazy { arguments?.getString("productId").orEmpty() }
    private val codeScanningResults: CodeScanningResults? by lazy {
        arguments?.let {
            // Android 13+ uses the typed getParcelable. Older releases use the untyped call, and
            // the safe cast turns a value of another type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "EXTRA_CODE_SCANNING_RESULTS", CodeScanningResults::class.java
            ) else it.getParcelable<Parcelable>("EXTRA_CODE_SCANNING_RESULTS") as? CodeScanningResults
        }
    }
    private val description: String by lazy {
        (arguments?.getString("details").orEmpty())
    }
    private val imageUrl: String by lazy { (arguments?.getString("imageUrl").orEmpty()) }

    private val isFromOnboardingJourney: Boolean by lazy {
        (arguments?.getBoolean("product_scanning_onboarding_games") ?: false)
    }

    /**
     * A missing key or missing arguments yields the literal text "null", not an empty string, so
     * checks must compare against that text.
     */
    private val onboardingActivityType: String by lazy {
        (arguments?.getString("onboarding_activity_type") ?: "null")
    }
    /**
     * Bundle.getBoolean returns false for a missing key, so the true default applies only when the
     * fragment has no arguments at all.
     */
    private val isFromScan: Boolean by lazy {
        (arguments?.getBoolean("is_from_scan") ?: true)
    }

    private val viewModel by lazyViewModel {
        // Created on first access. The !! throws if the component or factory is null, so nothing
        // may touch viewModel before injection is available.
        appComponent()?.pBProductDetailsViewModel()?.create(getUser())!!
    }

    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding

    @Inject
    lateinit var rewardManager: RewardManager

    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences
    private val clickBus by lazy { ClickBus() }
    private lateinit var picturesAdapter: GalleryPictureMixedAdapter

    private var googleMap: GoogleMap? = null

    private var isPriceInitialized = false

    private var isAnalyticsWasTracked: Boolean = false

    private var basketMenuItem: MenuItem? = null
    private var snackBar: Snackbar? = null
    private var product: Product? = null
    private var publicPrice: Product.PublicPrice? = null
    private var lastFavorite: Product? = null
    private var tabs: List<TabsModel?>? = null
    private var substitutes: List<Product.GroupSubstitute>? = null
    private val rand = Random(System.currentTimeMillis())
    private var lastValue: Int = -1

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PRODUCT_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the options menu is requested before base setup runs.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields used in onViewCreated. If appComponent() is null they stay
        // unset and the first access throws.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates into the base layout's content container. Every init call below reads
        // fragmentBinding, so this must come first.
        fragmentBinding = FragmentPbProductDetailsBinding.inflate(layoutInflater, binding.content, true)

        // Throws ClassCastException if the host is not ProductActivity.
        val activity = activity as ProductActivity
        activity.checkComparison(fragmentBinding.compareCheckBox.isChecked)


        isRewardClaimed = false
        initToolbar()
        initPullToRefresh()
        initRetry()
        initLocationLayer()
        initImagesPager()
        initObservers()
        // The skeleton is shown before loading starts, so it covers the whole load.
        showSkeleton()
        val cityname = sharedPreferences.getCityName("city_name_key").safeGet()
        viewModel.loadAllData(productId, cityname)
        initRetailerLocator()
        initCounterBasket()
        // The persisted flag is read with the same string as file name and key, defaulting to
        // false when never stored.
        YoutubeVideoPlayerActivity.setUserClaimRewardsFirstTime(
            SEPersistentData.getBoolean(
                requireContext(),
                IF_VIDEO_WATCHED_PB_KEY,
                IF_VIDEO_WATCHED_PB_KEY,
                false
            )
        )
        PBDocumentFragment.setDocumentClaimRewardsFirstTime(
            SEPersistentData.getBoolean(
                requireContext(),
                IF_DOCUMENT_CLICKED_PB_KEY,
                IF_DOCUMENT_CLICKED_PB_KEY,
                 false))
        fragmentBinding.btnBuyOnline.setOnClickListener {

            product?.let {
                Analytics55.logEvent(A55Event.ProductDetailBuyOnlineClick(it.commercialReference))
            }

            // Only the first availability entry is used. Nothing opens if it has no url.
            product?.availability?.firstOrNull()
                ?.let { availabilityParams ->
                    availabilityParams.url?.let { url ->
                        val productUrl =
                            if (getUser().isGuestUser()) url else availabilityParams.sessionTransferUrl.orEmpty() + url
                        asProductActivity()?.openCustomTab(Uri.parse(productUrl))
                    }
                }
        }
    }

    private fun initEshopBuyButton(product: Product) {
        val availabilityLength = product.availability?.size ?: 0
        val isEShopEnable = getUser().isEShopBuyButtonEnabled() == true

        // There are three outcomes: an unavailable notice, the buy button, or neither. In the last
        // case the constraints are left as they were.
        if (isEShopEnable && availabilityLength == 0) {
            fragmentBinding.currentUnavaiableBuyOnlineText.text = getSydalioString(R.string.mysa_catalog_unavailable_to_buy)

            fragmentBinding.btnBuyOnlineGroup.visibility = View.GONE
            fragmentBinding.currentUnavaiableBuyOnlineGroup.visibility = View.VISIBLE

            updateConstraints(false)

        } else if (availabilityLength > 0 && getUser().isEShopBuyButtonEnabled() == true) {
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
     * Re-anchors priceValue under whichever buy group is visible. applyTo replaces the layout's
     * current constraints with the cloned set.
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


    private fun initRetailerLocator() {

        // The label, map and location layer are all shown or hidden together by the same
        // retailer-locator flag.
        fragmentBinding.whereToBuyLabel.setVisible(getUser().hasRetailorLocator())
        fragmentBinding.map.setVisible(getUser().hasRetailorLocator())
        fragmentBinding.turnOnLocationLayer.setVisible(getUser().hasRetailorLocator())

        if (getUser().hasRetailorLocator()) {

            // The offline message takes priority over any permission or location-service prompt.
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

    companion object {
        /**
         * These strings are stored persistently, so renaming them loses previously saved flags.
         */
        const val IF_DOCUMENT_CLICKED_PB_KEY = "com.welvibex.torvaTro.pbDocumentClicked"
        const val IF_VIDEO_WATCHED_PB_KEY = "com.welvibex.torvaTro.pbOnBoardingJourneyVideoWatch"
        private const val PRODUCT = "Product"
        /**
         * This flag lives in the companion object, so every instance shares it. It is reset each
         * time a view is created.
         */
        private var isRewardClaimed = false
    }

}

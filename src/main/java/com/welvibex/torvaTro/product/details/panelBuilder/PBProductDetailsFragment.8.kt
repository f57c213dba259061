package com.welvibex.torvaTro.product.details.panelBuilder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentFragment
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding
import com.brinorio.qrcode.tocase.base.utils.observeLaterOnce
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Random

class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {

    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding

    private var googleMap: GoogleMap? = null

    private val rand = Random()

    private fun openRewards(rewards: RewardProfile?, isOnBoardingJourney : Boolean, clearActivityFlag : Boolean = false) {
        trackEvent(AnalyticConstants.Category.REWARDS, AnalyticConstants.Action.VIEW)
        rewardManager.openRewards(baseActivity, rewards, null, null, false, isOnBoardingJourney, clearActivityFlag)
        // When the rewards screen signals that the identity needs refreshing, the user identity is
        // reloaded. The flag is reset only on success, so an error leaves it set for a later
        // attempt.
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

    private fun randRange(min: Int, max: Int): Int {
        // Returns a value from min inclusive to max exclusive; for example randRange(3, 7) gives
        // 3, 4, 5 or 6. max must be greater than min, because Random.nextInt throws
        // IllegalArgumentException when the bound is zero or negative.
        return rand.nextInt(max - min) + min
    }

    private fun trackFavoriteAction(product: Product) {
        trackEvent(
            AnalyticConstants.Category.PRODUCT,
            if (product.isFavorite) AnalyticConstants.Action.FAVORITE else AnalyticConstants.Action.UNFAVORITE,
            product.productId
        )
        // The event is chosen from the product's current favorite state, so call this once that
        // state holds the value being reported.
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

    override fun handleNewLocation(location: Location) {
        with(fragmentBinding) {
            map.visible()
            progressMap.gone()
            if (turnOnLocationLayer.isVisible) turnOnLocationLayer.gone()
        }
        // The fix is shared with PartnerLocatorActivity before the map is built, so opening the
        // locator from a map tap has coordinates available.
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
        initMap(location)
    }

    private fun initMap(location: Location) {
        var mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            // A location callback can arrive after the state has been saved, and
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit would throw
            // then.
            parentFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitAllowingStateLoss()
        }
        // The callback runs only once the map is ready, so googleMap stays null until then.
        mapFragment.getMapAsync {
            with(it) {
                setOnMapClickListener {
                    openDistributors()
                    trackPartnerLocator(productId)
                }
                viewModel.getPartners(location.latitude, location.longitude, 100, 0, false)
                // Enabling the my-location layer needs a location permission, and this point is
                // only reached after a location has been delivered.
                isMyLocationEnabled = true
                with(uiSettings) {
                    // With scroll and zoom turned off, the map works as a fixed preview, and a tap
                    // on it opens the full partner locator instead.
                    isScrollGesturesEnabled = false
                    isMyLocationButtonEnabled = false
                    isZoomGesturesEnabled = false
                }
                googleMap = this
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Connect only when both a location permission and the device location
                        // service are on; otherwise ask the user to turn location on.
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
        // The user's choice comes back under REQUEST_CHECK_SETTINGS, which onActivityResult
        // handles.
        status.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
    }

    override fun handleConnectionFailed(connectionResult: ConnectionResult) {
        toast("Cannot obtain current location")
    }

    override fun onLocationChanged(location: Location) {
        // Later updates only refresh the stored coordinates; the map is set up once per
        // handleNewLocation call, not on every update.
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
    }

    private fun validateBeforePointsEarnedMessage() {
        // The first-time flag defaults to true when unset. Null features count as disabled, so
        // both reward switches must be explicitly true before the claim is made.
        if (SEPersistentData.getBoolean(requireContext(),"is_first_time_video_watch" , "is_first_time_video_watch",true) && user.features?.reward?.enabled == true && user.features?.reward?.enabledOnboardingActivities == true)
            viewModel.claimReward(OnboardingGameActivityType.WATCH_VIDEO.value , "Onboarding_Game")
    }

    private fun validateDocClickedBeforeAPICall() {
        if(SEPersistentData.getBoolean(requireContext(),"is_first_time_doc_clicked" , "is_first_time_doc_clicked",true) && user.features?.reward?.enabled == true && user.features?.reward?.enabledOnboardingActivities == true)
            viewModel.claimReward(OnboardingGameActivityType.READ_PRODUCT_SHEET.value , "Onboarding_Game")
    }

    override fun onResume() {
        super.onResume()
        // Both flags must be set, so a video watched outside the help flow claims nothing here.
        if (YoutubeVideoPlayerActivity.isUserClaimRewardsFirstTime && YoutubeVideoPlayerActivity.isWatchFromHelp)
            validateBeforePointsEarnedMessage()

        if (PBDocumentFragment.isDocumentClaimRewardsFirstTime) {
            validateDocClickedBeforeAPICall()
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_pb_product_details

    override fun keyBucket(): String? = null

    companion object {
        private const val REQUEST_CHECK_SETTINGS = 100
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_DETAILS = "details"
        private const val KEY_IMAGE_URL = "imageUrl"
        private const val KEY_PRODUCT_SCANNING_ONBOARDING_GAMES= "product_scanning_onboarding_games"
        private const val KEY_ONBOARDING_ACTIVITY_TYPE = "onboarding_activity_type"
        private const val IS_FROM_SCAN = "is_from_scan"
        /**
         * This lives in the companion, so it is shared by every instance for the whole process.
         */
        var isRewardClaimed : Boolean = false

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
                // A null argument leaves the key out of the bundle entirely rather than storing
                // false.
                isFromOnBoardingGames?.let { putBoolean(KEY_PRODUCT_SCANNING_ONBOARDING_GAMES, it) }
                // The type's value string is stored, not the enum itself.
                onboardingActvity?.let { putString(KEY_ONBOARDING_ACTIVITY_TYPE, it.value) }
                putBoolean(IS_FROM_SCAN, isFromScan)
            }
        }
    }
}

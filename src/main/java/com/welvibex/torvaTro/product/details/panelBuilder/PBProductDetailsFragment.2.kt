package com.welvibex.torvaTro.product.details.panelBuilder

import android.Manifest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {
    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding

    private var googleMap: GoogleMap? = null
    private var publicPrice: Product.PublicPrice? = null
    private  var product: Product? = null

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by every instance of this fragment
         * and outlives a recreated fragment for as long as the process lives.
         */
        private var isRewardClaimed : Boolean = false
    }

    private fun showMapErrorMessage(strId: Int, isGoToSettingVisible: Boolean = false) {
        fragmentBinding.map.gone()
        fragmentBinding.turnOnLocationLayer.visible()
        fragmentBinding.viewMapErrorDesc.setText(strId)
        fragmentBinding.viewGoToSettings.setVisible(isGoToSettingVisible)
    }

    private fun initLocationLayer() {
        fragmentBinding.turnOnLocationLayer.setOnClickListener {
            checkPermissions(false, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                when {
                    // Checks run in order: permission first, then device location services, then
                    // connectivity. Without internet the distributors list opens instead of
                    // requesting a location.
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

    private fun initObservers() {
        viewModel.apply {

            //Product Details
            product.observe(viewLifecycleOwner) {
                showProduct(it)
                initEshopBuyButton(it)
            }

            productUpdate.observe(viewLifecycleOwner) {
                fragmentBinding.compareCheckBox.isChecked = it.isInComparison
                toggleFavoriteIcon(it.isFavorite)
            }

            publicPrice.observe(viewLifecycleOwner) { prices ->
                if (prices.isNotEmpty())
                    showPublicPrice(prices)
                else
                    hidePublicPrice()
            }
            commerceConnector.observe(viewLifecycleOwner) {
                showProductCommerceConnector(it)
            }
            eligibleProduct.observe(viewLifecycleOwner) {
                it.let { (rewards, rewardsProfile) ->
                    showEligibleProduct(rewards[0], rewardsProfile)
                }
            }
            error.observe(viewLifecycleOwner) {
                showError(it)
            }
            loader.observe(viewLifecycleOwner) {
                // A non-empty loader means some load is still running. It drives both the centre
                // spinner and the pull-to-refresh spinner.
                val visibility = it.isNotEmpty()
                showProgress(visibility)
                showPullProgress(visibility)
            }
            newAsset.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let {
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
                val builder = LatLngBounds.Builder()
                // Retailers without coordinates are left off the map
                val retailers = it.take(10).filter { it1 -> LatLng(it1.latitude,it1.longitude) != LatLng(0.0,0.0) }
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
                googleMap?.setOnMarkerClickListener { marker ->
                    openDistributors()
                    trackPartnerLocator(productId)
                    // Returning true consumes the click, so the map skips its default info window
                    // and camera move.
                    return@setOnMarkerClickListener true
                }
                // LatLngBounds.Builder.build() throws when no point was included, so the camera is
                // moved only when at least one marker exists.
                if (retailers.isNotEmpty()) {
                    val bounds = builder.build()
                    // 50 is the padding, in pixels, kept between the outermost markers and the map
                    // edge.
                    val cu = CameraUpdateFactory.newLatLngBounds(bounds, 50)
                    googleMap?.moveCamera(cu)
                    googleMap?.animateCamera(cu)
                }

            }
            claimRewardResponse.observeWith {
                val isLoading = it is LoadingState.Loading
                showProgress(isLoading)
                when (it) {
                    is LoadingState.Loading -> showProgress(true)
                    is LoadingState.Error -> {
                        // Claim errors get the retry view only on the onboarding path. Otherwise
                        // only the progress is hidden.
                        if(isFromOnboardingJourney){
                            fragmentBinding.productPullToRefresh.setVisible(false)
                            fragmentBinding.retryView.setVisible(true)
                            // Retry restores the normal content before sending the claim again, so
                            // the retry view never stays up during the new request.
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

                        // A response without reward points counts as a refused claim. Its error
                        // code and point limit go to the error dialog.
                        if (rewardPoints != null) {
                            val points = rewardPoints.toInt()
                            // The shared flag is set before the success dialog appears, whatever
                            // the user then taps.
                            isRewardClaimed = true
                            updateOnboardingActivityCompleted(points)
                            RewardsUtil.showSuccessDialog(requireActivity().supportFragmentManager,points,R.string.onboarding_reward_points,R.string.onboarding_reward_points_earned,"points",R.string.rewards_congrats_alert_title,
                                R.string.onboarding_continue_journey,R.string.close,
                                onPositiveClick = {
                                    requireActivity().finish()
                                    openRewards(null, true, true)
                                }, onNegativeClick = {  })
                        } else {
                            val exceedLimitErrorCode = claimReward?.errorCode
                            RewardsUtil.showClaimRewardErrorDialogForCode(requireActivity().supportFragmentManager,exceedLimitErrorCode,claimReward?.pointLimit,{},{})
                        }
                    }
                }
            }
        }
    }

}

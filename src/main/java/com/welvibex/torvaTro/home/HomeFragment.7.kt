package com.welvibex.torvaTro.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.digitalDelivery.DigitalDeliveryManager
import com.welvibex.torvaTro.home.additionalService.AdditionalServiceWebViewActivity
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.onYourRadar.view.OnYourRadarActivity
import com.welvibex.torvaTro.prm.ezSelector.EZSelectorActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentHomeScreenBinding

class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil, LocationProvider.LocationCallback {
    private lateinit var fragmentBinding: FragmentHomeScreenBinding

    companion object {
        fun newInstance(eventQRCodeData: String? = null): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            // The key is always written, holding null when no QR data was given.
            args.putString("event_qr_code_data", eventQRCodeData)
            fragment.arguments = args
            return fragment
        }
    }

    internal fun onTileClicked(tile: HomeTile) {
        if (preventTileClick()) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), getString(R.string.offline_notification_in_progress), Snackbar.LENGTH_SHORT).show()
            return
        }

        val tileName = tile.name
        SFMCUtils.trackEvent(SFMCConstants.Event.TILE_CLICKED(tileName))
        // The name is compared with the key strings rather than the enum, because the convergence
        // analytics below only need the raw name.
        val isRewards = tileName == HomeTile.TileName.Rewards.key
        val isTrainings = tileName == HomeTile.TileName.Trainings.key

        //Analytics
        if (user.isTorvaTroElectricianAppUser() && (isRewards || isTrainings)) {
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

    private fun preventTileClick(): Boolean{
        val isSyncedOnce = catalogActivity.hasTilesApiSyncedOnce
        //Don't wait for syncing for Guest
        if (!user.isGuestUser() && (fragmentBinding.pullToRefresh.isRefreshing || isToolbarProgressBarVisible() || !isSyncedOnce)) {
            return true
        }
        return false
    }

    fun refreshUserIdentity() {
        presenter.refreshUserIdentity {
            when (it) {
                is LiveDataState.Error -> {
                    hideProgressBar()
                }
                is LiveDataState.Loading -> {
                    showProgressBar()
                }
                is LiveDataState.Success -> {
                    // On success the mutable services are reset before the progress bar is hidden.
                    catalogActivity.resetMutableServices()
                    hideProgressBar()
                }
            }
        }
    }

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
                // Native Trainings opens the in-app flow; other types open their URL, with guests
                // sent to login first.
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

    private fun onDisabledTileClicked(tile: HomeTile) {
        // Signed-in Rewards users missing company data are sent to the profile company search;
        // absent country code or title are passed as empty strings.
        if (tile.tileName == HomeTile.TileName.Rewards && !user.isGuestUser() && user.isCompanyRequired()) {
            showDialog(
                message = getSydalioString(R.string.rewards_missing_information),
                description = getSydalioString(R.string.rewards_provide_company_information),
                secondBtnName = getSydalioString(R.string.cancel),
                firstBtnName = getSydalioString(R.string.continue_text),
                listener = {
                    ProfileActivity
                        .start(requireActivity(),
                            true,
                            ProfileActivity.ProfileStartType.COMPANY_SEARCH,
                            user.country?.code ?: "", user.profile?.title ?: ""
                        )
                })
            } else if (tile.tileName == HomeTile.TileName.Trainings && !user.isGuestUser()) {
            // A disabled native Trainings tile does nothing for signed-in users; only web-type
            // tiles open.
            if (tile.tileType != HomeTile.TileType.Native) {
                openBrowserGuestCheck(tile)
            }
        } else  {
            // Guests clicking any disabled tile always land here.
            openLoginDialog()
        }
    }

    private fun onPendingTileClicked(tile: HomeTile) {
        when (tile.tileName) {
            // Only Rewards reacts to a pending state; other pending tiles ignore the click.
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
        if (user.isGuestUser()) {
            SFMCUtils.trackEvent(SFMCConstants.Event.TRAININGS_VIEWED)
            trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
            forceLoginTrainings()
        } else {
            openBrowser(features)
        }
    }

    private fun openBrowser(feature: HomeTile) {
        trackEvent(AnalyticConstants.Category.FEATURE, AnalyticConstants.Action.VIEW, "${feature.name} - ${feature.url}")
        // Web tiles with an SSO target app and a signed-in user leave through openForceWebBrowser
        // and skip the plain URL path; otherwise a null url opens nothing, though the event is
        // still tracked.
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
        if (tileType == HomeTile.TileType.Web && feature.ssoTargetAppName != null && user.isUserLoggedIn()){
            openForceWebBrowser(feature.url, feature.ssoTargetAppName)
            return
        }

        feature.url?.let { url ->
            val uri = Uri.parse(url)
            // WhatsApp and Youtube links open directly; every other link first goes through the
            // rewards terms-and-conditions step.
            openWebBrowser(uri, tileName == HomeTile.TileName.WhatsApp || tileName == HomeTile.TileName.Youtube)
        }
    }

    /**
     * targetAppName is not read here; the URL opens through the terms-and-conditions step, since
     * isWhatsAppShare defaults to false.
     */
    override fun openForceWebBrowser(url: String?, targetAppName: String?){
        val uri = Uri.parse(url)
        openWebBrowser(uri)
    }

    private fun openWebPage(uri: Uri) {

        // Non-http(s) URIs are handed to CatalogActivity as ACTION_VIEW so the app routes them
        // itself.
        if (isDeepLink(uri)) {
            val intent = Intent(requireContext(), CatalogActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            startActivity(intent)
        } else {
            startCustomTab(uri)
        }
        // This may run from the terms-and-conditions callback, so the loaders are cleared on the
        // UI thread once the page has been launched.
        activity?.runOnUiThread {
            hideProgressBar()
            asCatalogActivity()?.setVisibilityBlockingLoader(false)
        }
    }

    private fun openWebBrowser(uri: Uri, isWhatsAppShare: Boolean = false) {
        if (isWhatsAppShare) {
            openWebPage(uri)
        } else {
            catalogActivity.rewardManager.openTermsAndCondition(baseActivity, isExternalLink = true) {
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
        EZSelectorActivity.start(requireActivity(), user.eZAccountContainer)
        trackEvent(AnalyticConstants.Category.EZ_SELECTOR, AnalyticConstants.Action.VIEW)
        Analytics55.logEvent(A55Event.ConfigurationOpen())
    }

    private fun openDigitalDeliveryNote(){
        if (user.isGuestUser()) {
            forceLoginDigitalDelivery()
        } else {
            // Does nothing if the fragment is already detached from its context.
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

    private fun openTrainings(isEnabled: Boolean = true) {
        if (user.isGuestUser()) {
            SFMCUtils.trackEvent(SFMCConstants.Event.TRAININGS_VIEWED)
            trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
            forceLoginTrainings()
        } else if (user.isElectricianLearning()) {
            catalogActivity.rewardManager.openTermsAndCondition(baseActivity, true, isElectricianLearning = user.isElectricianLearning())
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
        if (user.isGuestUser()) {
            trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
            forceLoginRewards()
        } else {
            trackEvent(AnalyticConstants.Category.REWARDS, AnalyticConstants.Action.VIEW)
            catalogActivity.rewardManager.openRewards(baseActivity, rewards, eventQrCodeData = eventQrCodeData, isOnboardingJourney = isOnboardingJourney, isFromDeepLink = false)
        }
    }

    private fun openProgramsFragment() {
        trackEvent(AnalyticConstants.Category.PROGRAMS, AnalyticConstants.Action.VIEW)
        val activity = catalogActivity
        activity.programsManager.openPrograms(activity)
    }

    private fun openOpportunity() {
        // Does nothing when the host is not a CatalogActivity; home data is refreshed once the
        // opportunity flow calls back.
        asCatalogActivity()?.let {
            it.trackEvent(AnalyticConstants.Category.OPPORTUNITY, AnalyticConstants.Action.VIEW)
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
     * Throws if the fragment is detached or hosted by any other activity; asCatalogActivity() is
     * the nullable alternative.
     */
    private val catalogActivity: CatalogActivity
        get() = activity as CatalogActivity

    internal fun onAdditionalServiceClicked(service: AdditionalService) {
        Analytics55.logEvent(A55Event.AdditionalServicesClick(service))

        // A service without a URL shows an error toast, and no view event is tracked.
        service.getUrl()?.let {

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
        // The analytics label falls back from the URL scheme to the package id, and then to an
        // empty string.
        trackEvent(AnalyticConstants.Category.RECOMMENDED_APP, AnalyticConstants.Action.VIEW, app.getUrlScheme() ?: app.getPackageId() ?: "")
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

}

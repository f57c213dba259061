package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.HomeTile.TileName
import com.welvibex.torvaTro.base.model.HomeTile.TileType
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.onboarding.OnboardingActivity
import com.welvibex.torvaTro.prm.reward.rewardCode.ApplyRewardConstants
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.CustomAlertDialogFragment
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentHomeScreenBinding
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale

class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil, LocationProvider.LocationCallback {
    lateinit var fragmentBinding: FragmentHomeScreenBinding

    private var onboardingItems: OnboardingResponse? = null

    private var qrData: String? = null
    private var rewards: RewardProfile? = null
    private var exploreOnboardingDialog: CustomAlertDialogFragment? = null

    override fun hideTilesSection() {
        // The spacer is shown in place of the tiles list to keep the gap below it.
        gone(fragmentBinding.listTiles)
        visible(fragmentBinding.spaceAfterListTiles)
    }

    override fun showBrandLogo(url: String) {
        visible(fragmentBinding.brandLogo)
        loadImage(fragmentBinding.brandLogo, url, R.color.transparent)
    }

    override fun hideBrandLogo() {
        gone(fragmentBinding.brandLogo)
    }

    override fun showRewards(rewards: String, rp: RewardProfile) {
        visible(fragmentBinding.rewardsContainer)
        visible(fragmentBinding.points)
        fragmentBinding.points.text = rewards
        this.rewards = rp

        // The dialog is shown at most once per fragment instance, because showRewards can run
        // again on every refresh. It also needs a signed-in user with onboarding activities
        // enabled and the stored flag left at its default of true.
        if (!getUser().isGuestUser() && SEPersistentData.getBoolean(
                requireContext(),
                "com.welvibex.torvaTro.exploreOnBoardingJourneyPopUp",
                "com.welvibex.torvaTro.exploreOnBoardingJourneyPopUp",
                true
            ) && getUser().features?.reward?.enabledOnboardingActivities == true && exploreOnboardingDialog == null
        ) {
            exploreOnboardingDialog = showOnboardingExploreAppDialog()
        }

        // Pending QR data is used once. It is cleared both here and in ApplyRewardConstants, even
        // when rewards are disabled, so a later showRewards never opens it again.
        qrData?.let {
            trackEvent(AnalyticConstants.Category.REWARDS, AnalyticConstants.Action.VIEW)
            if (getUser().features?.reward?.enabled == true) {
                openRewards(rp, it)
            }
            qrData = null
            ApplyRewardConstants.setEventQRData(null)
        }

        SFMCUtils.setAttribute(SFMCConstants.Attribute.NB_REWARD_POINTS, rp.rewardPoints.toLong())
    }

    override fun hideRewards() {
        gone(fragmentBinding.rewardsContainer)
        gone(fragmentBinding.points)
    }

    override fun showLogin() {
        visible(fragmentBinding.loginRoot)
        fragmentBinding.homeLogin.setOnClickListener {
            openLoginPage()
        }
        // A pending "loginpromotion" link opens the login dialog straight away.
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
        // The presenter hears about onboarding only the first time, since the visited flag is
        // stored in preferences.
        if (!PreferenceHelpers.isHomeOnboardingVisited(requireActivity())) {
            PreferenceHelpers.setHomeOnboardingVisited(requireActivity())
            presenter.markOnboarding(onboarding.title)
        }
        // Onboarding is being opened now, so a pending "homeonboarding" link is dropped.
        asCatalogActivity()
            ?.takeIf { it.hasCurrentDeepLink() }
            ?.tryClearCurrentDeepLink("homeonboarding")
        startActivity(OnboardingActivity.newIntentHome(requireActivity(), onboarding.screens))
        trackEvent(AnalyticConstants.Category.ONBOARDING)
    }

    override fun updateOptionMenu(onboarding: OnboardingResponse) {
        // Kept for the options menu, which is rebuilt by the next call.
        onboardingItems = onboarding
        invalidateOptionsMenu()
        asCatalogActivity()
            ?.takeIf { it.hasCurrentDeepLink() }
            ?.tryPerformDeepLink("homeonboarding") {
                showOnboarding(onboarding)
            }
    }

    /**
     * Returns null when the host is not a CatalogActivity, and then all deep link handling is
     * skipped.
     */
    fun asCatalogActivity(): CatalogActivity? {
        return activity as? CatalogActivity
    }

    /**
     * Runs only while the host activity holds a pending deep link. Each link name is performed
     * when its tile is present and cleared otherwise, so links for absent tiles are dropped.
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
            // When several tiles share a name, only the first one answers the deep link.
            val tutorialsTile = tiles.firstOrNull { it.tileName == TileName.Tutorials }
            val webinarsTile = tiles.firstOrNull { it.tileName == TileName.Webinars }
            val youtubeTile = tiles.firstOrNull { it.tileName == TileName.Youtube }
            val partnerLocatorTile = tiles.firstOrNull { it.tileName == TileName.PartnerLocator }
            val standardDocumentationTile =
                tiles.firstOrNull { it.tileName == TileName.StandardDocumentation }
            val programTile =
                tiles.firstOrNull { it.tileName == TileName.Programs }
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
            // Upper-casing uses Locale.ENGLISH so that the match does not depend on the device
            // locale.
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
            // A "tile" link matches any tile name, ignoring case. Non-string data or an unknown
            // name does nothing.
            tryPerformDeepLink("tile") { data ->
                val name = data as? String ?: return@tryPerformDeepLink
                val tile = tiles.firstOrNull { it.name.equals(name, ignoreCase = true) }
                if (tile != null) {
                    onTileClicked(tile)
                }
            }
            // The data must be a Pair whose parts are nullable strings for profile and AOF. Other
            // data is ignored.
            tryPerformDeepLink("updateuser") { data ->
                val pair = data as? Pair<*, *> ?: return@tryPerformDeepLink
                this@HomeFragment.presenter.setProfileAndAOF(pair.first as String?, pair.second as String?)
            }
            // "programs" and "program" are handled as one pair, both kept or both cleared.
            if (programTile != null) {
                tryPerformDeepLink("programs")
                tryPerformDeepLink("program")
            } else {
                tryClearCurrentDeepLink("programs")
                tryClearCurrentDeepLink("program")
            }

            // This runs last, after every named link has had its chance to be performed or
            // cleared.
            asCatalogActivity()?.tryClearCurrentDeepLink()
        }
    }
}

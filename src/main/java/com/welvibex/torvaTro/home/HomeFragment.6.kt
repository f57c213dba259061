package com.welvibex.torvaTro.home

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.widget.NavigationPoint

/**
 * Home screen fragment. The check* methods match pending deep links against the tiles the user
 * has. A link whose tile is present is performed; otherwise it is cleared.
 */
class HomeFragment
    : BaseSearchFragment(), HomeView, AnalyticsUtil,
    LocationProvider.LocationCallback {

    companion object {
        private const val EVENT_QR_CODE_DATA = "event_qr_code_data"

        /**
         * A null code is stored as-is, so the argument key is always present in the bundle, even
         * when there is no QR code data.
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
     * Check Price Availability tile exist from tile list
     */
    private fun checkPriceAvailabilityTile(tiles: List<HomeTile>) {
        // Clearing when the tile is absent stops the "priceavailability" link from staying pending
        // after the tile list has been applied.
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

    // Both asset links depend on the single Assets tile, so adding or removing that tile enables
    // or clears "registerasset" and "assetlist" together.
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

    // There is no tile lookup here, so "details" and "overview" are always attempted and never
    // cleared.
    private fun checkOpportunitiesTile() {
        asCatalogActivity()?.tryPerformDeepLink("details")
        asCatalogActivity()?.tryPerformDeepLink("overview")
    }

    private fun checkEasyLabelTile(features: List<HomeTile>) {
        val isExist = features
            .any { it.tileName == HomeTile.TileName.EasyLabel }
        if (isExist) {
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

    private fun checkTrainingFeature(features: List<HomeTile>) {
        val feature = features
            .find { it.tileName == HomeTile.TileName.Trainings }
        if (feature != null) {
            // The argument is expected to be a Pair of two Strings (type, value). A wrong type or
            // a null argument leaves both values null, which falls through to a normal tile click.
            asCatalogActivity()?.tryPerformDeepLink("trainings") { argument ->
                // Handle extra argument
                val trainingData = argument as? Pair<*, *>
                val openByType = (trainingData?.first as? String)
                val openByValue = (trainingData?.second as? String)

                // Guest users, and users whose type or value is empty, always get the plain tile
                // click.
                if (asCatalogActivity()?.userManager?.isGuestUser != true
                    && !openByType.isNullOrEmpty() && !openByValue.isNullOrEmpty()) {
                    // Handle deep link callback
                    when {
                        // "LINK" is matched ignoring case. It builds a Web Trainings tile whose
                        // path is the supplied value and opens it in a browser.
                        openByType.equals("LINK", true) -> {
                            openBrowserGuestCheck(HomeTile(
                                HomeTile.TileName.Trainings.key,
                                tileType = HomeTile.TileType.Web.key,
                                path = openByValue,
                            ))
                        }

                        // An "ID" value opens a training directly only when the Trainings tile is
                        // Native. An ID with any other tile type falls back to a tile click.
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

    private fun checkRewardsFeature(features: List<HomeTile>, programsFeature: HomeTile?) {
        val feature = features
            .find { it.tileName == HomeTile.TileName.Rewards }
        // The when below is checked in order. Guest comes first, so a guest who is also PRM gets
        // the tile click.
        asCatalogActivity()?.run {
            if (feature != null) {
                tryPerformDeepLink("reward") {
                    // Handle deep link callback
                    when {
                        this.userManager.isGuestUser -> onTileClicked(feature)
                        this.userManager.isPrmUser -> {
                            // A PRM user whose Rewards tile is not Enabled gets no action at all.
                            // There is no fallback to a tile click.
                            if (feature.availability == HomeTile.TileAvailability.Enabled.key) {
                                openRewards(null, it.toString())
                            }
                        }

                        programsFeature != null -> {
                            // The tile click only happens when no enroll dialog is shown (the call
                            // returns null).
                            if (showEnrollIntoProgramAppDialog() == null) {
                                onTileClicked(feature)
                            }
                        }

                        else -> onTileClicked(feature)
                    }
                }
                // These links are performed with no callback. The else branch clears the same
                // names. Keep the two lists identical, or a link left out of the clear list stays
                // pending when Rewards is removed.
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
        val uri = Uri.parse(url)
        openWebBrowser(uri)
    }

    /*
        Dialog Callback Impl
     */
    override fun openLoginDialog() {
        // The dialog receives the tracker as a lambda, so the page view is logged by the dialog
        // rather than here.
        openLoginPromoDialog(AppsFlyerEvent.GUEST_TO_LOGIN,
            tracker = { trackLoginPageView() })
    }

    // Login the guest user.
    private fun openLoginPage() {
        // The page view is logged before the page opens.
        trackLoginPageView()
        openLoginPage(AppsFlyerEvent.GUEST_TO_LOGIN)
    }

    //  Registers the guest user by opening the registration page.
    private fun openRegisterPage() {
        openRegisterPage(AppsFlyerEvent.GUEST_TO_REGISTER)
    }


    // Each login page view is recorded twice: once as an Analytics55 event and once as a
    // LOGIN/VIEW event.
    private fun trackLoginPageView() {
        val event55Login = A55Event.LoginProceed.Home()
        Analytics55.logEvent(event55Login)
        trackEvent(AnalyticConstants.Category.LOGIN, AnalyticConstants.Action.VIEW)
    }

    private fun openEasyLabel() {
        SFMCUtils.trackEvent(SFMCConstants.Event.EASY_LABEL_VIEWED)
        logd("openEasyLabel() : " + user.isEasyLabelEnabled)
        trackEvent(AnalyticConstants.Category.EASY_LABEL)
        trackEvent(AnalyticConstants.Category.EASY_LABEL, AnalyticConstants.Action.CREATE)

        // Guests save the created label, then go through forced login. Signed-in users continue
        // only if easy label is enabled; otherwise the created label is not used.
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
                    // The callback runs after creation finishes, when the fragment may have been
                    // detached. Without this check, requireActivity() would throw.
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
                        // The cart only opens when AddEZItemsActivity returns RESULT_OK.
                        launcher?.launch(
                            AddEZItemsActivity.addEasyLabelToIntent(requireActivity(), easyLabel),
                        )
                    }
                }
            },
            { error ->
                loge("create Easy Label", error)
            },
            {
                // This callback navigates to the cart too, with the same attached check.
                if (isAdded && activity != null) {
                    (requireActivity() as CatalogActivity).navigateTo(NavigationPoint.MY_CART)
                    trackEvent(AnalyticConstants.Category.PROJECT_LIST)
                }
            },
            null)
    }
}

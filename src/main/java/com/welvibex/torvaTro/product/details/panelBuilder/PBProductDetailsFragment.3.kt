package com.welvibex.torvaTro.product.details.panelBuilder

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.EventParameters
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.document.DocumentsFragment
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.product.details.panelBuilder.about.AboutProductDetailsFragment
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentFragment
import com.welvibex.torvaTro.product.details.panelBuilder.help.HelpProductDetailsFragment
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.torvaTro.viewDTO.TabsModel
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding
import com.se.module.semodulemanager.storage.SEPersistentData

// This file shows part 3 of 8 of the PBProductDetailsFragment class. This part handles onboarding
// rewards, the tab pager and its tab listener, and the lifecycle and options menu callbacks.
// Members used here and declared elsewhere in the class:
//   private fun getProductId(): String
//   private fun getImageUrl(): String
//   private fun isFromOnboardingJourney(): Boolean
//   private fun getOnboardingActivityType(): String
//   private fun getViewModel(): PBProductDetailsViewModel
//   fun getScreenName(): AnalyticConstants.Page
//   private fun asProductActivity(): ProductActivity?
class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {

    private var product: Product? = null
    private var isPriceInitialized = false
    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding
    private lateinit var tabs: List<TabsModel>
    private var basketMenuItem: MenuItem? = null
    private var snackBar: Snackbar? = null

    /**
     * Records analytics for a completed onboarding reward and clears the matching first-time flag
     * so the same reward is not claimed again. Outside the onboarding journey the scan step is
     * always recorded, and the video and document steps only when their own first-time checks
     * return true.
     */
    private fun updateOnboardingActivityCompleted(rewardPoints: Int) {
        if (isFromOnboardingJourney()) {
            val onboardingActivityType: String = getOnboardingActivityType()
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
                // Setting this flag to false makes getOnboardingTaskStatus return false, which
                // stops claimRewardForOnboardingActivity from claiming the scan reward again.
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
                // An unknown activity type matches none of these branches, so nothing is logged
                // and no flag changes.
                SEPersistentData.putBoolean(
                    requireContext(),
                    "is_first_time_doc_clicked",
                    "is_first_time_doc_clicked",
                    false
                )
            }
        } else {
            // Outside the journey, opening this screen counts as the scan step.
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
            if (YoutubeVideoPlayerActivity.isUserClaimRewardsFirstTime()) {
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
            if (PBDocumentFragment.isDocumentClaimRewardsFirstTime()) {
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
     * Defaults to true, so a task whose flag was never written counts as not yet rewarded.
     */
    private fun getOnboardingTaskStatus(tagName: String) = SEPersistentData.getBoolean(
        requireActivity(),
        tagName,
        tagName,
        true
    )

    //call claim reward only if user has not received the reward for the current activity
    private fun claimRewardForOnboardingActivity() {
        // Both the first-time flag and the user's reward feature must be set before a claim is
        // sent. A missing features or reward object counts as disabled.
        if (isFromOnboardingJourney()) {
            val onboardingActivityType: String = getOnboardingActivityType()
            if (onboardingActivityType.equals(OnboardingGameActivityType.SCAN.value)) {
                if (getOnboardingTaskStatus("is_first_time_product_scan")
                    && getUser().features?.reward?.enabled == true
                ) {
                    getViewModel().claimReward(OnboardingGameActivityType.SCAN.value, "Onboarding_Game", null)
                }
            } else if (onboardingActivityType.equals(OnboardingGameActivityType.WATCH_VIDEO.value)) {
                if (getOnboardingTaskStatus("is_first_time_video_watch")
                    && getUser().features?.reward?.enabled == true
                ) {
                    getViewModel().claimReward(
                        OnboardingGameActivityType.WATCH_VIDEO.value,
                        "Onboarding_Game"
                    )
                }
            }
        } else {
            // Outside the journey only the scan reward is claimed here.
            if (getOnboardingTaskStatus("is_first_time_product_scan")
                && getUser().features?.reward?.enabled == true
            ) {
                getViewModel().claimReward(OnboardingGameActivityType.SCAN.value, "Onboarding_Game", null)
            }
        }
    }


    /**
     * The pager and its tabs are built only when product is set. The tab listener below is added
     * either way.
     */
    private fun initPager() {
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
                        getImageUrl(),
                        product, isFromOnboardingJourney()
                    )
                )
            )
            // Tab order is fixed: 0 About, 1 Help, 2 Docs. The indexes in setCurrentItem and
            // onTabSelected depend on it.
            val pagerAdapter = PBProductDetailsPagerAdapter(this, tabs)
            fragmentBinding.mainPagerProductDetails.adapter = pagerAdapter
            // Disable swiping
            fragmentBinding.mainPagerProductDetails.isUserInputEnabled = false

            // The start page is chosen before the mediator is attached, so the tab bar opens on
            // the same page. Passing false jumps there without a scroll animation.
            val onboardingActivityType: String = getOnboardingActivityType()
            if (onboardingActivityType.equals(OnboardingGameActivityType.WATCH_VIDEO.value)) {
                fragmentBinding.mainPagerProductDetails.setCurrentItem(1, false)
            } else if (onboardingActivityType.equals(OnboardingGameActivityType.READ_PRODUCT_SHEET.value)) {
                fragmentBinding.mainPagerProductDetails.setCurrentItem(2, false)
            }

            TabLayoutMediator(
                fragmentBinding.tabsProductDetails,
                fragmentBinding.mainPagerProductDetails
            ) { tab, position ->
                tab.text = tabs[position].title
            }.attach()
        }
        // The listener is added after attach, so the tab chosen during setup does not reach it.
        // Only later tab changes are logged.
        fragmentBinding.tabsProductDetails.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 (About) logs nothing.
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
                        // Taken from tabs rather than the pager, so this is the instance passed to
                        // the adapter. Docs pages of either type are told they are now visible.
                        val fragment = tabs[2].fragment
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
        })
    }

    override fun onStart() {
        super.onStart()
        getViewModel().updateFavorites()
        getViewModel().updateBadgeBasket()
        // The add-to-cart check needs a price, so it waits until the price has been set once.
        // After that it runs again on every onStart.
        if (isPriceInitialized) {
            getViewModel().showAddToCartButtonIfNeeded(getProductId())
        }
    }

    override fun onPause() {
        // Disconnects before the superclass pause runs, so location updates stop while the
        // fragment is paused.
        LocationProvider.disconnect()
        super.onPause()
    }

    override fun onStop() {
        // Dismissing here keeps the snackbar from staying up after the fragment is no longer
        // visible.
        snackBar?.dismiss()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_basket, menu)
        // The basket item is kept so other members can reach it after the menu is built.
        basketMenuItem = menu.findItem(R.id.actionBasketScreen)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionBasketScreen -> asProductActivity()?.openBasketIfPossible(
                getScreenName()
            )
        }
        // Always returns true, so every item reaching this fragment counts as handled, including
        // ones not matched above.
        return true
    }

}

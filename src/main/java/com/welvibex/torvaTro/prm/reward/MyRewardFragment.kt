/*
 * Builds the rewards home screen inside the base fragment's content container, using the current
 * user's reward feature flags and account status to decide which earn, redeem and discover entries
 * appear. It hands profile loading to an injected presenter, which calls back through the view
 * interface to switch progress, content, error and point displays. Navigation requests go to the
 * hosting MyRewardActivity, which is cast to directly. While the fragment is resumed, one refresh
 * lambda is registered in two static holders so that point changes made elsewhere reload the
 * points, and it is cleared when the view is destroyed. An optional deeplink argument opens a
 * section straight after setup.
 */
package com.welvibex.torvaTro.prm.reward

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.ClaimRewardResponse
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.customTab.CustomTabAwareFragment
import com.welvibex.torvaTro.extensions.getQRCodeData
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.views.OnBoardingActivitiesFragment
import com.welvibex.torvaTro.prm.reward.rewardCode.AddRewardBottomSheetFragment
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentMyRewardBinding
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import java.util.Locale
import javax.inject.Inject

class MyRewardFragment : CustomTabAwareFragment(), MyRewardMVPView, MyRewardActivity.OpenBottomDialogInterface {

    /**
     * Inflated in onViewCreated; any view callback that arrives before then would throw, because
     * the property is lateinit.
     */
    private lateinit var fragmentBinding: FragmentMyRewardBinding
    private var isEventUser: Boolean = false
    private var isFazpuanUser: Boolean = false
    /**
     * Kept nullable and compared with == true / == false. The bottom-sheet flag (isAccountBased ==
     * true) && isPrimaryUser == false is true only for an account-based user known to be
     * non-primary. For example, account-based with primary null gives false.
     */
    private var isAccountBased: Boolean? = false
    private var isPrimaryUser: Boolean? = false

    @Inject
    lateinit var presenter: MyRewardPresenter

    private var profile: RewardProfile? = null
    /**
     * The scanned QR string from the arguments; it is passed to the first profile load and read
     * again when a claim result is logged to analytics.
     */
    private var scannedResult: String? = null
    private val clickBus = ClickBus()
    companion object {
        private const val DEEPLINK = "deeplink"
        private const val QR_SCANNED_RESULT = "qr_scanned_result"
        private const val IS_EVENT_AUTHORIZED_USER = "is_event_authorized_user"
        const val PROFILE = "profile"

        // Only non-null values are written, so a missing profile, deeplink or scanned result reads
        // back as null. The event flag is always stored.
        fun newInstance(
            profile: RewardProfile? = null,
            deeplink: String? = null,
            scannedResult: String? = null,
            isEventAuthorizeduser: Boolean = false,
        ): MyRewardFragment {
            return MyRewardFragment().apply {
                val args = Bundle()
                if (profile != null) args.putParcelable(PROFILE, profile)
                if (deeplink != null) args.putString(DEEPLINK, deeplink)
                if (scannedResult != null) args.putString(QR_SCANNED_RESULT, scannedResult)
                args.putBoolean(IS_EVENT_AUTHORIZED_USER, isEventAuthorizeduser)
                arguments = args
            }
        }
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_MY_REWARD
    override val screenCategory1: AnalyticConstants.PageCategory1?
        get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2?
        get() = AnalyticConstants.PageCategory2.UNDEFINED


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so that presenter is set before onViewCreated attaches the
        // view and starts loading.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the screen layout into the base class's content view; getContentViewId supplies
        // the outer layout.
        fragmentBinding = FragmentMyRewardBinding.inflate(
            layoutInflater,
            binding.content as ViewGroup,
            true
        )
        setTitle(R.string.my_rewards_title)
        setDisplayHomeAsUpEnabled {
            trackEvent(Category.REWARDS, Action.BACK)
            activity?.onBackPressed()
        }
        // The flags are read from the user once each time the view is created, and every listener
        // below uses these snapshots.
        isFazpuanUser = getUser().areaOfFocus?.features?.reward?.enabledFazpuanScanQrCode?:false
        isEventUser = getUser().areaOfFocus?.features?.reward?.enabledScanQrCode ?: false
        isAccountBased = getUser().prmStatus?.isAccountBased
        isPrimaryUser = getUser().prmStatus?.isPrimaryUser
        fragmentBinding.discoverRewardsTitle.text = getSydalioString(R.string.mysa_rewards_discover).uppercase(Locale.getDefault())
        fragmentBinding.earnTitle.text = getSydalioString(R.string.my_rewards_earn_points).uppercase(Locale.getDefault())
        fragmentBinding.giftShopTitle.text = getSydalioString(R.string.my_rewards_redeem_points).uppercase(Locale.getDefault())
        fragmentBinding.rewardActivitiesHeader.text =
            getSydalioString(R.string.rewards_activities).uppercase(Locale.getDefault())
        binding.appBarLayout.outlineProvider = null
        // Placeholder shown until showRewardPoints supplies a value.
        fragmentBinding.rewards.text = "-"
        setDiscoveryRewardsVisibility()
        // Starts with every earn entry hidden. Because all flags are false, the earn title is
        // hidden too until the presenter reports what is available.
        showEarnGroup(uploadInvoiceVisible = false, autoEarnVisible = false, eligibleProductsVisible = false, productLabelVisible = false, surveyVisible = false, eventsVisible = false, onboardingJourneyVisible = false, trainingVisible = false)
        fragmentBinding.rewardsDescription.compoundDrawablePadding = 4.px
        // The arguments are read and the view is attached before loadProfile, so the presenter has
        // a view to call back into.
        profile = arguments?.getParcelable(PROFILE)
        scannedResult = arguments?.getString(QR_SCANNED_RESULT)
        presenter.attachView(this)
        presenter.loadProfile(profile, scannedResult, isFazpuanUser)

        fragmentBinding.upload.setOnClickListener {
            clickBus.proposeClick {
                trackEvent(Category.UPLOAD_INVOICE, Action.VIEW)
                Analytics55.logEvent(A55Event.InvoiceUploadClick())
                presenter.onUploadClicked()
            }
        }

        fragmentBinding.autoEarn.setOnClickListener {
            clickBus.proposeClick {
                presenter.onDiscoverRewardsClicked(arguments)
            }
        }

        fragmentBinding.productsLabel.setOnClickListener {
            clickBus.proposeClick {
                Analytics55.logEvent(A55Event.RewardsAddCode())
                // Opens the add-code sheet with the Fazpuan flag but with the event flag forced to
                // false. The events entry below does the reverse, and the reward-code entry passes
                // both.
                AddRewardBottomSheetFragment.newInstance(null, isFazpuanUser, false,( isAccountBased == true) &&  isPrimaryUser == false).show(parentFragmentManager,"CustomBottomSheetDialogFragment")
            }
        }

        fragmentBinding.opportunities.setOnClickListener {
            clickBus.proposeClick { }
        }

        fragmentBinding.discoverRewards.setOnClickListener {
            clickBus.proposeClick {
                presenter.onDiscoverRewardsClicked(arguments)
            }
        }

        fragmentBinding.eligibleProducts.setOnClickListener {
            clickBus.proposeClick {
                trackEvent(Category.ELIGIBLE_PRODUCTS, Action.VIEW)
                Analytics55.logEvent(A55Event.EligibleProductClick())
                presenter.onEligibleProductsClicked()
            }
        }

        // showEarnGroup's surveyVisible only affects the earn title, so the survey entry's
        // visibility is set only here, from the user's survey setting.
        if (getUser().isSurveyEnabled == true) {
            fragmentBinding.completeSurvey.visible()
            fragmentBinding.completeSurvey.setOnClickListener {
                clickBus.proposeClick {
                    Analytics55.logEvent(A55Event.RewardsCompletedSurvey())
                    presenter.onCompleteSurveyClicked()
                }
            }
        }

        // The red dot stays visible until the persisted onboarding-completed flag is true;
        // showRewardPoints repeats this check so the dot refreshes with the points.
        if (SEPersistentData.getBoolean(requireActivity(),"is_onboarding_journey_completed","is_onboarding_journey_completed",false)){
            fragmentBinding.redDotTxt.setVisible(false)
        }else{
            fragmentBinding.redDotTxt.setVisible(true)
        }

        fragmentBinding.onBoardingJourneyLayout.setOnClickListener {
            clickBus.proposeClick {
                Analytics55.logEvent(A55Event.RewardsOnBoardingJourneyStart(AnalyticConstants.EventParameters.REWARDS_OBG_ENTER.event))
                trackEvent(Category.ONBOARDING_JOURNEY, Action.VIEW)
                presenter.onOnBoardingJourneyClicked()
            }
        }

        fragmentBinding.trainingLayout.setOnClickListener {
            clickBus.proposeClick {
                presenter.onTrainingClicked()
            }
        }

        fragmentBinding.events.setOnClickListener {
            clickBus.proposeClick {
                Analytics55.logEvent(A55Event.RewardsAddCode())
                AddRewardBottomSheetFragment.newInstance(null, false, isEventUser, (isAccountBased == true) &&  isPrimaryUser == false ).show(parentFragmentManager,"CustomBottomSheetDialogFragment")
            }
        }

        fragmentBinding.quizzes.setOnClickListener {
            clickBus.proposeClick { }
        }

        // The gift shop is offered when a URL exists and the user is not a non-primary
        // account-based user. For example, isAccountBased null keeps it, while account-based with
        // primary false hides the title and the entry.
        if (getUser().giftShopUrl != null && ( isAccountBased != true || isPrimaryUser == true )) {
            fragmentBinding.giftShop.setOnClickListener {
                clickBus.proposeClick {
                    trackEvent(Category.GIFT_SHOP, Action.VIEW)
                    Analytics55.logEvent(A55Event.GiftShopClick())
                    presenter.onGiftShopClicked(profile)
                }
            }
        } else {
            fragmentBinding.giftShopTitle.gone()
            fragmentBinding.giftShop.gone()
        }

        // This listener is not wrapped in clickBus. The reward-fazpuan-event deeplink triggers it
        // through performClick.
        fragmentBinding.rewardCode.setOnClickListener {
            Analytics55.logEvent(A55Event.RewardsAddCode())
            AddRewardBottomSheetFragment.newInstance(null, isFazpuanUser, isEventUser, (isAccountBased == true) &&  isPrimaryUser == false).show(parentFragmentManager,"CustomBottomSheetDialogFragment")
        }
        fragmentBinding.retry.setOnClickListener {
            trackEvent(Category.REWARDS, Action.CHECK_AGAIN)
            // Retries with the stored profile but without the scanned result, so the second
            // argument of the first load is not sent again.
            presenter.loadProfile(profile, null, isFazpuanUser)
        }
        fragmentBinding.rewardActivities.setOnClickListener {
            clickBus.proposeClick {
                trackEvent(Category.ACTIVITIES, Action.VIEW)
                presenter.onRewardActivitiesClicked()
            }
        }

        // Lets the points text shrink from 60sp down to 5sp in 1sp steps so that long point
        // strings fit the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            fragmentBinding.rewards,
            5,
            60,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )

        // A deeplink opens the matching rewards section right away
        val deeplink = arguments?.getString(DEEPLINK)
        deeplink?.let {
            // Deeplink values that match no branch are ignored. The performClick branches reuse
            // the listeners above, including their analytics.
            when (it) {
                "reward-onboarding-journey" -> {
                    fragmentBinding.onBoardingJourneyLayout.performClick()
                }
                "reward-gift-shop" -> {
                    // The gift-shop deeplink calls the presenter directly, without the URL and
                    // account check that decides whether the gift-shop entry is shown.
                    trackEvent(Category.GIFT_SHOP, Action.VIEW)
                    Analytics55.logEvent(A55Event.GiftShopClick())
                    presenter.onGiftShopClicked(profile)
                }

                "reward-activities" -> {
                    showRewardActivities()
                }

                "reward-eligible-products" -> {
                    showEligibleProducts()
                }

                "reward-fazpuan-event" -> {
                    fragmentBinding.rewardCode.performClick()
                }

                "reward-upload-invoice" -> {
                    showUpload()
                }
            }
        }
        // Applies edge-to-edge insets to the bottom only.
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    override fun getContentViewId(): Int = R.layout.fragment_my_reward

    /**
     * Shows or hides the discover title and entry together, based on the user's discover-page
     * feature flag.
     */
    private fun setDiscoveryRewardsVisibility() {
    if ( getUser().areaOfFocus?.features?.reward?.enableRewardsDiscoverPage == true) {
        fragmentBinding.discoverRewardsTitle.show()
        fragmentBinding.discoverRewards.show()
    } else {
        fragmentBinding.discoverRewardsTitle.hide()
        fragmentBinding.discoverRewards.hide()
    }

}

    override fun onResume() {
        super.onResume()
        // Registering on every resume replaces whatever callback another screen had put in these
        // static holders, so point claims made elsewhere refresh this screen.
        RewardsUtil.onRewardPointClaimed = pointRefresh

        OnBoardingActivitiesFragment.onPointRefreshed = pointRefresh
    }

    // One instance, so onDestroyView clears the holders only while they still point at this fragment.
    private val pointRefresh: () -> Unit = {
        presenter.updatePoint()
    }

    override fun onDestroyView() {
        if (RewardsUtil.onRewardPointClaimed === pointRefresh) RewardsUtil.onRewardPointClaimed = null
        if (OnBoardingActivitiesFragment.onPointRefreshed === pointRefresh) OnBoardingActivitiesFragment.onPointRefreshed = null
        // The holders are cleared and the presenter is detached before super, so no callback
        // reaches a view that has been torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showEarnGroup(
        uploadInvoiceVisible: Boolean,
        autoEarnVisible : Boolean,
        eligibleProductsVisible: Boolean,
        productLabelVisible: Boolean,
        surveyVisible: Boolean,
        eventsVisible: Boolean,
        onboardingJourneyVisible: Boolean,
        trainingVisible: Boolean
    ) {
        // The earn title is visible when at least one entry flag is true.
        fragmentBinding.earnTitle.setVisible(uploadInvoiceVisible || eligibleProductsVisible || productLabelVisible || surveyVisible || eventsVisible || onboardingJourneyVisible || trainingVisible || autoEarnVisible)
        fragmentBinding.upload.setVisible(uploadInvoiceVisible)
        fragmentBinding.autoEarn.setVisible(autoEarnVisible)
        fragmentBinding.eligibleProducts.setVisible(eligibleProductsVisible)
        fragmentBinding.productsLabel.setVisible(productLabelVisible)
        fragmentBinding.events.setVisible(eventsVisible)
        fragmentBinding.onBoardingJourneyLayout.setVisible(onboardingJourneyVisible)
        fragmentBinding.trainingLayout.setVisible(trainingVisible)
        // The training subtitle appears only if it already holds non-blank text.
        fragmentBinding.trainingSubtitleTxt.setVisible(fragmentBinding.trainingSubtitleTxt.text.toString().trim().isNotEmpty())
        (activity as MyRewardActivity).giftShopEligibleProduct = eligibleProductsVisible
        (activity as MyRewardActivity).giftShopUploadInvoice = uploadInvoiceVisible
    }

    override fun onCustomTabStarted() {
        SFMCUtils.trackEvent(SFMCConstants.Event.VISITED_GIFT_SHOP)
    }

    override fun onCustomTabFinished() {
        presenter.onCustomTabFinished()
    }

    override fun showAppBarProgress(show: Boolean) {
        if (show) showProgressBar() else hideProgressBar()
    }

    override fun showUpload() {
        myRewardActivity().showUploadInvoice()
    }

    override fun showDiscoverRewards(arguments: Bundle?) {
        myRewardActivity().showDiscoverRewardsScreen(arguments)
    }

    private fun myRewardActivity() = (activity as MyRewardActivity)
    override fun showEligibleProducts() {
        myRewardActivity().showEligibleProducts()
    }

    override fun showRewardPoints(value: Double?) {
        // A null value asks the presenter to update the points instead of displaying anything, and
        // the container's visibility is left unchanged.
        when (value) {
            null -> presenter.updatePoint()
            else -> {
                fragmentBinding.rewardsPointContainer.setVisible(true)
                fragmentBinding.rewards.text = value.toRewardPointsString()
            }
        }
        if (SEPersistentData.getBoolean(requireActivity(),
                "is_onboarding_journey_completed",
                "is_onboarding_journey_completed",
                false)){
            fragmentBinding.redDotTxt.setVisible(false)
        }else{
            fragmentBinding.redDotTxt.setVisible(true)
        }
    }

    override fun showRewardActivities() {
        myRewardActivity().showRewardActivities()
    }

    override fun showClaimRewardResult(claimRewardResponse: ClaimRewardResponse?) {
        if (claimRewardResponse != null) {
            val points = claimRewardResponse.rewardPoints
            if (points != null) {
                if (isFazpuanUser) {
                    // For Fazpuan users, the event code is the code query parameter of the scanned
                    // string, or an empty string when that parameter is absent.
                    val eventCode = scannedResult.toString().splitQuery()["code"]
                    Analytics55.logEvent(
                        A55Event.RewardPointsAwarded(points.toString(), AnalyticConstants.Page.REWARD_EVENT_CODE.page, eventCode ?: "")
                    )
                } else {
                    // Other users are logged only when the scanned string parses into QR data that
                    // carries activityData.
                    scannedResult?.getQRCodeData()?.activityData?.let {
                        Analytics55.logEvent(
                            A55Event.RewardPointsAwarded(points.toString(), AnalyticConstants.Page.REWARD_EVENT_CODE.page, it)
                        )
                    }
                }
                // In the success dialog, the first action opens the gift shop home with no profile
                // and the second runs the registered point refresh, if one is set.
                RewardsUtil.showSuccessDialog(
                    requireActivity().supportFragmentManager, points,
                    R.string.rewards_appending_points_text, R.string.reward_points_earned, "points",
                    R.string.rewards_congrats_alert_title, R.string.see_rewards, R.string.rewards_close,
                    R.drawable.ic_gift_with_circle,
                    {
                        startGiftShopHomeFragment(null)
                    },
                    {
                        RewardsUtil.onRewardPointClaimed?.invoke()
                    }
                )
            } else {
                // A response with neither points nor an error code shows nothing.
                val errorCode =claimRewardResponse.errorCode
                if (errorCode != null) {
                    Analytics55.logEvent(A55Event.RewardsCodeFailure(errorCode))
                    RewardsUtil.showClaimRewardErrorDialogForCode(
                        requireActivity().supportFragmentManager, errorCode,
                        claimRewardResponse.pointLimit,
                        {},
                        {
                            // The error dialog's second action reopens the add-code sheet, but
                            // only for QR-enabled or Fazpuan users. It re-reads the QR flag from
                            // the user instead of using isEventUser.
                            var isEventTypeEnabled=false
                            if (getUser().areaOfFocus?.features?.reward?.enabledScanQrCode == true || isFazpuanUser){
                                isEventTypeEnabled = true
                            }
                            if (isEventTypeEnabled){
                                openBottomSheetDialogFragment(null)
                            }

                        }
                    )
                }
            }
        }
    }

    override fun showCompleteSurvey() {
        myRewardActivity().showCompleteSurvey()
    }

    override fun showTraining() {
        myRewardActivity().startTrainingActivity()
    }

    override fun showProgress(show: Boolean) {
        // The overlay and the spinner always change together.
        fragmentBinding.progressOverlay.setVisible(show)
        fragmentBinding.progressBar.setVisible(show)
    }

    override fun showPointUpdateProgress(show: Boolean) {
        // The points and their loading spinner are shown one at a time, never both.
        fragmentBinding.rewardsPointContainer.setVisible(!show)
        fragmentBinding.pointLoadingProgress.setVisible(show)
    }

    override fun showContent(show: Boolean) {
        fragmentBinding.rewardContent.setVisible(show)
    }

    override fun showNotAvailable(show: Boolean) {
        fragmentBinding.notYetAvailable.setVisible(show)
    }

    override fun startGiftShopHomeFragment(rewardProfile: RewardProfile?) {
        myRewardActivity().startGiftShopHomeFragment(rewardProfile, true, false)
    }

    override fun showOnBoardingJourney() {
        myRewardActivity().showOnBoardingJourney()
    }

    override fun showError(throwable: Throwable) {
        // This retry hides the error view and reloads with no profile and no scanned result,
        // unlike the retry button, which reuses the stored profile.
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.setVisible(false)
            presenter.loadProfile(null, null, isFazpuanUser)
        }
    }

    override fun keyBucket(): String? = null

    override fun openBottomSheetDialogFragment(scannedResult: String?) {
        // Opens the add-code sheet with the given scanned result, both event flags, and the
        // non-primary account flag built as in the click listeners.
        AddRewardBottomSheetFragment.newInstance(scannedResult, isFazpuanUser, isEventUser, (isAccountBased == true) &&  isPrimaryUser == false).show(parentFragmentManager,
            "CustomBottomSheetDialogFragment"
        )
    }

}

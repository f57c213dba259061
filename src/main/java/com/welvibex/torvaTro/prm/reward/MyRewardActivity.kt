/*
 * Hosts the reward screens in one fragment container (R.id.container) and decides the first screen
 * in onCreate. A deep link goes through handleDeeplink, which either pushes RewardDeeplinkFragment
 * or sends the user to WelcomeActivity. Without one, and only on first creation, MyRewardFragment
 * is pushed using the extras written by the companion's intent builders. The public show/start
 * methods push further fragments through pushScreen. Back presses and activity results go to
 * whichever fragment currently fills the container, when it implements OnBackPressListener or
 * OpenBottomDialogInterface. opportunityManager is subscribed in onCreate and unsubscribed in
 * finish, both keyed by this activity's class.
 */
package com.welvibex.torvaTro.prm.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.base.model.OnboardingBusinessInformation
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.RewardSurveyModel
import com.welvibex.torvaTro.base.model.RewardsUserAddress
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.view.FiltersFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.view.LastTransactionFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.view.PointBalanceFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.view.PointsOnActivitiesFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.view.RewardsActivityDashboardFragment
import com.welvibex.torvaTro.prm.reward.completeSurvey.view.CompleteSurveyFragment
import com.welvibex.torvaTro.prm.reward.completeSurvey.view.SurveyAnswerFragment
import com.welvibex.torvaTro.prm.reward.deeplink.RewardDeeplinkFragment
import com.welvibex.torvaTro.prm.reward.eligibleProducts.EligibleProductsFragment
import com.welvibex.torvaTro.prm.reward.invoice.recentActivities.AllActivitiesFragment
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.views.BusinessProfileFragment
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.views.OnBoardingActivitiesFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.AddEditAddressFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.AddressFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.DigGiftDetailsFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.DigPlaceOrderFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.EarnMorePointsFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.GiftShopHomeFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.PhyGiftDetailsFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.PhyPlaceOrderFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.ViewAllItemsFragment
import com.welvibex.torvaTro.prm.reward.termsAndConditions.MyRewardTermsAndConditionsFragment
import com.welvibex.torvaTro.prm.reward.transactionSearch.view.TransactionSearchFragment
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoiceFragment
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.trainings.suggested.DiscoverRewardsFragment
import com.welvibex.torvaTro.utils.launchUrlExternally
import com.welvibex.torvaTro.utils.OpportunityManager
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.TermsOfUseManager
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityContainerBinding
import javax.inject.Inject

class MyRewardActivity : BaseActivity() {

    private lateinit var binding: ActivityContainerBinding

    /**
     * Set only from the PROFILE extra on a first, non-deep-link creation; otherwise it stays null.
     * showDiscoverRewardsScreenFromHowToEarnButton reads it.
     */
    private var mRewardProfile: RewardProfile? = null

    var giftShopEligibleProduct = false

    var giftShopUploadInvoice = false

    @Inject
    lateinit var opportunityManager: OpportunityManager

    @Inject
    lateinit var termsOfUseManager: TermsOfUseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before opportunityManager is used at the end of onCreate, because
        // reading an unset lateinit property throws.
        appComponent()?.inject(this)
        val deepLinkUri = intent?.data
        // The splash task is started with the same deep link, but the rest of onCreate still runs
        // here afterwards.
        if (!userManager.isUserDetailsFullyFilled) SplashActivity.startNewTask(this, deepLinkUri)
        // A deep link wins over any extras and is handled even on recreation, because
        // savedInstanceState is not checked on this branch.
        if (deepLinkUri != null) handleDeeplink(deepLinkUri)
        else if (savedInstanceState == null) {
            mRewardProfile = if (intent.hasExtra(PROFILE)) {
                // API 33+ uses the typed lookup; older versions use the untyped call and a safe
                // cast, so a value of another type becomes null instead of throwing.
                if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(PROFILE, RewardProfile::class.java)
                else intent.getParcelableExtra<Parcelable>(PROFILE) as? RewardProfile
            } else null
            // The root screen is pushed without animation; the scanned result is null and the
            // event flag false when those extras are absent.
            push(
                R.id.container, MyRewardFragment.newInstance(
                    profile = mRewardProfile,
                    scannedResult = intent.getStringExtra(QR_SCANNED_RESULT),
                    isEventAuthorizeduser = intent.getBooleanExtra(IS_EVENT_AUTHORIZED_USER, false)
                )
            )
        }
        // The extra must be true, and it is only acted on at first creation. The onboarding
        // screen is pushed on top of whatever was pushed above.
        if (savedInstanceState == null && intent.getBooleanExtra(ON_BOARDING_JOURNEY_START, false))
            showOnBoardingJourney()
        // this::class is the key; finish passes the same key to unsubscribe, so the two must stay
        // in step.
        opportunityManager.subscribeOpportunityErrorGates(this, this::class)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The keyboard is hidden first, even when the fragment then consumes the back press.
        hideKeyboard()
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        // A fragment returning true has handled back itself; otherwise the default behaviour pops
        // the back stack or closes the activity.
        if (currentFragment is OnBackPressListener) {
            if (currentFragment.onBackPressed()) return
        }
        super.onBackPressed()
    }

    private fun handleDeeplink(deepLinkUri: Uri?) {
        // Any of these sends the user to WelcomeActivity: not logged in, an empty or null country
        // or profile string, or a URI without a host, such as an opaque "x:y" URI.
        if (!userManager.isUserLoggedIn || userManager.countryString.isNullOrEmpty() || userManager.profileString
                .isNullOrEmpty() || deepLinkUri?.host == null
        ) {
            startActivity(WelcomeActivity.newIntent(this))
            finish()
        } else {
            // After the null check the host is non-null, so it can serve both as the analytics
            // label and as the argument for RewardDeeplinkFragment.
            trackEvent(
                AnalyticConstants.Page.PAGE_MY_REWARD,
                AnalyticConstants.Category.DEEPLINK,
                AnalyticConstants.Action.VIEW,
                deepLinkUri.host
            )
            push(R.id.container, RewardDeeplinkFragment.newInstance(deepLinkUri.host))
        }
    }

    /**
     * Pops one back-stack entry. The snackbar is attached to the container view and appears only
     * when showSuccess is exactly true; null and false both skip it.
     */
    fun forceBack(showSuccess: Boolean? = false) {
        supportFragmentManager.popBackStack()
        if (showSuccess == true) SnackbarBuilder(
            binding.container,
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.my_rewards_upload_successful),
            10000
        ).setLeftIcon(R.drawable.ic_info_outline_gray_24dp).show()
    }

    /**
     * Replaces the default finish with the animated variant. Every finish, including the one after
     * the Welcome redirect, also drops the opportunity subscription.
     */
    override fun finish() {
        opportunityManager.unsubscribeOpportunityErrorGates(this::class)
        finishActivityAnimated()
    }

    /**
     * Both overloads push a new MyRewardFragment on top of the stack rather than returning to an
     * existing one; this one passes no deep link.
     */
    fun showMyReward(rewardPoints: RewardProfile?, animated: Boolean = true) {
        pushScreen(R.id.container, MyRewardFragment.newInstance(profile = rewardPoints), animated)
    }

    /**
     * Same as the overload above, but forwards a deep link string to MyRewardFragment.
     */
    fun showMyReward(rewardPoints: RewardProfile?, deeplink: String, animated: Boolean = true) {
        pushScreen(R.id.container, MyRewardFragment.newInstance(profile = rewardPoints, deeplink = deeplink), animated)
    }

    fun showUploadInvoice(animated: Boolean = true) {
        pushScreen(R.id.container, UploadInvoiceFragment.newInstance(), animated)
    }

    fun showEligibleProducts(animated: Boolean = true) {
        pushScreen(R.id.container, EligibleProductsFragment.newInstance(), animated)
    }

    fun showTermsAndConditions(animated: Boolean = true) {
        pushScreen(R.id.container, MyRewardTermsAndConditionsFragment.newInstance(), animated)
    }

    fun showRewardActivities(animated: Boolean = true) {
        pushScreen(R.id.container, RewardsActivityDashboardFragment.newInstance(), animated)
    }

    fun showLastTransactionsFragment(animated: Boolean = true) {
        pushScreen(R.id.container, LastTransactionFragment.newInstance(), animated)
    }

    fun showPointsOnActivitiesFragment(animated: Boolean = true) {
        pushScreen(R.id.container, PointsOnActivitiesFragment.newInstance(), animated)
    }

    fun showPointsBalanceFragment(animated: Boolean = true) {
        pushScreen(R.id.container, PointBalanceFragment.newInstance(), animated)
    }

    fun showSearchTransactionFragment(animated: Boolean = true) {
        pushScreen(R.id.container, TransactionSearchFragment.newInstance(), animated)
    }

    fun showAllActivities(animated: Boolean = true) {
        pushScreen(R.id.container, AllActivitiesFragment.newInstance(), animated)
    }

    /**
     * Also called from onCreate when ON_BOARDING_JOURNEY_START is true, so it lands on top of the
     * root screen.
     */
    fun showOnBoardingJourney(animated: Boolean = true) {
        pushScreen(R.id.container, OnBoardingActivitiesFragment.newInstance(), animated)
    }

    fun showBusinessProfile(profileInformation: OnboardingBusinessInformation, animated: Boolean = true) {
        pushScreen(R.id.container, BusinessProfileFragment.newInstance(profileInformation), animated)
    }

    /**
     * selectedTab may be null; sortOrder is passed through unchanged to FiltersFragment.
     */
    fun showFilterFragment(selectedTab: ActivityHistoryTabs?, sortOrder: String, animated: Boolean = true) {
        pushScreen(R.id.container, FiltersFragment.newInstance(selectedTab, sortOrder), animated)
    }

    fun showCompleteSurvey(animated: Boolean = true) {
        pushScreen(R.id.container, CompleteSurveyFragment.newInstance(), animated)
    }

    fun showAnswerSurvey(rewardSurveyModel: RewardSurveyModel, animated: Boolean = true) {
        pushScreen(R.id.container, SurveyAnswerFragment.newInstance(rewardSurveyModel), animated)
    }

    /**
     * animated comes before a parameter with no default, so a caller that keeps the default
     * animation must pass fromOnBoardingGames by name.
     */
    fun startGiftShopHomeFragment(profile: RewardProfile?, animated: Boolean = true, fromOnBoardingGames: Boolean?) {
        pushScreen(R.id.container, GiftShopHomeFragment.newInstance(profile, fromOnBoardingGames), animated)
    }

    /**
     * Here animated precedes the required productCategoryName, so callers relying on the default
     * must name the later arguments; the same holds for the other gift-shop starters below.
     */
    fun startRedeemFragment(profile: RewardsStatsModel?, giftData: GiftsDto?, animated: Boolean = true, productCategoryName: String, fromViewAllItems: Boolean?) {
        pushScreen(R.id.container, PhyPlaceOrderFragment.newInstance(profile, giftData, productCategoryName,fromViewAllItems), animated)
    }

    fun startRedeemDigitalFragment(profile: RewardsStatsModel?, sample: GiftsDto?, animated: Boolean = true, productCategoryName: String, fromViewAllItems: Boolean?) {
        pushScreen(R.id.container, DigPlaceOrderFragment.newInstance(profile, sample, productCategoryName, fromViewAllItems), animated)
    }

    fun startRewardSelectAddressFragment(animated: Boolean = true) {
        pushScreen(R.id.container, AddressFragment.newInstance(), animated)
    }

    fun startRewardAddEditAddressFragment(content: RewardsUserAddress?, comingFromRedeem: Boolean, animated: Boolean = true) {
        pushScreen(R.id.container, AddEditAddressFragment.newInstance(content, comingFromRedeem), animated)
    }

    fun startRewardsDigitalGiftDetailFrag(profile: RewardsStatsModel?, digitalGiftData: GiftsDto?, animated: Boolean = true, productCategoryName: String, fromViewAllItems: Boolean?) {
        pushScreen(R.id.container, DigGiftDetailsFragment.newInstance(profile, digitalGiftData, productCategoryName, fromViewAllItems), animated)
    }

    /**
     * Unlike the digital variant, productCategoryName is nullable here.
     */
    fun startRewardsPhyGiftDetailFrag(profile: RewardsStatsModel?, physicalGiftData: GiftsDto?, animated: Boolean = true, productCategoryName: String?, fromViewAllItems: Boolean?) {
        pushScreen(R.id.container, PhyGiftDetailsFragment.newInstance(profile, physicalGiftData, productCategoryName, fromViewAllItems), animated)
    }

    /**
     * The gift list is handed over as given, possibly null, to ViewAllItemsFragment.
     */
    fun startMyRewardsViewAllItems(profile: RewardsStatsModel?, giftData: ArrayList<GiftsDto>?, animated: Boolean = true, productCategoryName: String) {
        pushScreen(R.id.container, ViewAllItemsFragment.newInstance(profile, giftData, productCategoryName), animated)
    }

    fun startEarnMorePointsFragment(mProfile: RewardsStatsModel?, animated: Boolean = true, fromViewAllItems: Boolean?) {
        pushScreen(R.id.container, EarnMorePointsFragment.newInstance(mProfile, fromViewAllItems), animated)
    }

    /**
     * Opens a separate activity instead of pushing a fragment, so it is not part of this
     * container's back stack.
     */
    fun startTrainingActivity() {
        startActivity(TrainingsActivity.newIntentFromRewards(this, true, true))
    }

    /**
     * Hands the stored profile to DiscoverRewardsFragment under the same PROFILE key; it is null
     * when the activity did not read one in onCreate.
     */
    fun showDiscoverRewardsScreenFromHowToEarnButton() {
        showDiscoverRewardsScreen(Bundle().apply {
            putParcelable(PROFILE, mRewardProfile)
        })
    }

    fun showDiscoverRewardsScreen(arguments: Bundle?) {
        pushScreen(
            containerViewId = R.id.container,
            fragment = DiscoverRewardsFragment.newInstance(arguments),
            animated = true
        )
    }

    /**
     * Implemented by the fragment in the container; returning true stops the activity's default
     * back handling.
     */
    interface OnBackPressListener {
        fun onBackPressed(): Boolean
    }

    fun openTnCSettingView() {
        termsOfUseManager.reviewFeaturesTermsOfUseAcceptance(this)
    }

    /**
     * Every show/start method funnels through here: animated uses pushAnimated with a true flag,
     * and non-animated uses the plain push also used in onCreate.
     */
    private fun pushScreen(containerViewId: Int, fragment: Fragment, animated: Boolean) {
        if (animated) pushAnimated(containerViewId, fragment, true)
        else push(containerViewId, fragment)
    }

    companion object {
        /**
         * These keys link the intent builders below with the reads in onCreate; renaming one side
         * alone silently drops that extra.
         */
        private const val PROFILE = "profile"
        private const val QR_SCANNED_RESULT = "qr_scanned_result"
        private const val IS_EVENT_AUTHORIZED_USER = "is_event_authorized_user"

        private const val ON_BOARDING_JOURNEY_START = "onBoardingJourney-start"

        /**
         * The only request code that onActivityResult acts on.
         */
        private const val REQUEST_CODE_ADD_PHONE = 101

        /**
         * Profile and scanned result are added only when non-null, so onCreate's hasExtra check
         * mirrors the caller's input. The event flag is always written, defaulting to false.
         */
        fun newIntent(
            context: Context,
            rewardPoints: RewardProfile?,
            scannedResult: String? = null,
            isEventAuthorizedUser: Boolean = false
        ): Intent {
            return Intent(context, MyRewardActivity::class.java).apply {
                rewardPoints?.let { putExtra(PROFILE, it) }
                scannedResult?.let { putExtra(QR_SCANNED_RESULT, it) }
                putExtra(IS_EVENT_AUTHORIZED_USER, isEventAuthorizedUser)
            }
        }

        /**
         * With a null uri no data is set, so onCreate skips deep-link handling and pushes
         * MyRewardFragment with a null profile.
         */
        fun newIntentFromCatalog(context: Context, uri: Uri?): Intent {
            return Intent(context, MyRewardActivity::class.java).apply {
                uri?.let {
                    data = uri
                }
            }
        }

        /**
         * A null argument writes no extra, which onCreate reads as false, the same as passing
         * false.
         */
        fun newIntentForOnboardingJourney(context: Context, openOnBoardingJourney: Boolean? = false): Intent {
            return Intent(context, MyRewardActivity::class.java).apply {
                openOnBoardingJourney?.let { putExtra(ON_BOARDING_JOURNEY_START, it) }
            }
        }


    }

    /**
     * Implemented by the fragment in the container that receives the scan result forwarded from
     * onActivityResult.
     */
    interface OpenBottomDialogInterface {
        fun openBottomSheetDialogFragment(scannedResult: String? = null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super and otherwise ignored here.
        when (requestCode) {
            REQUEST_CODE_ADD_PHONE -> {
                // A cancelled result or one without data still reaches the fragment, with a null
                // scan result, so the sheet opens either way.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The "scan_result" key is read directly here rather than through a companion
                    // constant.
                    val scannedResult = data.getStringExtra("scan_result")
                    openBottomSheetDialogFragment(scannedResult)
                } else {
                    openBottomSheetDialogFragment(null)
                }
            }
        }
    }

    private fun openBottomSheetDialogFragment(scannedResult: String?) {
        val fragmentmanager = supportFragmentManager
        val currentFragment: Fragment? = fragmentmanager.findFragmentById(R.id.container)
        // Nothing happens if the fragment on top does not implement the interface.
        if (currentFragment is OpenBottomDialogInterface) currentFragment.openBottomSheetDialogFragment(scannedResult)
    }

    /**
     * The URI string is handed unchanged to the launchUrlExternally extension.
     */
    fun goToPageWeb(uri: String) {
        this.launchUrlExternally(uri)
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by the Sydalio plugin, so resources resolved through this
        // activity go through it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun keyBucket(): String? = null

    /**
     * The plugin hook runs first and its return value is discarded; the view comes from super.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

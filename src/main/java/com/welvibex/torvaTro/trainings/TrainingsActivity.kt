/*
 * Runs a trainings screen that shows either a four-page request-access flow or the user's
 * trainings list with an optional suggested tab, chosen by an intent extra. onCreate injects
 * dependencies and binds the layout. It then calls checkIfNeedsRequest to pick the path, and
 * initObservers subscribes to view-model streams for request submission, request checks, the
 * trainings fetch and reward claims. The pager cannot be swiped; pages change only through
 * goToNextPage, goToPreviousPage, onNoTrainingsButtonClicked and setupFragments. A one-time
 * training reward is gated by the persisted "is_fist_time_training" flag, and a successful claim
 * sets trainingCompleted so that back navigation fires RewardsUtil.onRewardPointClaimed.
 */
package com.welvibex.torvaTro.trainings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.ClaimErrorCode
import com.welvibex.torvaTro.base.model.ClaimRewardResponse
import com.welvibex.torvaTro.base.model.CombinedTrainingData
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.model.RewardEntryType
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.trainings.request.RequestTrainingAccessFragment
import com.welvibex.torvaTro.trainings.request.RequestTrainingSuccessFragment
import com.welvibex.torvaTro.trainings.suggested.NewSuggestedTrainingsFragment
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.RewardManager
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.safe
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityTrainingsBinding
import com.brinorio.qrcode.tocase.base.utils.observeLaterOnce
import com.brinorio.qrcode.tocase.base.utils.observeWith
import com.se.module.semodulemanager.storage.SEPersistentData
import java.io.IOException
import javax.inject.Inject

/**
 * Reward claims, request submission and the trainings fetch all end up in this activity's
 * observers, which switch between the pager, the progress bar and the retry view.
 */
class TrainingsActivity : BaseActivity() {
    @Inject
    lateinit var rewardManager: RewardManager

    /**
     * Set true only after a successful claim shows its dialog. It is cleared either by the
     * dialog's negative button or by a back press, each right after invoking the claimed callback,
     * so one claim fires that callback once.
     */
    private var trainingCompleted: Boolean = false

    /**
     * Built lazily from the app component; the !! turns a null anywhere in that chain into an
     * exception on first access.
     */
    private val viewModel: TrainingsViewModel by lazyViewModel {
        appComponent()?.trainingsViewModel()?.create(userManager)!!
    }

    /**
     * Inflated on first access, which happens in onCreate's setContentView; no locking, so it is
     * only touched from the main thread.
     */
    private val binding: ActivityTrainingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrainingsBinding.inflate(layoutInflater)
    }

    /**
     * Inverse of ARG_KEY_IS_ENABLED. A missing extra reads as false, which makes needsRequest true
     * and opens the request flow.
     */
    private val needsRequest by lazy {
        intent.getBooleanExtra(ARG_KEY_IS_ENABLED, false).not()
    }

    /**
     * Passed to every trainings fetch, and in setupFragments it drops the "my trainings" page when
     * a suggestion exists.
     */
    private val isFromRewards by lazy {
        intent.getBooleanExtra(ARG_KEY_IS_FROM_REWARDS, false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything reads rewardManager.
        appComponent()?.inject(this)
        setContentView(binding.root)
        `$InternalALPlugin`.setActionBar(this, binding.trainingsRootToolbar)
        binding.trainingsRootToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Either installs the request pager or starts the trainings fetch; the observers that
        // react to the fetch are registered next.
        checkIfNeedsRequest()
        initObservers()
        (binding.trainingsRootToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Default back handling runs first; only then is the pending claim reported and the flag
        // reset, so a second back press does not report it again.
        super.onBackPressed()

        if (trainingCompleted) {
            RewardsUtil.onRewardPointClaimed?.invoke()
            trainingCompleted = false
        }
    }

    private fun initObservers() {
        viewModel.submitRequest.observe(this, this::onSubmitRequestUpdated)
        // Request-check results: progress shows only while loading, and other non-error states
        // change nothing.
        viewModel.requestData.observe(this) {
            binding.trainingsProgress.setVisible(it is LiveDataState.Loading)

            // Both error paths retry with checkRequest; which view is shown depends on
            // connectivity at the moment of the error.
            if (it is LiveDataState.Error)
                if (!hasInternetConnection()) {
                    showRequestDLCNoInternetError { viewModel.checkRequest() }
                } else {
                    showRequestDLCError(it) { viewModel.checkRequest() }
                }
        }
        // Null emissions are ignored.
        viewModel.claimRewardResponse.observe(this) { rewardResponse ->
            rewardResponse ?: return@observe
            when (rewardResponse) {
                is LoadingState.Success ->
                    if (rewardResponse.result?.claimRewardResponse != null) {
                        val claimRewardResponse: ClaimRewardResponse =
                            rewardResponse.result.claimRewardResponse
                        // These analytics events are logged whenever rewardPoints is present,
                        // before the error code is checked, so they also fire for a response that
                        // carries an error.
                        claimRewardResponse.rewardPoints?.let { points ->
                            Analytics55.logEvent(
                                A55Event.RewardsOnBoardingStepCompleted(
                                    AnalyticConstants.EventParameters.REWARDS_ON_BOARDING_SCAN_EX_TRAINING.event
                                )
                            )
                            Analytics55.logEvent(
                                A55Event.RewardsPointsAwarded(
                                    points,
                                    AnalyticConstants.EventParameters.REWARDS_OBG_EXPLORE_TRAININGS.event,
                                    OnboardingGameActivityType.TRAINING.value
                                )
                            )
                        }

                        when {
                            // A claim counts as successful only when both errorCode and
                            // errorMessage are null or empty. If rewardPoints is then null, the
                            // observer returns without saving the flag or showing a dialog.
                            claimRewardResponse.errorCode.isNullOrEmpty() && claimRewardResponse.errorMessage.isNullOrEmpty() -> {
                                val pointsEarned = claimRewardResponse.rewardPoints ?: return@observe
                                // Writing false stops validateBeforePointsEarnForTraining from
                                // requesting the reward again.
                                SEPersistentData.putBoolean(
                                    this, "is_fist_time_training", "is_fist_time_training",
                                    false
                                )
                                // Set before the dialog appears, so leaving via back still reports
                                // the claim. The positive button finishes this screen and opens
                                // rewards; the negative button reports the claim and clears the
                                // flag.
                                trainingCompleted = true
                                RewardsUtil.showSuccessDialog(
                                    supportFragmentManager,
                                    pointsEarned,
                                    R.string.onboarding_reward_points,
                                    R.string.onboarding_reward_points_earned,
                                    "points",
                                    R.string.rewards_congrats_alert_title,
                                    R.string.onboarding_continue_journey,
                                    R.string.close,
                                    positiveButtonClick = {
                                        finish()
                                        openRewards()
                                    },
                                    negativeButtonClick = {
                                        RewardsUtil.onRewardPointClaimed?.invoke()
                                        trainingCompleted = false
                                    }
                                )
                            }

                            else -> when (claimRewardResponse.errorCode) {
                                // Points already granted: the first-time flag is cleared so no
                                // further claim is attempted, and no dialog is shown.
                                ClaimErrorCode.POINTS_ALREADY_GRANTED.value -> {
                                    SEPersistentData.putBoolean(
                                        this, "is_fist_time_training", "is_fist_time_training",
                                        false
                                    )
                                }
                                else -> {
                                    // Any other code shows an error dialog with the response's
                                    // pointLimit. An error message with no code shows nothing.
                                    claimRewardResponse.errorCode?.let { errorCode ->
                                        RewardsUtil.showClaimRewardErrorDialogForCode(
                                            supportFragmentManager,
                                            errorCode,
                                            rewardResponse.result.claimRewardResponse?.pointLimit,
                                            {},
                                            {}
                                        )
                                    }
                                }
                            }
                        }
                    }
                is LoadingState.Error -> {
                    // A failed claim hides the pager. Retry restores it and reruns
                    // validateBeforePointsEarnForTraining, which checks the flag and features
                    // again.
                    binding.pagerTrainings.gone()
                    binding.trainingsRetryView.setError(rewardResponse.throwable) {
                        binding.trainingsRetryView.gone()
                        binding.trainingsProgress.gone()
                        binding.pagerTrainings.visible()
                        validateBeforePointsEarnForTraining()
                    }
                }
                else -> {}
            }
        }
        viewModel.fetchTrainingsListLiveData.observeWith(this) {
            // In request mode the progress bar stays hidden even while loading.
            binding.trainingsProgress.setVisible(it is LiveDataState.Loading && !needsRequest)

            when (it) {
                is LiveDataState.Loading -> {
                    // In request mode a Loading emission rebuilds the request pager instead of
                    // waiting for data.
                    if (needsRequest) checkIfNeedsRequest() else Unit
                }
                is LiveDataState.Error -> {
                    // The message goes through toString, so a null message is logged as the text
                    // "null".
                    Analytics55.logEvent(
                        A55Event.TrainingError(
                            it.error.message.toString()
                        )
                    )
                    // Retry shows progress and repeats the fetch with the same isFromRewards
                    // value.
                    binding.trainingsRetryView.setError(it.error) {
                        binding.trainingsRetryView.gone()
                        binding.trainingsProgress.visible()
                        viewModel.fetchListOfTrainings(isFromRewards)
                    }
                }
                is LiveDataState.Success -> setupFragments(binding, it.data)
            }.safe
        }
    }

    private fun openRewards() {
        // Opens rewards in onboarding mode with the clear-activity flag, then watches
        // needRefreshIdentity for one later emission.
        rewardManager.openRewards(
            this,
            rewards = null,
            onboardingJourney = true,
            setClearActivityFlag = true,
        )
        rewardManager.needRefreshIdentity.observeLaterOnce(this) { needsRefresh ->
            if (true == needsRefresh) {
                viewModel.refreshUserIdentity {
                    when (it) {
                        is LiveDataState.Error -> {
                            binding.trainingsProgress.gone()
                        }
                        is LiveDataState.Loading -> {
                            binding.trainingsProgress.visible()
                        }
                        is LiveDataState.Success -> {
                            // The refresh flag is reset only on success, so an error leaves it set
                            // for a later attempt.
                            rewardManager.resetRefreshIdentity()
                            binding.trainingsProgress.gone()
                        }
                    }.safe
                }
            }
        }
    }

    private fun onSubmitRequestUpdated(it: LiveDataState<Any?>) {
        binding.trainingsProgress.setVisible(it is LiveDataState.Loading)
        when (it) {
            is LiveDataState.Success -> {
                // A submitted request advances the request pager one page.
                goToNextPage()
                Analytics55.logEvent(A55Event.TrainingRequestAccessGranted())

                binding.trainingsProgress.gone()
            }
            is LiveDataState.Error -> {
                // Both error paths retry by submitting the request again.
                if (!hasInternetConnection()) {
                    showRequestDLCNoInternetError { viewModel.createRequestTraining() }
                } else {
                    showRequestDLCError(it) { viewModel.createRequestTraining() }
                }

                binding.trainingsProgress.gone()
            }
            else -> binding.trainingsProgress.visible()
        }.safe
    }

    /**
     * While still offline, a retry tap does nothing; the callback runs and the pager returns only
     * once a connection is present.
     */
    private fun showRequestDLCNoInternetError(callback: () -> Unit) {
        binding.pagerTrainings.gone()
        binding.trainingsRetryView.setNoInternetError {
            if (hasInternetConnection()) {
                callback()
                binding.trainingsRetryView.gone()
                binding.pagerTrainings.visible()
            }
        }
    }

    private fun showRequestDLCError(it: LiveDataState.Error, callback: () -> Unit) {
        val error = it.error
        // An IOException, or an ApiException whose code's hashCode is 404, leaves the screen as it
        // is with no retry view; every other error replaces the pager with the retry view.
        if (error is IOException
            || (error is AmplifyCoreException.ApiException && error.code.hashCode() == 404)
        ) {
        } else {
            binding.pagerTrainings.gone()
            // Retry restores the pager before calling back, so the callback's own state changes
            // can hide it again.
            binding.trainingsRetryView.setError(error) {
                binding.pagerTrainings.visible()
                binding.trainingsRetryView.gone()
                callback()
            }
        }
    }

    private fun setupFragments(
        binding: ActivityTrainingsBinding,
        trainingAndSdlData: CombinedTrainingData
    ) {
        val hasSuggested = trainingAndSdlData.suggestedTraining != null
        val fragments = mutableListOf<Fragment>()
        // No trainings when completed + inProgress + registered equals 0; for example 0 + 0 + 0
        // picks NoTrainingsFragment, while 0 + 1 + 0 picks TrainingsFragment.
        val noTrainings = (trainingAndSdlData.training.completed.plus(
            trainingAndSdlData.training.inProgress
        ).plus(trainingAndSdlData.training.registered)) == 0
        fragments.add(
            if (noTrainings) {
                NoTrainingsFragment.newInstance(
                    trainingAndSdlData
                )
            } else {
                TrainingsFragment.newInstance(
                    trainingAndSdlData.training,
                    trainingAndSdlData.cornerStoneData
                )
            }
        )

        if (hasSuggested) {
            // When opened from rewards with a suggestion, the first page is removed, leaving only
            // the suggested page, so the tabs end up hidden.
            if (isFromRewards) {
                binding.tabsTrainings.tabMode = TabLayout.MODE_FIXED
                fragments.removeAt(0)
            }
            // hasSuggested has already checked suggestedTraining for null.
            fragments.add(NewSuggestedTrainingsFragment.newInstance(trainingAndSdlData.suggestedTraining!!))
        }

        binding.pagerTrainings.adapter = BasicPagerAdapter(this, fragments)
        // Swiping is off, so only tabs and code can change the page.
        binding.pagerTrainings.isUserInputEnabled = false

        // Example: no trainings, a suggestion, and not opened from rewards gives two pages; the
        // pager jumps to index 1 and logs the suggested screen view.
        if (fragments.size > 1) {
            if (noTrainings) {
                binding.pagerTrainings.currentItem = 1
                trackTrainingEvent(
                    Page.PAGE_TRAININGS_LIST_SUGGEST,
                    AnalyticConstants.PageCategory1.Training
                )
            }

            binding.tabsTrainings.visible()

            TabLayoutMediator(
                binding.tabsTrainings,
                binding.pagerTrainings
            ) { tab, position -> tab.text = `$InternalALPlugin`.getStringNoDefaultValue(this, if (position == 0) R.string.my_trainings else R.string.suggested_trainings) }.attach()
        }
        binding.tabsTrainings.setVisible(fragments.size > 1)
        // Logs a screen view for tab positions 0 and 1; other positions and null tabs are ignored.
        binding.tabsTrainings.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        trackTrainingEvent(Page.PAGE_TRAININGS_LIST)
                    }
                    1 -> {
                        trackTrainingEvent(
                            Page.PAGE_TRAININGS_LIST_SUGGEST,
                            AnalyticConstants.PageCategory1.Training
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

    }

    fun onNoTrainingsButtonClicked(
        fullTrainingData: CombinedTrainingData? = null
    ) {
        // A null adapter counts as one page. With more than one page the pager jumps to the
        // suggested page; otherwise the cornerstone home page URL, if present, opens in the
        // browser.
        if ((binding.pagerTrainings.adapter?.itemCount ?: 1) > 1) {
            binding.pagerTrainings.currentItem = 1
        } else fullTrainingData?.cornerStoneData?.homePageUrl?.run { goToPageWeb(this) }
    }

    fun validateBeforePointsEarnForTraining() {
        // Defaults to true, so a flag that was never written counts as the first time.
        val isFirstTimeSubmitted = SEPersistentData.getBoolean(
            this,
            "is_fist_time_training",
            "is_fist_time_training",
            true
        )
        // A claim is requested only for a logged-in, first-time user when both reward and
        // onboarding activities are enabled; null features skip the request.
        if (userManager.isUserLoggedIn &&
            isFirstTimeSubmitted
        ) {
            if (userManager.features?.reward?.enabled == true &&
                (userManager.features?.reward?.enabledOnboardingActivities == true)
            ) {
                // The result arrives through claimRewardResponse, handled in initObservers.
                viewModel.fetchTrainingsResponse(
                    OnboardingGameActivityType.TRAINING.value,
                    "Onboarding_Game",
                    RewardEntryType.INPUT.value
                )
            }
        }
    }

    fun goToPageWeb(uri: String) {
        // The claim request is sent before the browser opens, so it starts as the user leaves for
        // the web page.
        validateBeforePointsEarnForTraining()
        startBrowser(uri)
    }

    private fun checkIfNeedsRequest() {
        when (needsRequest) {
            true -> {
                binding.trainingsRetryView.gone()
                binding.trainingsProgress.gone()
                binding.pagerTrainings.visible()

                // With four pages, a limit of 3 keeps every page alive from any position.
                binding.pagerTrainings.offscreenPageLimit = 3
                // Page order: 0 is the request intro, 1 the access form, 2 the access response and
                // 3 success; goToNextPage steps through them.
                binding.pagerTrainings.adapter = BasicPagerAdapter(
                    this,
                    arrayListOf(
                        NoTrainingsFragment.newInstance(type = NoTrainingsFragment.Companion.Type.REQUEST),
                        RequestTrainingAccessFragment.newInstance(),
                        RequestTrainingAccessFragment.newInstance(isResponse = true),
                        RequestTrainingSuccessFragment()
                    )
                )
                // Swiping is disabled so the flow advances only through code.
                binding.pagerTrainings.isUserInputEnabled = false
            }
            else -> viewModel.fetchListOfTrainings(isFromRewards)
        }
    }

    override fun setTitle(title: Int) {
        // Whatever title id is passed, the toolbar always shows trainings_home_title.
        super.setTitle(getSydalioString(title))
        binding.trainingsRootToolbar.title =
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.trainings_home_title)
    }

    fun goToNextPage() {
        // Moves one page forward relative to the current page.
        binding.pagerTrainings.apply { currentItem += 1 }
    }

    fun goToPreviousPage() {
        // Moves one page back relative to the current page.
        binding.pagerTrainings.apply { currentItem -= 1 }
    }

    private fun trackTrainingEvent(
        trackPage: Page,
        cat1: PageCategory1 = PageCategory1.UNDEFINED,
        cat2: PageCategory2 = PageCategory2.UNDEFINED,
    ) {
        // Category arguments left out are logged as UNDEFINED.
        Analytics55.logEvent(
            A55Event.ScreenView(this, trackPage.page, cat1.value, cat2.value)
        )
    }

    companion object {
        private const val ARG_KEY_IS_ENABLED = "ARG_KEY_IS_ENABLED"
        private const val ARG_KEY_IS_FROM_REWARDS = "ARG_KEY_IS_FROM_REWARDS"

        /**
         * The default isEnabled of false opens the request flow.
         */
        fun newIntent(context: Context, isEnabled: Boolean = false): Intent =
            Intent(context, TrainingsActivity::class.java).apply {
                putExtra(
                    ARG_KEY_IS_ENABLED,
                    isEnabled
                )
            }

        /**
         * Same as newIntent, plus the rewards-origin extra read by isFromRewards.
         */
        fun newIntentFromRewards(
            context: Context,
            isEnabled: Boolean = false,
            isFromRewards: Boolean = false,
        ): Intent =
            Intent(context, TrainingsActivity::class.java).apply {
                putExtra(
                    ARG_KEY_IS_ENABLED,
                    isEnabled
                )
                putExtra(
                    ARG_KEY_IS_FROM_REWARDS,
                    isFromRewards
                )
            }
    }

    public override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so that Sydalio can resolve localized strings for this activity.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    public override fun keyBucket(): String? {
        return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin hook sees every view created, but its return value is discarded and the view
        // comes from super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

/*
 * Shows the rewards onboarding journey: a list of activities, a points progress bar, and actions
 * that start the scanner, a product page, trainings or the business profile. onViewCreated
 * inflates the layout into the base content area, sets the title, asks the view model for the
 * activities, and subscribes to its LiveData streams. All screen state changes happen in those
 * observers. While the fragment is resumed, a callback registered in RewardsUtil reloads the list
 * whenever a reward point is claimed. A companion callback is invoked after every successful list
 * load.
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.views

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.OnBoardingJourneyTypes
import com.welvibex.torvaTro.base.model.OnboardingActivity
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.adapters.OnBoardingActivitiesAdapter
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels.OnBoardingActivitiesViewModel
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.trainings.suggested.NewSuggestedTrainingsFragment
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBaseToolbarBinding
import com.welvibex.qrcode.tocase.databinding.FragmentOnboardingActivitiesBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import com.se.module.semodulemanager.storage.SEPersistentData

class OnBoardingActivitiesFragment: BaseSearchFragment() {

    /**
     * Built lazily on first access, so appComponent() must be available by then; the !! throws a
     * NullPointerException if the component or its factory is null.
     */
    private val onBoardingViewModel: OnBoardingActivitiesViewModel by lazyViewModel {
        appComponent()?.onBoardingActivitiesViewModel()?.create()!!
    }
    private lateinit var fragmentBinding: FragmentOnboardingActivitiesBinding
    private lateinit var mOnBoardingAdapter: OnBoardingActivitiesAdapter

    companion object {
        fun newInstance(): OnBoardingActivitiesFragment = OnBoardingActivitiesFragment()
        /**
         * Shared across all instances because it sits in the companion object, and it outlives the
         * fragment. It is invoked after each successful activity load, so whoever sets it learns
         * that the points and list have been refreshed.
         */
        var onPointRefreshed: (() -> Unit)? = null
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_ONBOARDING_JOURNEY
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun getContentViewId(): Int = R.layout.fragment_onboarding_activities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates into the base layout's content container, attached right away, so every
        // fragmentBinding access below depends on this line having run first.
        fragmentBinding = FragmentOnboardingActivitiesBinding.inflate(layoutInflater, binding.content, true)

        setFragmentData()
        initViewClickEvents()
        observeViewModel()
        // Both the list and its root get bottom insets only; the top is left to the base toolbar.
        fragmentBinding.onboardingActivitiesRecyclerview.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    private var rewardPointClaimed: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()
        // A new lambda is created on every resume and stored in a field, so onDestroy can compare
        // by identity against the most recent one it registered.
        rewardPointClaimed = {
            getOnboardingActivities()
        }
        RewardsUtil.onRewardPointClaimed = rewardPointClaimed
    }

    override fun onDestroy() {
        // Cleared only while it is still this fragment's, so a callback set since by another
        // screen stays.
        if (RewardsUtil.onRewardPointClaimed === rewardPointClaimed) RewardsUtil.onRewardPointClaimed = null
        super.onDestroy()
    }

    /**
     * The result comes back through searchProductResult, which observeViewModel handles.
     */
    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        onBoardingViewModel.getProductSearchResult(searchString, codeScanningResults)
    }

    private var compareTotalPoints: Int? = null
    private var compareCurrentPoints: Int? = null

    /**
     * Registers every observer against viewLifecycleOwner, so the observers stop when the view is
     * destroyed and are registered again if the view is recreated.
     */
    private fun observeViewModel() = with(onBoardingViewModel) {
        totalRewardPoint.observeWith(viewLifecycleOwner) { points ->
            fragmentBinding.rewardsPointsProgress.max = points
            fragmentBinding.txtTotalPoints.text =
                "${getSydalioString(R.string.survey_of_text)} $points"

            compareTotalPoints = points
        }

        earnedRewardPoint.observeWith(viewLifecycleOwner) { points ->
            fragmentBinding.txtEarnedPoints.text = "$points "

           // Posts the progress update through the activity's UI thread queue; the text above is
           // set directly in the observer.
           requireActivity().runOnUiThread {
               fragmentBinding.rewardsPointsProgress.progress = points
           }

           compareCurrentPoints = points
        }

        // Only a true value proceeds. The analytics event and the stored completion flag are never
        // written for false.
        isOnboardingJourneyCompleted().observeWith(viewLifecycleOwner) { isOBGCompleted ->
            if (!isOBGCompleted) return@observeWith
            validateIfOBGAllCompleted()
            // Stores the completion flag so it persists beyond this screen.
            SEPersistentData.putBoolean(requireContext(), "is_onboarding_journey_completed", "is_onboarding_journey_completed", isOBGCompleted)
        }

        // Loading hides the app bar and content behind the progress layout. Error shows a retry
        // view whose action restores the content and reloads. Success fills the list.
        onboardingActivities.observeWith(viewLifecycleOwner) { result ->
            fragmentBinding.progressbarLayout.setVisible(result is LoadingState.Loading)
            if (result is LoadingState.Loading) {
                fragmentBinding.nestedScrollView.gone()
                fragmentBinding.appbarLayout.gone()
                fragmentBinding.progressbarLayout.visible()
            } else if (result is LoadingState.Error) {
                fragmentBinding.appbarLayout.gone()
                fragmentBinding.nestedScrollView.gone()
                fragmentBinding.retryViewLayout.visible()
                val retryView = fragmentBinding.retryView
                retryView.visible()
                // The lambda runs when the user retries. It hides the retry view, restores the
                // content and requests the activities again.
                retryView.setError(result.throwable) {
                    retryView.gone()
                    fragmentBinding.appbarLayout.visible()
                    fragmentBinding.nestedScrollView.visible()
                    getOnboardingActivities()
                }
            } else if (result is LoadingState.Success) {
                fragmentBinding.appbarLayout.visible()
                fragmentBinding.nestedScrollView.visible()

                // The list is replaced with the newly sorted data on each successful emission.
                setAdapterData(result.result)

                // Runs after the adapter has been updated, so a listener sees the refreshed list.
                onPointRefreshed?.invoke()
            }
        }

        searchProductResult.observeWith(viewLifecycleOwner) { loadingState ->
            fragmentBinding.progressbarLayout.setVisible(loadingState is LoadingState.Loading)
            if (loadingState is LoadingState.Loading) {
                fragmentBinding.progressbarLayout.visible()
            } else if (loadingState is LoadingState.Success) {
                val searchResult = loadingState.result
                // Results are always shown as a scan from the onboarding journey, whatever the
                // search string was.
                displaySearchResults(
                    searchResult.searchProductResponse, searchResult.searchString, searchResult.codeScanningResults,
                    isFromScan = true,
                    activityType = OnboardingGameActivityType.SCAN,
                    isFromOnBoardingJourney = true
                )
            }
        }

        // Filled only after the business-info activity is tapped. Its retry path requests the
        // profile again instead of the activity list.
        businessInformation.observeWith(viewLifecycleOwner) { result ->
            fragmentBinding.progressbarLayout.setVisible(result is LoadingState.Loading)
            if (result is LoadingState.Loading) {
                fragmentBinding.progressbarLayout.visible()
            } else if (result is LoadingState.Error) {
                fragmentBinding.appbarLayout.gone()
                fragmentBinding.nestedScrollView.gone()
                fragmentBinding.retryViewLayout.visible()
                val retryView = fragmentBinding.retryView
                retryView.setError(result.throwable) {
                    retryView.gone()
                    fragmentBinding.appbarLayout.visible()
                    fragmentBinding.nestedScrollView.visible()
                    onBoardingViewModel.getBusinessProfileInformation()
                }
            } else if (result is LoadingState.Success) {
                // An empty result does nothing. Otherwise only the first profile is shown, through
                // the host activity.
                result.result.firstOrNull()?.let { myRewardActivity().showBusinessProfile(it, true) }
            }
        }
    }

    private fun initViewClickEvents() {
        initializeAdapter()

        // Each branch logs a step-started analytics event and then opens its action. An activity
        // code that matches none of the five journey types is ignored.
        mOnBoardingAdapter.itemClickListener = { item ->
            val activityType = item.activityCode
            if (activityType == OnBoardingJourneyTypes.ScanProductQR.type) {
                Analytics55.logEvent(A55Event.RewardsOnBoardingStepStarted(
                    AnalyticConstants.EventParameters.REWARDS_ON_BOARDING_SCAN_QR_CODE.event)
                )
                openQRCodeScanner()
            } else if (activityType == OnBoardingJourneyTypes.ProductDataSheet.type) {
                Analytics55.logEvent(A55Event.RewardsOnBoardingStepStarted(
                    AnalyticConstants.EventParameters.REWARDS_ON_BOARDING_SCAN_EX_DOCUMENT.event)
                )
                openProductDataSheet()
            } else if (activityType == OnBoardingJourneyTypes.WatchVideo.type) {
                Analytics55.logEvent(A55Event.RewardsOnBoardingStepStarted(
                    AnalyticConstants.EventParameters.REWARDS_ON_BOARDING_SCAN_EX_WATCH_VIDEO.event)
                )
                openWatchVideo()
            } else if (activityType == OnBoardingJourneyTypes.DiscoverTraining.type) {
                Analytics55.logEvent(A55Event.RewardsOnBoardingStepStarted(
                    AnalyticConstants.EventParameters.REWARDS_ON_BOARDING_SCAN_EX_TRAINING.event)
                )
                openDiscoverTraining()
            } else if (activityType == OnBoardingJourneyTypes.BusinessInfo.type) {
                Analytics55.logEvent(A55Event.RewardsOnBoardingStepStarted(
                    AnalyticConstants.EventParameters.REWARDS_ON_BOARDING_SCAN_PROFILE.event)
                )
                openBusinessInfo()
            }
        }
    }

    private fun openBusinessInfo() {
        onBoardingViewModel.getBusinessProfileInformation()
    }

    private fun openDiscoverTraining() {
        // The flag is reset before launch, so the trainings screen can trigger its load again.
        NewSuggestedTrainingsFragment.isApiTriggered = false
        startActivity(TrainingsActivity.newIntent(requireContext(), true))
    }

    private fun openWatchVideo() {
        openNPP(OnboardingGameActivityType.WATCH_VIDEO)
    }

    private fun openProductDataSheet() {
        openNPP(OnboardingGameActivityType.READ_PRODUCT_SHEET)
    }

    private fun openQRCodeScanner() {
        scanQrCode()
    }

    private fun initializeAdapter() {
        // The guard makes repeated calls harmless. Both initViewClickEvents and setAdapterData
        // call this method, so the same adapter and its click listener are kept.
        if (!::mOnBoardingAdapter.isInitialized) {
            mOnBoardingAdapter = OnBoardingActivitiesAdapter()
        }
    }

    private fun setFragmentData() {
        setTitle(R.string.onboarding_journey_title)
        setDisplayHomeAsUpEnabled {
            activity?.onBackPressed()
        }
        getOnboardingActivities()
    }

    private fun setAdapterData(list: List<OnboardingActivity>) {
        initializeAdapter()
        // Booleans sort with false before true, so descending order puts completed activities
        // first. For example, [open, done, open] becomes [done, open, open], and the order among
        // equal items is kept because the sort is stable.
        val sortedList = list.sortedByDescending { it.completed }
        mOnBoardingAdapter.setItems(sortedList)
        fragmentBinding.onboardingActivitiesRecyclerview.apply {
            // A new LinearLayoutManager is attached on every successful load; the adapter instance
            // stays the same.
            layoutManager = LinearLayoutManager(activity)
            adapter = mOnBoardingAdapter
        }
    }

    /**
     * Opens the product screen in onboarding mode, tagged with the activity type, so that product
     * page can report the activity.
     */
    private fun openNPP(activityType: OnboardingGameActivityType) {
        // Product opened for the onboarding activity, chosen by the user's country
        val productCode = when (user.countryCode) {
            "id", "ID" -> "G20F3A80"
            "eg", "EG" -> "G12T3F100"
            "sa", "SA" -> "XB4RFA02"
            "tr", "TR" -> "G20B3A100"
            "th", "TH" -> "G12E3A80"
            else -> ""
        }

        startActivity(
            ProductActivity.newIntentForProduct(requireContext(), productCode, isFromOnBoardingGames = true,
                onboardingActivity = activityType)
        )
    }

    private fun getOnboardingActivities() = onBoardingViewModel.getOnboardingActivities()

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    private fun myRewardActivity() = activity as MyRewardActivity

    /**
     * Logs the completion event at most once per stored flag. The flag reads true when absent, so
     * the first call logs the event and writes false, and later calls skip logging.
     */
    private fun validateIfOBGAllCompleted() {
        if (SEPersistentData.getBoolean(requireContext(), "is_obg_completed", "is_obg_completed", true)) {
            Analytics55.logEvent(A55Event.RewardsOnBoardingCompleted())
            SEPersistentData.putBoolean(requireContext(), "is_obg_completed", "is_obg_completed", false)
        }
    }
}

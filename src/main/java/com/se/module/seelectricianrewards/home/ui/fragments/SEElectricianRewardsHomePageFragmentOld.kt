/*
 * Shows the rewards home page: it waits for a login signal from the shared activity view model,
 * checks connectivity, asks the page view model for home data and fills invoice counts, reward
 * points, dates and a special-event pager from the result. The pager is advanced by a
 * java.util.Timer whose task posts page changes to the UI thread, while this class, as the pager's
 * page listener, keeps a row of dot indicators in step. Pause cancels the timer and clears the
 * dots, and resume rebuilds both. Pull to refresh and the retry button rerun the same network
 * path, and back press clears two stored values before finishing the activity.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentBinding
import com.se.module.seelectricianrewards.home.models.HomePage
import com.se.module.seelectricianrewards.home.models.SESpecialEvent
import com.se.module.seelectricianrewards.home.ui.adapters.SEElectricianRewardsEventImageAdapter
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seui.R as SEUIR
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import androidx.viewpager.widget.ViewPager

class SEElectricianRewardsHomePageFragmentOld : Fragment(), ViewPager.OnPageChangeListener {
    /**
     * One dot view per pager page, rebuilt by setCircleIndicators and read by onPageSelected, so
     * it must be built before any page is selected.
     */
    private lateinit var mCircleIndicators: Array<ImageView?>
    private var mCircleIndicatorCount = 0
    /**
     * Replaced with a new Timer whenever the slider is rebuilt, because a cancelled Timer cannot
     * schedule further tasks.
     */
    private lateinit var mTimer: Timer
    private var mSEEventImageAdapter: SEElectricianRewardsEventImageAdapter? = null
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val homePageViewModel: SEElectricianRewardsHomePageViewModel by viewModels()
    private lateinit var binding: SeelectricianrewardsHomePageFragmentBinding
    /**
     * Zero means the next timer tick keeps the current page instead of advancing; that first tick
     * then raises it to 1.
     */
    private var mInitialCount = 0
    /**
     * Last position reported by onPageScrolled; reading it before any scroll event throws
     * IllegalStateException because of the notNull delegate.
     */
    private var pauseCount: Int by Delegates.notNull()
    /**
     * Set in onCreateView and not cleared anywhere in this class, so once the view exists the
     * reset guards in the slider and dot code always pass.
     */
    private var onBackPressCheck = false
    private var isPaused = false
    private var mRefreshCall = false
    /**
     * Set by the retry button; once true, every later online call also restores the home layout
     * and hides the no-internet panel.
     */
    private var mRetry = false

    companion object {
        private val TAG = "SEElectricianRewardsHomePageFragmentOld"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back handler is registered with this fragment as its lifecycle owner, so the
        // dispatcher drops it when the fragment is destroyed.
        onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        onBackPressCheck = true
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_home_page_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.homePageViewModel = homePageViewModel
        mInitialCount = 0
        // A fresh Timer per view creation gives setSpecialEventImageSlider a timer to cancel even
        // before any data has loaded.
        mTimer = Timer()

        binding.layoutHeader.tvBack.setOnClickListener {
            // The back arrow mirrors the system back handler: both clear the stored country and
            // loc values before finishing.
            Helpers.putPersistentData("country", "")
            Helpers.putPersistentData("loc", "")
            activity?.finish()
        }

        binding.refreshView.setOnRefreshListener {
            mRefreshCall = true
            // The spinner keeps showing until endRefreshingAnimation runs from the response
            // observer.
            binding.refreshView.setRefreshing(true)
            binding.refreshView.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    com.se.module.seui.R.color.seui_life_green
                )
            )
            homePageApiCall()
        }

        binding.layoutInvoice.ivEndArrow.setOnClickListener {

            findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)

        }
        // The blank screen with its progress bar covers the page until a response or a no-internet
        // result replaces it.
        binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
        binding.noInternetLayout.progressBar.visibility = View.VISIBLE

        binding.noInternetLayout.tvRetry.setOnClickListener {
            mRetry = true
            homePageApiCall()

        }
        // Observers use viewLifecycleOwner, which is only valid from onCreateView on; no request
        // is made here, the first one waits for a login signal.
        observers()
        return binding.root
    }

    private fun setSpecialEventImageSlider() {
        if (mRefreshCall || onBackPressCheck || isPaused) {
            mInitialCount = 0
            // Cancel plus purge stops the old periodic task and drops it from the timer queue, so
            // two tasks never advance the pager together.
            mTimer.cancel()
            mTimer.purge()
        }
        // Timer.schedule throws IllegalStateException on a cancelled timer, hence a new instance
        // before scheduling.
        mTimer = Timer()
        val count: Int
        val task: TimerTask
        // The count is captured once; the task keeps using this value until the slider is rebuilt,
        // even if the adapter changes.
        count = mSEEventImageAdapter?.count ?: 0
        // Dots are hidden for zero or one page since there is nothing to switch between.
        if (count <= 1) {
            binding.circleIndicators.visibility = View.INVISIBLE
        } else {
            binding.circleIndicators.visibility = View.VISIBLE
        }
        task = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the timer's background thread, so the page change is
                // posted to the pager's UI thread.
                binding.imgEventPager
                    .post {
                        if (count > 0) {
                            if (mInitialCount == 0) {
                                // The first tick only wraps the current item into range, for
                                // example item 2 with a count of 2 becomes 0.
                                binding.imgEventPager.currentItem =
                                    binding.imgEventPager.currentItem % count
                                mInitialCount++
                            } else {

                                // Later ticks advance with wrap-around: with 3 pages, 0 goes to 1,
                                // 1 to 2 and 2 back to 0.
                                binding.imgEventPager.currentItem =
                                    (binding.imgEventPager.currentItem + 1) % count
                            }
                        } else {
                            Log.d(TAG, "no special events and scratch cards")
                        }
                    }
            }
        }
        // The first run fires at once, then every 6000 ms.
        mTimer.schedule(task, 0, 6000)
        binding.imgEventPager.setScrollDurationFactor((10.0))
        // Registers this fragment for page callbacks so onPageSelected moves the selected dot.
        binding.imgEventPager.addOnPageChangeListener(this)
        setCircleIndicators(count)
    }

    private fun setCircleIndicators(count: Int) {
        if (mRefreshCall || onBackPressCheck || isPaused)
            // Without clearing, a rebuild would append a second row of dots to the container.
            binding.circleIndicators.removeAllViews()
        mCircleIndicatorCount = count

        // Every slot is filled with a new ImageView, so the nullable element type never yields
        // null here.
        mCircleIndicators = Array<ImageView?>(count) { ImageView(requireContext()) }
        for (i in 0 until count) {
            mCircleIndicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.seelectricianrewards_nonselecteddot
                )
            )
            val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Margins are in pixels, 8 on the left and right.
            layoutParams.setMargins(8, 0, 8, 0)
            binding.circleIndicators.addView(mCircleIndicators[i], layoutParams)
        }
        if (mCircleIndicatorCount > 0) {
            // The pauseCount branch needs isPaused true and onBackPressCheck false; in every other
            // case the first dot is marked.
            if (isPaused && !onBackPressCheck) {
                mCircleIndicators[pauseCount]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),

                        R.drawable.seelectricianrewards_selecteddot
                    )
                )
            } else {

                mCircleIndicators[0]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),

                        R.drawable.seelectricianrewards_selecteddot
                    )
                )
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Recorded on every scroll callback, so during a swipe it holds the position of the
        // leftmost visible page.
        pauseCount = position
    }

    override fun onPageSelected(position: Int) {
        // Clears every dot then marks the selected one; position must be below the number of dots
        // built, or the array access throws.
        for (i in 0 until mCircleIndicatorCount) {
            mCircleIndicators[i]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.seelectricianrewards_nonselecteddot
                )
            )
        }
        mCircleIndicators[position]!!.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),

                R.drawable.seelectricianrewards_selecteddot
            )
        )
    }

    private fun homePageApiCall() {
        // Connectivity is checked before each request; offline hides the home content and shows
        // the no-internet panel with its retry button.
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            if (mRetry) {
                binding.constraintHomeLayout.visibility = View.VISIBLE
                binding.noInternetLayout.root.visibility = View.GONE
            }
            // The result arrives through the home page response watched in observers.
            homePageViewModel.getHomePageData()
        } else {
            binding.constraintHomeLayout.visibility = View.GONE
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE

        }

    }

    private fun observers() {
        // A CIAM result equal to success, compared case-sensitively, triggers the home data
        // request.
        mainActivityViewModel.getCIAMResponse()
            .observe(viewLifecycleOwner) {
                if (it.equals("success", false)) {
                    homePageApiCall()
                }
            }
        // A temporary login also triggers the request, so either signal can start loading.
        mainActivityViewModel.isTempLogin().observe(viewLifecycleOwner) {
            if (it) {
                homePageApiCall()
            }
        }
        // Any emitted value, whatever its content, ends the activity after a short delay.
        mainActivityViewModel.getFinishActivityLiveData().observe(viewLifecycleOwner) {
            finishMainActivity()
        }

        mainActivityViewModel.getCiamErrorResponseLiveData().observe(viewLifecycleOwner) {
            //show snack bar here
            Helpers.showSnackBar(binding.constraintParentLayout, it)
        }

        // Success fills the page; failure and any other response type both stop the refresh
        // spinner, with failures passed to the shared error handler and other types shown as a
        // generic snackbar.
        homePageViewModel.getHomePageResponse().observe(viewLifecycleOwner) { viewModel_baseResponse ->
            when (viewModel_baseResponse) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    Log.d(TAG, "Loading")
                }
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, viewModel_baseResponse.value.toString())

                    loadHomePageData(viewModel_baseResponse.value)
                    endRefreshingAnimation()

                }
                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    endRefreshingAnimation()
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        viewModel_baseResponse
                    )
                }
                else -> {
                    endRefreshingAnimation()

                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )

                }
            }

        }

    }

    private fun loadHomePageData(baseResponse: HomePage?) {

        // Each count goes through updateInvoiceData; a result of 0 is greyed with the border
        // colour, and other text keeps the layout colour.
        binding.layoutInvoice.tvProgressCount.text =
            updateInvoiceData(baseResponse?.invoiceProgress)
        if (binding.layoutInvoice.tvProgressCount.text == "0") {
            binding.layoutInvoice.tvProgressCount.setTextColor(
                ContextCompat.getColor(
                    binding.layoutInvoice.tvProgressCount.context,
                    SEUIR.color.seui_border
                )
            )
        }
        binding.layoutInvoice.tvVerifiedCount.text =
            updateInvoiceData(baseResponse?.invoiceVerified)
        if (binding.layoutInvoice.tvVerifiedCount.text == "0") {
            binding.layoutInvoice.tvVerifiedCount.setTextColor(
                ContextCompat.getColor(
                    binding.layoutInvoice.tvVerifiedCount.context,
                    SEUIR.color.seui_border
                )
            )
        }
        binding.layoutInvoice.tvRejectedCount.text =
            updateInvoiceData(baseResponse?.invoiceRejected)
        if (binding.layoutInvoice.tvRejectedCount.text == "0") {
            binding.layoutInvoice.tvRejectedCount.setTextColor(
                ContextCompat.getColor(
                    binding.layoutInvoice.tvRejectedCount.context,
                    SEUIR.color.seui_border
                )
            )
        }
        // A null reward point shows the text null, since toString on a null Int returns it.
        binding.layoutRewards.tvRewardsPoints.text =
            baseResponse?.rewardPoint.toString()
        if (binding.layoutRewards.tvRewardsPoints.text == "0") {
            binding.layoutRewards.tvRewardsPoints.setTextColor(
                ContextCompat.getColor(
                    binding.layoutRewards.tvRewardsPoints.context,
                    SEUIR.color.seui_border
                )
            )


        }
        // Only an empty date hides the line; a null date reaches the else branch, where the !!
        // requires a value.
        if (baseResponse?.lastRedeemedDate?.isEmpty() == true) {
            binding.layoutRewards.tvLastRedeemedOn.visibility = View.GONE
        } else {
            binding.layoutRewards.tvLastRedeemedOn.text =
                String.format(
                    binding.layoutRewards.tvLastRedeemedOn.resources.getString(R.string.seelectricianrewards_last_redeemed_on),
                    Helpers.convertToDisplayDate(baseResponse?.lastRedeemedDate!!)
                )
        }

        if (baseResponse?.lastInvoiceUploadDate?.isEmpty() == true) {
            binding.layoutInvoice.tvLastUploadedOn.visibility = View.GONE
        } else {
            binding.layoutInvoice.tvLastUploadedOn.text =
                String.format(
                    binding.layoutInvoice.tvLastUploadedOn.resources.getString(R.string.seelectricianrewards_last_uploaded_on),
                    Helpers.convertToDisplayDate(baseResponse?.lastInvoiceUploadDate!!)
                )
        }

        // The pager is hidden only when the event list is empty and the banner reports no deal;
        // otherwise specialEvent and banner must both be non-null and the list must pass the
        // MutableList cast.
        if ((baseResponse?.specialEvent?.isEmpty() == true) && baseResponse.banner?.isDealAvailable == false) {
            binding.imgDefaultSpecialEvents.visibility = View.GONE
            binding.rvEvents.visibility = View.GONE
        } else {

            binding.rvEvents.visibility = View.VISIBLE
            binding.imgDefaultSpecialEvents.visibility = View.GONE

            mSEEventImageAdapter = SEElectricianRewardsEventImageAdapter(
                requireActivity(),
                this,
                baseResponse?.specialEvent!! as MutableList<SESpecialEvent>,
                baseResponse.banner!!
            )
            // The adapter is set before the slider is built, so the timer and dots take their
            // count from it.
            binding.imgEventPager.adapter = mSEEventImageAdapter

            setSpecialEventImageSlider()
        }

        binding.layoutInvoice.tvUploadInvoice.setOnClickListener {
            // The shared flag is set before navigating, so it is in place when the upload
            // destination starts.
            mainActivityViewModel.setFirstInvoiceData(true)
            findNavController().navigate(R.id.action_homepage_fragment_to_upload_invoice_fragment)
        }

    }

    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    // Handle the back button event

                    Helpers.putPersistentData("country", "")
                    Helpers.putPersistentData("loc", "")
                    // Disabling the callback before finishing keeps a second back press from
                    // running this handler again.
                    if (isEnabled) {
                        isEnabled = false
                        activity?.finish()

                    }

                }
            })
    }

    /**
     * Pads 1 to 9 with a leading zero: 7 gives 07, 12 gives 12, 0 gives 0 and null gives null.
     */
    private fun updateInvoiceData(invoiceCount: Int?): String {
        if (invoiceCount in 1..9) {
            return "0$invoiceCount"
        }
        return invoiceCount.toString()
    }

    private fun endRefreshingAnimation() {
        binding.noInternetLayout.root.visibility = View.GONE
        // Stopping the spinner is queued on the refresh view's message queue rather than done
        // inline.
        binding.refreshView.post {
            binding.refreshView.setRefreshing(false)
        }
        // Connectivity is checked again after the response, so losing the network mid-request
        // still ends on the no-internet panel.
        if (!Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            binding.constraintHomeLayout.visibility = View.GONE
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE

        }

    }

    private fun finishMainActivity() {
        // lifecycleScope cancels the delay if the fragment is destroyed first, in which case
        // finish is not reached.
        lifecycleScope.launch {

            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            delay(3000)
            requireActivity().finish()

        }

    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Stops auto-advance while off screen; pauseCount keeps the last scrolled position.
        clearTimer()

    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            // Clears again so the rebuild starts from a stopped timer and no dots; with no adapter
            // yet the count is 0 and the task only logs.
            clearTimer()
            setSpecialEventImageSlider()

        }
        isPaused = false
    }

    /**
     * Shows the no-internet panel without hiding the home layout, and can be called from outside
     * the fragment.
     */
    fun showInternetLayout() {
        binding.noInternetLayout.root.visibility = View.VISIBLE
        binding.noInternetLayout.progressBar.visibility = View.GONE
        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
    }
    private fun clearTimer(){
        mInitialCount = 0
        mTimer.cancel()
        mTimer.purge()
        binding.circleIndicators.removeAllViews()
        // Every clear also resets the back-press flag in the shared activity view model.
        mainActivityViewModel.setOnBackPress(false)

    }

}

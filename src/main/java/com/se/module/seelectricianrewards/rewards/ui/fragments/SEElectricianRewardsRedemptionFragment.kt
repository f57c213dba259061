/*
 * Shows the electrician's redemption history as a paged list, with a rewards-points summary above
 * it. On creation and again on every resume, it requests page 1 of the redemptions and the rewards
 * summary, unless the device is offline. The two LiveData observers update the view from the
 * results. A scroll listener asks for the next page when the user reaches the bottom of the scroll
 * view. `pageNo`, `totalCount` and the view model's `loadingBar` flag together decide whether a
 * response replaces or extends the list, and whether another page may be requested.
 */
package com.se.module.seelectricianrewards.rewards.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedemptionFragmentBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.RedemptionModelData
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.rewards.ui.adapters.RedemptionsAdapter
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

class SEElectricianRewardsRedemptionFragment : Fragment() {

    private lateinit var binding: SeelectricianrewardsRedemptionFragmentBinding
    private lateinit var mRedemptionsAdapter: RedemptionsAdapter
    /**
     * Holds the server's total number of redemptions from the latest successful page. It is 0 when
     * the response has no count. It is the upper bound that stops pagination.
     */
    private var totalCount = 0

    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val redemptionViewModel: SEElectricianRewardsRedemptionViewModel by viewModels {
        SEElectricianRewardsRedemptionViewModel.factory
    }

    /**
     * Is the 1-based page that is requested or being received. `handleResult` treats 1 as "replace
     * the list" and any higher value as "append".
     */
    private var pageNo = 1
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the back handler in `onCreate`, with this fragment as lifecycle owner, so it
        // is registered once per fragment instance rather than once per view.
        onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SeelectricianrewardsRedemptionFragmentBinding>(
            inflater, R.layout.seelectricianrewards_redemption_fragment, container, false
        ).apply {
            // Lets the bound LiveData fields refresh the layout while this fragment's view is alive.
            this.lifecycleOwner = viewLifecycleOwner
            this.mainActivityViewModel = this@SEElectricianRewardsRedemptionFragment.mainActivityViewModel
            this.redemptionViewModel = this@SEElectricianRewardsRedemptionFragment.redemptionViewModel
        }

        // Hides the gift-voucher button inside the points summary. The standalone
        // `btnGiftVouchers` further down stays wired.
        binding.layoutRewardsPoints.btnGiftVouchers.visibility = View.GONE

        binding.layoutHeader.apply {
            tvBack.setOnClickListener {
                // Finishes the whole activity only when the module URL is set and contains neither
                // special-event marker. In every other case, including a null or empty URL, it
                // pops one destination.
                if (!SEElectricianRewardsModule.url.isNullOrEmpty() &&
                    !SEElectricianRewardsModule.url!!.contains("convg_specialevent_nopoint")
                    && !SEElectricianRewardsModule.url!!.contains(
                        "convg_specialevent_rejected"
                    )
                ) {
                    activity?.finish()
                } else {
                    findNavController().popBackStack()
                }
            }
            tvScreenTitle.text = getString(R.string.seelectricianrewards_redemptions)
        }

        binding.btnGiftVouchers.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.GiftVouchersTapped)
            findNavController().navigate(R.id.action_redemption_history_to_gv)
        }

        // Marks a load as in progress before any request starts. The pagination listener checks
        // this flag, so no further page can be requested until it is cleared.
        redemptionViewModel.loadingBar.set(true)

        // The same two requests run again in `onResume` with `pageNo` reset to 1.
        redemptionApiCall()
        rewardsAndTransactionsApiCall()

        observers()
        paginationObserver()
        return binding.root
    }

    private fun rewardsAndTransactionsApiCall() {
        // When offline, it shows the no-internet overlay and skips the request.
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            // API Call
            updateViews(false, true)
            redemptionViewModel.loadingBar.set(true)
            // The result arrives through `mainActivityViewModel.rewardsApiResponse`. Only the
            // redemption observer resets `loadingBar`, not the rewards observer.
            mainActivityViewModel.getRewardsAndTransactionData()
        } else updateViews(true, false)
    }

    private fun redemptionApiCall() {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            // API Call
            updateViews(false, true)
            redemptionViewModel.loadingBar.set(true)
            // The page number is sent as a string.
            redemptionViewModel.getRedemptionsData(pageNo.toString())
        } else updateViews(true, false)
    }

    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.logScreenChangeEvent(
            requireActivity(),
            "Rewards IZ Redemptions"
        )
        // Resetting to 1 makes the next redemption response replace the list instead of appending
        // to it.
        pageNo = 1
        rewardsAndTransactionsApiCall()
        redemptionApiCall()
    }

    private fun observers() {
        redemptionViewModel.redemptionsApiResponse.observe(viewLifecycleOwner) {
            if (it is SEElectricianRewardsBaseResponse.ResponseSuccess) {
                it.value?.let { modelResponse ->
                    totalCount = modelResponse.count ?: 0
                    handleResult(modelResponse)
                }
                redemptionViewModel.loadingBar.set(false)
            } else if (it is SEElectricianRewardsBaseResponse.ResponseFailure) {
                redemptionViewModel.loadingBar.set(false)
                // Rolls the page back after a failed fetch, so the next scroll to the bottom
                // requests the same page again. Page 1 is never decremented.
                if (pageNo > 1) pageNo -= 1
                SEElectricianRewardsOkhttpClientBuilder.handleError(binding.constraintParentLayout, it)
            }
        }

        mainActivityViewModel.rewardsApiResponse.observe(viewLifecycleOwner) {
            if (it is SEElectricianRewardsBaseResponse.ResponseSuccess) {
                it.value?.let { modelResponse ->
                    handleMainViewModelResult(modelResponse)
                }
            } else if (it is SEElectricianRewardsBaseResponse.ResponseFailure) {
                SEElectricianRewardsOkhttpClientBuilder.handleError(binding.constraintParentLayout, it)
            }
        }
    }

    private fun handleMainViewModelResult(modelResponse: RewardAndTransaction) {
        modelResponse.rewards?.let {
            // The summary is overwritten only when `rewards` is non-null and non-empty. Otherwise
            // the previous text stays.
            if (it.isNotEmpty()) binding.layoutRewardsPoints.tvRewardsPointsEarned.text =
                Helpers.numberFormatter(it.toString())
        }
        binding.layoutRewardsPoints.tvLastRedeemedOn.let {
            // Hidden for null or an empty string. Any other value goes through the date formatting.
            if (modelResponse.lastRedeemed.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text =
                    String.format(
                        it.resources.getString(R.string.seelectricianrewards_last_redeemed_on),
                        Helpers.convertToDisplayDate(modelResponse.lastRedeemed.toString())
                    )
            }
        }
    }

    private fun handleResult(modelResponse: RedemptionModelData?) {
        // For page 1, it clears the old list, points the view model's list at the new data and
        // builds a fresh adapter on that list. The adapter therefore holds the same list object
        // that later pages append to.
        if (pageNo == 1) {
            modelResponse?.data?.let {
                redemptionViewModel.dataExist.set(it.isNotEmpty())
                redemptionViewModel.list.clear()
                redemptionViewModel.list = it
                mRedemptionsAdapter =
                    RedemptionsAdapter(requireActivity(), this, redemptionViewModel.list, binding.rvPointHistoryList)
                binding.rvPointHistoryList.adapter = mRedemptionsAdapter
            }
        } else {
            modelResponse?.data?.let {
                // Example: the list holds 10 items and page 2 brings 10 more, so the call is
                // `notifyItemRangeInserted(10, 10)`. This path expects `mRedemptionsAdapter` to
                // have been set by an earlier page-1 response.
                val position = redemptionViewModel.list.size
                redemptionViewModel.list.addAll(it)
                mRedemptionsAdapter.notifyItemRangeInserted(position, redemptionViewModel.list.size - position)
            }
        }
    }

    private fun paginationObserver() {
        binding.nsRecyclerView.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
            // The last child of the scroll view is taken as the scrolling content, and its bottom
            // edge is compared against the visible window.
            val view = binding.nsRecyclerView.getChildAt(binding.nsRecyclerView.childCount - 1) as View

            // Example: content bottom 2000, view height 800, scrollY 1200 gives a diff of 0, which
            // means the end is reached.
            val diff = (view.bottom - (binding.nsRecyclerView.height + binding.nsRecyclerView.scrollY))
            // if diff is zero, then the bottom has been reached
            if (diff == 0 && !redemptionViewModel.loadingBar.get() && redemptionViewModel.list.size < totalCount) {
                redemptionViewModel.loadingBar.set(true)
                // The increment and the request are deferred to the list's message queue. The flag
                // set just before already blocks repeat triggers from further scroll events.
                binding.rvPointHistoryList.post {
                    pageNo++
                    redemptionViewModel.getRedemptionsData(pageNo.toString())
                }
            }
        }.also { scrollChangedListener = it })
    }

    override fun onDestroyView() {
        // Removes the stored listener through the window decor view's tree observer, then drops
        // the reference.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * A `state` of true means offline: it shows the blank and no-internet panels and hides the
     * overlay's progress bar. When `state` is false and `parentLayout` is true, it hides the
     * overlay and shows the content. When both are false, nothing changes.
     */
    private fun updateViews(state: Boolean, parentLayout: Boolean) {
        if (state) {
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
        } else if (parentLayout) {
            binding.noInternetLayout.root.visibility = View.GONE
            binding.constraintParentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The callback is enabled from the start and is tied to the fragment's lifecycle, so it
     * intercepts system back only while this fragment is at least started. It applies the same URL
     * test as the header back button.
     */
    private fun onBackPressed() {
        // Add a callback to the backward dispatcher to have it run the onBackPressed logic.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!SEElectricianRewardsModule.url.isNullOrEmpty() &&
                        !SEElectricianRewardsModule.url!!.contains("convg_specialevent_nopoint")
                        && !SEElectricianRewardsModule.url!!.contains(
                            "convg_specialevent_rejected"
                        )
                    ) {
                        activity?.finish()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
    }
}

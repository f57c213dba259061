/*
 * Shows the user's point history as a paged list, with the available reward points and last
 * redeemed date above it. Each data load checks connectivity first, then either asks the view
 * models to fetch data or swaps in the no-internet layout. Results come back through the two
 * observers, which fill the header figures and build or extend the list adapter. pageNo,
 * totalCount and the view model's loadingBar are shared between the scroll listener, the observers
 * and onResume: the scroll listener only asks for a further page when no load is running and fewer
 * rows are held than the server's total. Header back and system back use the same url-based rule
 * to choose between popping the navigation stack and finishing the activity.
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
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsPointHistoryFragmentBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.PointHistoryModelData
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.rewards.ui.adapters.PointHistoryAdapter
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsPointHistoryViewModel
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

class SEElectricianRewardsPointHistoryFragment : Fragment() {

    private lateinit var binding: SeelectricianrewardsPointHistoryFragmentBinding

    /**
     * Scoped to the host activity, so the rewards data is shared with anything else that uses this
     * activity's view model; the point history view model below belongs to this fragment alone.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val pointHistoryViewModel: SEElectricianRewardsPointHistoryViewModel by viewModels {
        SEElectricianRewardsPointHistoryViewModel.Factory
    }
    private lateinit var mPointHistoryAdapter: PointHistoryAdapter

    /**
     * One-based page number for the next point history request. It resets to 1 in onResume, goes
     * up by one for each scroll-triggered request and goes back down by one when a request fails.
     */
    private var pageNo: Int = 1
    /**
     * Total number of history rows reported by the server. Pagination stops once the list holds
     * this many rows, so a missing count of 0 stops further pages from ever loading.
     */
    private var totalCount: Int = 0
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Call back Pressed
        onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_point_history_fragment,
            container,
            false
        )
        binding.mainActivityViewModel = mainActivityViewModel
        binding.pointHistoryViewModel = pointHistoryViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // This hides the button inside the included rewards points layout only; the fragment's own
        // btnGiftVouchers is separate and updateViews shows or hides it.
        binding.layoutRewardsPoints.btnGiftVouchers.visibility = View.GONE

        binding.layoutHeader.tvBack.setOnClickListener {
            // The same three-way rule is used for system back in onBackPressed. A url with either
            // special event marker pops back in the graph, any other non-empty url closes the
            // whole activity, and a null or empty url pops back.
            if (SEElectricianRewardsModule.url != null && SEElectricianRewardsModule.url!!.isNotEmpty() &&
                (SEElectricianRewardsModule.url!!.contains("convg_specialevent_nopoint", ignoreCase = false) ||
                        SEElectricianRewardsModule.url!!.contains(
                            "convg_specialevent_rejected",
                            ignoreCase = false
                        ))
            ) {
                findNavController().popBackStack()
            } else if (SEElectricianRewardsModule.url != null && SEElectricianRewardsModule.url!!.isNotEmpty()) {
                activity?.finish()
            } else {
                findNavController().popBackStack()
            }
        }

        pointHistoryViewModel.loadingBar.set(true)

        // Retry repeats both loads; each load checks connectivity again and hides the no-internet
        // layout only when a connection is present.
        binding.noInternetLayout.tvRetry.setOnClickListener {
            // api call
            rewardsAndTransactionsApiCall()
            pointHistoryApiCall()
        }

        binding.layoutHeader.tvScreenTitle.text =
            getString(R.string.seelectricianrewards_point_history)

        binding.btnGiftVouchers.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.GiftVouchersTapped)
            // navigate to gift vouchers
            findNavController().navigate(R.id.action_point_history_to_gv)
        }

        pointHistoryViewModel.loadingBar.set(true)
        // api call
        rewardsAndTransactionsApiCall()
        pointHistoryApiCall()

        observers()
        paginationObserver()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.logScreenChangeEvent(
            requireActivity(),
            "Rewards IZ Points History"
        )
        // Returning to the screen always starts again from the first page, so handleResult
        // replaces the list instead of appending to it.
        pageNo = 1
        rewardsAndTransactionsApiCall()
        pointHistoryApiCall()
    }

    /**
     * Method for API call of points history
     */
    private fun pointHistoryApiCall() {

        // check internet
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            // The connection is present, so the main layout is shown again and any earlier
            // no-internet screen is hidden before the request starts.
            updateViews(showInternet = false, hideInternet = true)
            pointHistoryViewModel.loadingBar.set(true)
            // The page number is sent as a string; the reply arrives through
            // pointHistoryApiResponse in observers.
            pointHistoryViewModel.getPointHistoryData(pageNo.toString())
        } else {
            updateViews(showInternet = true, hideInternet = false)
        }
    }

    /**
     * Method for API call of rewards and transactions
     */
    private fun rewardsAndTransactionsApiCall() {

        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            updateViews(showInternet = false, hideInternet = true)
            pointHistoryViewModel.loadingBar.set(true)
            // The reply arrives through rewardsApiResponse, which handleMainViewModelResult turns
            // into the points and last redeemed text.
            mainActivityViewModel.getRewardsAndTransactionData()
        } else {
            updateViews(showInternet = true, hideInternet = false)
        }
    }

    /**
     * Declare all the observers here
     */
    private fun observers() {

        pointHistoryViewModel.pointHistoryApiResponse.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                }

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    it.value?.let { value ->
                        totalCount = value.count ?: 0
                        handleResult(value)
                    }
                    // Clearing loadingBar also allows the next page request, since the scroll
                    // listener treats a true value as a load already in progress.
                    pointHistoryViewModel.loadingBar.set(false)
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    pointHistoryViewModel.loadingBar.set(false)
                    // Steps back so the failed page is requested again on the next scroll to the
                    // bottom. For example, if page 3 fails, pageNo goes back to 2 and the next
                    // scroll asks for 3 again. Page 1 never drops below 1.
                    if (pageNo > 1) pageNo -= 1
                    SEElectricianRewardsOkhttpClientBuilder.Companion.handleError(
                        binding.constraintParentLayout,
                        it
                    )
                }
            }
        }

        /*
        Rewards API response data. Available points & last redeemed date
         */
        mainActivityViewModel.rewardsApiResponse.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                }

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    it.value?.let { value ->
                        handleMainViewModelResult(value)
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.Companion.handleError(
                        binding.constraintParentLayout,
                        it
                    )
                }
            }
        }

    }

    /*
        Rewards API response data. Available points & last redeemed date
         */
    private fun handleMainViewModelResult(modelResponse: RewardAndTransaction) {

        // Empty rewards text leaves the earlier figure in place; otherwise the value is passed
        // through Helpers.numberFormatter before it is shown.
        modelResponse.rewards?.let { rewards ->
            if (rewards.isNotEmpty()) {
                binding.layoutRewardsPoints.tvRewardsPointsEarned.text =
                    Helpers.numberFormatter(modelResponse.rewards.toString())
            }
        }

        // last redeemed date
        binding.layoutRewardsPoints.run {
            // A null or empty date hides the line instead of showing the label with no date.
            if (modelResponse.lastRedeemed.isNullOrEmpty()) {
                tvLastRedeemedOn.visibility = View.GONE
            } else {
                tvLastRedeemedOn.run {
                    text = String.format(
                        resources.getString(R.string.seelectricianrewards_last_redeemed_on),
                        Helpers.convertToDisplayDate(modelResponse.lastRedeemed.toString())
                    )
                }
            }
        }
    }

    /*
    Handle result when point history api is called and point histories available.
     */
    private fun handleResult(modelResponse: PointHistoryModelData?) {

        // Page 1 replaces the list and builds a new adapter, while later pages append to the
        // current list and adapter. A reply with null data changes nothing on either path.
        if (pageNo == 1) {
            if (modelResponse != null && modelResponse.data != null) {
                // dataExist is set only from the first page, so an empty later page does not
                // change it.
                pointHistoryViewModel.dataExist.set(modelResponse.data.isNotEmpty())

                pointHistoryViewModel.list.clear()
                // The view model's list is replaced with the response's list, which later pages
                // then extend through addAll.
                pointHistoryViewModel.list = modelResponse.data

                //Binding adapter
                mPointHistoryAdapter = PointHistoryAdapter(
                    requireActivity(),
                    pointHistoryViewModel.list,
                    binding.rvPointHistoryList
                )
                binding.rvPointHistoryList.adapter = mPointHistoryAdapter

            }
        } else {
            if (modelResponse != null && modelResponse.data != null) {
                // itemsSize is read before addAll so it marks where the appended page begins. With
                // 10 rows held and 10 more arriving, this passes start 10 and count 10.
                val itemsSize: Int = pointHistoryViewModel.list.size
                pointHistoryViewModel.list.addAll(modelResponse.data)
                // itemsSize is read before addAll so it marks where the appended page begins. With
                // 10 rows held and 10 more arriving, this passes start 10 and count 10.
                mPointHistoryAdapter.notifyItemRangeInserted(
                    itemsSize,
                    pointHistoryViewModel.list.size - itemsSize
                )
            }
        }

    }

    private fun paginationObserver() {
        // The listener is attached to the scroll container's view tree observer and stored so
        // onDestroyView can reach it.
        binding.nsRecyclerView.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
            // load the next page once scrolled to the bottom
            val view = binding.nsRecyclerView.getChildAt(binding.nsRecyclerView.childCount - 1)
            // diff is 0 only when the bottom of the last child lines up exactly with the bottom of
            // the visible area. For example, a child bottom of 2400 with height 800 and scrollY
            // 1600 gives 0.
            val diff = view.bottom - (binding.nsRecyclerView.height + binding.nsRecyclerView.scrollY)
            // All three checks must pass. With totalCount 25 and 20 rows held, another page is
            // allowed; at 25 rows it is not.
            if (diff == 0 && !pointHistoryViewModel.loadingBar.get()
                && pointHistoryViewModel.list.size < totalCount
            ) {
                // loadingBar is set at once, before the posted request runs, so further scroll
                // events at the bottom do not start duplicate requests.
                pointHistoryViewModel.loadingBar.set(true)
                binding.rvPointHistoryList.post {
                    // pageNo is incremented inside the posted block, so it changes only when the
                    // request is actually sent.
                    pageNo += 1
                    pointHistoryViewModel.getPointHistoryData(pageNo.toString())
                }
            }
        }.also { scrollChangedListener = it })
    }

    override fun onDestroyView() {
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        // The stored reference is cleared so that a new view starts without a listener from the
        // old one.
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * show hide views
     */
    private fun updateViews(showInternet: Boolean, hideInternet: Boolean) {
        // showInternet is checked first, so if both flags are true only the no-internet layout is
        // shown; if both are false nothing changes.
        if (showInternet) {
            // internet error layout
            binding.noInternetLayout.run {
                // The blank screen covers the content behind the error, and the progress bar is
                // hidden so only the retry message shows.
                root.visibility = View.VISIBLE
                constraintBlankScreen.visibility = View.VISIBLE
                constraintNoInternetLayout.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            //hide main layout
            binding.constraintGiftVouchersLayout.visibility = View.GONE
            binding.btnGiftVouchers.visibility = View.GONE
            binding.layoutRewardsPoints.root.visibility = View.GONE

            binding.constraintGreen.visibility = View.GONE
            binding.constraintPointHistory.visibility = View.GONE

        } else if (hideInternet) {
            // internet error layout
            binding.layoutHeader.root.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.GONE
            //show main layout
            binding.constraintParentLayout.visibility = View.VISIBLE
            binding.constraintGiftVouchersLayout.visibility = View.VISIBLE
            binding.btnGiftVouchers.visibility = View.VISIBLE
            binding.layoutRewardsPoints.root.visibility = View.VISIBLE
            binding.constraintGreen.visibility = View.VISIBLE
            binding.constraintPointHistory.visibility = View.VISIBLE


        }
    }

    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (SEElectricianRewardsModule.url != null && SEElectricianRewardsModule.url!!.isNotEmpty() &&
                        (SEElectricianRewardsModule.url!!.contains(
                            "convg_specialevent_nopoint",
                            ignoreCase = false
                        ) ||
                                SEElectricianRewardsModule.url!!.contains(
                                    "convg_specialevent_rejected",
                                    ignoreCase = false
                                ))
                    ) {
                        findNavController().popBackStack()
                    } else if (SEElectricianRewardsModule.url != null && SEElectricianRewardsModule.url!!.isNotEmpty()) {
                        activity?.finish()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
    }

}

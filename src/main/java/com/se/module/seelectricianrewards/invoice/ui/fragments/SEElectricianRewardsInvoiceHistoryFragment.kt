/*
 * Shows the invoice history screen: a three-tab ViewPager2 (pending, verified, rejected) whose tab
 * titles carry counts, a paged invoice list, and an upload button. When the resolved country code
 * is "THA", page 1 is requested when the view is created and again on every resume. A scroll
 * listener on the nested scroll view then requests further pages until the list size reaches the
 * server's total count. Responses arrive through the history view model's LiveData: page 1
 * replaces the list and rebuilds the adapter, and later pages are appended. The fetch call, the
 * scroll listener, the failure handler and loadInvoiceHistoryData all read or change pageNo, and
 * the back button finishes the activity or pops the nav stack depending on the module URL.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInvoiceHistoryFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.InvoiceHistoryModel
import com.se.module.seelectricianrewards.invoice.ui.adapters.InvoiceHistoryCommonAdapter
import com.se.module.seelectricianrewards.invoice.ui.adapters.ViewPagerAdapter
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

internal class SEElectricianRewardsInvoiceHistoryFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then, or from a callback that runs before the
     * view exists, throws.
     */
    internal lateinit var binding: SeelectricianrewardsInvoiceHistoryFragmentBinding
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by its Factory, while mainActivityViewModel is shared with
     * the hosting activity and the tab fragments.
     */
    private val invoiceHistoryViewModel: SEElectricianRewardsInvoiceHistoryViewModel by viewModels { SEElectricianRewardsInvoiceHistoryViewModel.Factory }
    private lateinit var adapter: ViewPagerAdapter
    /**
     * One-based page index: onResume resets it to 1, the scroll listener increments it, and a
     * failed response rolls it back.
     */
    private var pageNo = 1
    private lateinit var mInvoiceHistoryCommonAdapter: InvoiceHistoryCommonAdapter
    /**
     * Total invoice count reported by the last successful response; while it is 0, the scroll
     * listener never asks for more pages.
     */
    private var totalCount = 0
    private lateinit var country: String
    /**
     * True when the last fetch attempt found no connection, false once a request was sent.
     */
    private var retryFetchHistoryApiCall = false
    /**
     * Kept so onDestroyView can remove the same listener instance it added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so the dispatcher drops
        // the callback when the fragment is destroyed.
        onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.seelectricianrewards_invoice_history_fragment, container, false)
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.invoiceHistoryViewModel = invoiceHistoryViewModel
        binding.invoiceHistoryDivider.visibility = View.GONE
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_invoice_history)

        // Tab order matters: positions 0, 1 and 2 must match the analytics names below and the tab
        // indices written in updateTabText.
        adapter = ViewPagerAdapter(requireActivity())
        adapter.addFragment(SEElectricianRewardsHistoryPendingFragment(), getString(R.string.seelectricianrewards_pending))
        adapter.addFragment(SEElectricianRewardsHistoryVerifiedFragment(), getString(R.string.seelectricianrewards_verified))
        adapter.addFragment(SEElectricianRewardsHistoryRejectedFragment(), getString(R.string.seelectricianrewards_rejected))

        binding.viewPager.adapter = adapter

        // Runs after the ViewPager2 adapter is set, because the mediator needs an adapter when it
        // attaches.
        this.setupTabLayout()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Invoice History Pending")
                    }

                    1 -> {
                        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Invoice History Verified")
                    }

                    2 -> {
                        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Invoice History Rejected")
                    }
                }
            }
        })

        binding.layoutHeader.tvBack.setOnClickListener {
            onTvBackClick(it)
        }

        binding.btnUploadInvoice.setOnClickListener {
            onUploadInvoiceClick(it)
        }

        // Fall back to the module's country when nothing is stored
        var currentCountry: String? = Helpers.getPersistentData("country")
        if (currentCountry == "") {
            currentCountry = SEElectricianRewardsModule.getInstance()?.country
        }
        // The history request and pagination only run when this equals "THA"; for other codes the
        // screen shows just the tabs and the upload button.
        country = Helpers.getCountryIsoCode(currentCountry)
        if (country == "THA") {
            // onResume resets pageNo and fetches again, so page 1 is also requested right after
            // the view is first shown.
            fetchHistoryDataApiCall()
        }

        binding.noInternetLayout.tvRetry.setOnClickListener {
            onRetryClick(it)
        }

        // The scroll listener is added only for "THA", while the LiveData observers are always
        // registered.
        if (country == "THA") paginationObserver()
        observers()

        return binding.root
    }

    private fun onTvBackClick(view: View) {
        // The activity is finished only when the module URL is non-empty and contains neither
        // marker string; a null URL, an empty URL or one containing either marker pops the nav
        // back stack instead.
        SEElectricianRewardsModule.url?.let {
            if (it.isNotEmpty() && !it.contains("convg_specialevent_nopoint") && !it.contains("convg_specialevent_rejected")) {
                activity?.finish()
            } else {
                findNavController().popBackStack()
            }
        } ?: run {
            findNavController().popBackStack()
        }
    }

    private fun onUploadInvoiceClick(view: View) {
        SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.UploadInvoiceTapped)
        // Marks the upload as first-invoice data in the shared view model before navigating.
        mainActivityViewModel.setFirstInvoiceData(true)
        findNavController().navigate(R.id.action_invoice_history_fragment_to_upload_invoice_fragment)
    }

    private fun onRetryClick(view: View) {
        fetchHistoryDataApiCall()
    }

    private fun fetchHistoryDataApiCall() {
        // Online: shows the loading bar and the list, hides the no-internet layout and requests
        // the current pageNo. Offline: shows the no-internet layout without its progress bar and
        // hides the upload controls until Retry succeeds.
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            // The loading bar is set before the request, so the scroll listener does not start
            // another page while this one is pending.
            invoiceHistoryViewModel.loadingBar.set(true)
            retryFetchHistoryApiCall = false
            binding.rvHistoryList.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.GONE
            invoiceHistoryViewModel.getInvoiceHistoryData("", pageNo.toString())
            binding.constraintUploadInvoiceLayout.visibility = View.VISIBLE
            binding.btnUploadInvoice.visibility = View.VISIBLE
        } else {
            retryFetchHistoryApiCall = true
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
            binding.constraintUploadInvoiceLayout.visibility = View.GONE
            binding.btnUploadInvoice.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Upload Invoice")
        // Reset so the next response takes the page-1 branch and replaces the list instead of
        // appending.
        pageNo = 1
        if (country == "THA") fetchHistoryDataApiCall()

        // Only tab position 2 is restored; doOnPreDraw waits until the pager is laid out, and
        // resetting to 0 stops later resumes from jumping back to that tab.
        if (SEElectricianRewardsModule.tabPosition == 2) binding.viewPager.doOnPreDraw {
            binding.viewPager.currentItem = SEElectricianRewardsModule.tabPosition
            SEElectricianRewardsModule.tabPosition = 0
        }
    }

    private fun setupTabLayout() {
        // Initial titles read like "Pending\n0" until updateTabText writes the real counts.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = "${adapter.getPageTitle(position)}\n" + "0" }.attach()
    }

    private fun observers() {
        mainActivityViewModel.updateTabTextValue.observe(viewLifecycleOwner) {
            if (it == true) {
                updateTabText()
            }
        }

        // True hides the tab bar and the upload container; false or null shows them.
        mainActivityViewModel.hideViews.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.tabLayout.visibility = View.GONE
                binding.constraintUploadInvoiceLayout.visibility = View.GONE
            } else {
                binding.tabLayout.visibility = View.VISIBLE
                binding.constraintUploadInvoiceLayout.visibility = View.VISIBLE
            }
        }

        invoiceHistoryViewModel.invoiceHistoryResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    invoiceHistoryViewModel.loadingBar.set(true)
                }

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, "${response.value}")
                    response.value?.let {
                        try {
                            // When invoices or count is null, the previous total is kept. Any
                            // exception while loading the data is printed and swallowed, and the
                            // loading bar is cleared in either case.
                            totalCount = it.invoices?.count ?: totalCount
                            loadInvoiceHistoryData(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    invoiceHistoryViewModel.loadingBar.set(false)
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    invoiceHistoryViewModel.loadingBar.set(false)
                    // Rolling back lets the next scroll to the bottom retry the same page; pageNo
                    // never drops below 1.
                    if (pageNo > 1) pageNo -= 1
                    SEElectricianRewardsOkhttpClientBuilder.handleError(binding.constraintParentLayout, response)
                }

                else -> {
                    invoiceHistoryViewModel.loadingBar.set(false)
                    Helpers.showSnackBar(binding.constraintParentLayout, getString(R.string.seelectricianrewards_something_went_wrong))
                }
            }
        }

        mainActivityViewModel.passDataToInvoiceHistory.observe(viewLifecycleOwner) {
            // Navigates only when getContentIfNotHandled returns a non-null bundle.
            it.getContentIfNotHandled()?.let {
                navigateToViewInvoiceFragment(it)
            }
        }
    }

    private fun navigateToViewInvoiceFragment(bundle: Bundle) {
        findNavController().navigate(R.id.action_invoice_history_to_view_invoice, bundle)
    }

    private fun loadInvoiceHistoryData(modelResponse: InvoiceHistoryModel) {
        // If invoices or data is null on page 1, the list and dataExist are left unchanged, but
        // the adapter is still rebuilt around the current list.
        if (pageNo == 1) {
            modelResponse.invoices?.data?.let {
                invoiceHistoryViewModel.dataExist.set(it.isNotEmpty())
                invoiceHistoryViewModel.list.clear()
                // clear() empties the old list object before the reference is replaced with the
                // response's list.
                invoiceHistoryViewModel.list = it
            }

            // Tapping an item opens the view-invoice screen with its status and model under the
            // STATUS and MODEL keys.
            mInvoiceHistoryCommonAdapter = InvoiceHistoryCommonAdapter(requireActivity(), invoiceHistoryViewModel.list, binding.rvHistoryList, "") { status, invoiceData ->
                val bundle = Bundle()
                bundle.putString(STATUS, status)
                bundle.putParcelable(MODEL, invoiceData)
                navigateToViewInvoiceFragment(bundle)
            }
            binding.rvHistoryList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvHistoryList.adapter = mInvoiceHistoryCommonAdapter
        } else {
            val list = modelResponse.invoices?.data
            // Only the new range is announced; for example, 10 items plus a page of 10 gives
            // notifyItemRangeInserted(10, 10), and a null page gives a range of 0.
            val lastCount = invoiceHistoryViewModel.list.size
            list?.let { invoiceHistoryViewModel.list.addAll(it) }
            mInvoiceHistoryCommonAdapter.notifyItemRangeInserted(lastCount, invoiceHistoryViewModel.list.size - lastCount)
        }
    }

    private fun paginationObserver() {
        // Loads the next page once the scroll view reaches its bottom
        val listener = ViewTreeObserver.OnScrollChangedListener {
            // The scroll view's last child is measured; for example, a child bottom of 2400, a
            // height of 1600 and a scrollY of 800 give a diff of 0, meaning the bottom is reached
            // exactly.
            val view = binding.nsRecyclerView.getChildAt(binding.nsRecyclerView.childCount - 1)
            val diff = view.bottom - (binding.nsRecyclerView.height + binding.nsRecyclerView.scrollY)
            if (diff == 0) {
                // A new page is requested only when no load is running and fewer items are shown
                // than totalCount. The loading bar is set at once, so repeated scroll events at
                // the bottom cannot queue extra pages before the posted call runs.
                if (!invoiceHistoryViewModel.loadingBar.get()) {
                    if (invoiceHistoryViewModel.list.size < totalCount) {
                        invoiceHistoryViewModel.loadingBar.set(true)
                        // Posting defers the page increment and the request until after the
                        // current scroll callback.
                        binding.rvHistoryList.post {
                            pageNo += 1
                            fetchHistoryDataApiCall()
                        }
                    }
                }
            }
        }
        scrollChangedListener = listener
        binding.nsRecyclerView.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    override fun onDestroyView() {
        // The listener is removed from both the scroll view's and the window's view tree observer
        // before the view goes away, then cleared.
        scrollChangedListener?.let {
            binding.nsRecyclerView.viewTreeObserver.removeOnScrollChangedListener(it)
            requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }

    private fun updateTabText() {

        // Counts below 10 are padded to two digits, for example 7 shows as "07" and 12 as "12";
        // each count is read with !!, so all three values must be set before updateTabTextValue
        // turns true.
        if (mainActivityViewModel.pendingValue.value!! >= 10) {
            binding.tabLayout.getTabAt(0)?.text = getString(R.string.seelectricianrewards_pending) + "\n" + mainActivityViewModel.pendingValue.value.toString()
        } else {
            binding.tabLayout.getTabAt(0)?.text = getString(R.string.seelectricianrewards_pending) + "\n" + "0${mainActivityViewModel.pendingValue.value}"
        }

        if (mainActivityViewModel.verifiedValue.value!! >= 10) {
            binding.tabLayout.getTabAt(1)?.text = getString(R.string.seelectricianrewards_verified) + "\n" + mainActivityViewModel.verifiedValue.value.toString()
        } else {
            binding.tabLayout.getTabAt(1)?.text = getString(R.string.seelectricianrewards_verified) + "\n" + "0${mainActivityViewModel.verifiedValue.value}"
        }

        if (mainActivityViewModel.rejectedValue.value!! >= 10) {
            binding.tabLayout.getTabAt(2)?.text = getString(R.string.seelectricianrewards_rejected) + "\n" + mainActivityViewModel.rejectedValue.value.toString()
        } else {
            binding.tabLayout.getTabAt(2)?.text = getString(R.string.seelectricianrewards_rejected) + "\n" + "0${mainActivityViewModel.rejectedValue.value}"
        }
    }

    private fun onBackPressed() {
        // Applies the same URL rule as the header back button to the system back action.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SEElectricianRewardsModule.url?.let {
                    if (it.isNotEmpty() && !it.contains("convg_specialevent_nopoint") && !it.contains("convg_specialevent_rejected")) {
                        activity?.finish()
                    } else {
                        findNavController().popBackStack()
                    }
                } ?: run {
                    findNavController().popBackStack()
                }
            }
        })
    }

    companion object {
        /**
         * The bundle keys are prefixed with TAG.
         */
        val TAG = "SEElectricianRewardsInvoiceHistoryFragment"
        val STATUS = "$TAG.status"
        val MODEL = "$TAG.model"
    }

}

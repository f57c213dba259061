/*
 * Shows the rejected invoice history as a paged list, loading 1 page at a time from the invoice
 * history view model and appending later pages as the user scrolls. A fetch helper checks
 * connectivity and either requests the current page or shows the no-internet layout. The response
 * observer pushes the invoice counts to the shared activity view model and hands the data to the
 * list loader. The loader rebuilds the adapter on page 1 and only notifies inserted rows on later
 * pages. A scroll listener on the nested scroll view advances the page when the bottom is reached
 * and more items remain.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryRejectedFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.InvoiceHistoryModel
import com.se.module.seelectricianrewards.invoice.ui.adapters.InvoiceHistoryAdapter
import com.se.module.seelectricianrewards.invoice.ui.adapters.InvoiceHistoryMalaysiaAdapter
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers

class SEElectricianRewardsHistoryRejectedFragment : Fragment() {
    companion object {
        private const val TAG = "SEElectricianRewardsHistoryRejectedFragment"
    }

    private lateinit var binding: SeelectricianrewardsHistoryRejectedFragmentBinding
    /**
     * Shared with the host activity, so the count and tab-text updates made here reach other
     * screens of the same activity.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val invoiceHistoryViewModel by viewModels<SEElectricianRewardsInvoiceHistoryViewModel> { SEElectricianRewardsInvoiceHistoryViewModel.Factory }
    private lateinit var mInvoiceHistoryAdapter: InvoiceHistoryAdapter
    private lateinit var mInvoiceHistoryMalaysiaAdapter: InvoiceHistoryMalaysiaAdapter
    /**
     * 1-based page sent to the API; reset to 1 on every resume and decremented on a failed later
     * page.
     */
    private var pageNo = 1
    /**
     * Total number of rejected invoices reported by the server; pagination stops once the list
     * holds this many.
     */
    private var totalCount = 0
    /**
     * Set true whenever an attempt finds no connection and false when a request is sent.
     */
    private var retryFetchHistoryApiCall = false
    /**
     * Kept so the same listener instance can be removed in onDestroyView.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_history_rejected_fragment,
            container,
            false
        )

        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.invoiceHistoryViewModel = invoiceHistoryViewModel


        // Observers are attached after this call, but LiveData delivers the latest value when
        // observing starts, so the response is still handled.
        fetchInvoiceHistoryApiCall(false)


        binding.noInternetLayout.tvRetry.setOnClickListener {
            fetchInvoiceHistoryApiCall(false)
        }


        observers()
        paginationObserver()


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from the first page, which replaces the list and rebuilds the
        // adapter.
        pageNo = 1
        // Passing true skips raising the loading flag here, so a resume refresh does not set it
        // itself.
        fetchInvoiceHistoryApiCall(true)
    }

    override fun onDestroyView() {
        // Hands the stored scroll listener to the window decor view's tree observer for removal,
        // then clears the field before the view is destroyed.
        scrollChangedListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * forceFullyLoad only controls whether the loading flag is raised here; both paths request the
     * page currently held in pageNo.
     */
    private fun fetchInvoiceHistoryApiCall(forceFullyLoad: Boolean) {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            if (!forceFullyLoad) {
                invoiceHistoryViewModel.loadingBar.set(true)
            }
            retryFetchHistoryApiCall = false
            binding.rvPendingList.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.GONE
            invoiceHistoryViewModel.getInvoiceHistoryData("Rejected", pageNo.toString())
            mainActivityViewModel.setHiddenViews(false)
        } else {
            retryFetchHistoryApiCall = true
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
            // Passing true to setHiddenViews while offline, false after a request is sent.
            mainActivityViewModel.setHiddenViews(true)
        }
    }

    private fun observers() {

        //ApiCall response
        invoiceHistoryViewModel.invoiceHistoryResponse.observe(viewLifecycleOwner) {
            when (it) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    invoiceHistoryViewModel.loadingBar.set(true)
                }

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, it.value.toString())
                    it.value?.let { modelResponse ->
                        try {
                            // Keeps the previous total when the response has no invoices block, so
                            // a partial response does not end pagination.
                            totalCount = modelResponse.invoices?.count ?: totalCount

                            mainActivityViewModel.setPendingValue(modelResponse.invoicePending)
                            mainActivityViewModel.setVerifiedValue(modelResponse.invoiceVerified)
                            mainActivityViewModel.setRejectedValue(modelResponse.invoiceRejected)
                            // The three counts are set before the tab text is refreshed, so the
                            // tabs show the values from this response.
                            mainActivityViewModel.updateTabTextValue(true)

                            loadInvoiceHistoryData(modelResponse)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Cleared even if parsing threw, so the scroll listener can trigger again.
                    invoiceHistoryViewModel.loadingBar.set(false)

                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    invoiceHistoryViewModel.loadingBar.set(false)
                    // Steps back so the failed page is requested again. For example, if page 3
                    // fails, pageNo returns to 2 and the next bottom scroll asks for 3 again. Page
                    // 1 is never lowered.
                    if (pageNo > 1) pageNo -= 1
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        it
                    )
                }

                else -> {
                    invoiceHistoryViewModel.loadingBar.set(false)
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }
    }

    private fun loadInvoiceHistoryData(modelResponse: InvoiceHistoryModel) {
        // Page 1 replaces the list and builds a new adapter; later pages extend the same list in
        // place and only announce the new range.
        if (pageNo == 1) {
            modelResponse.invoices?.data?.let {
                invoiceHistoryViewModel.dataExist.set(it.isNotEmpty())
                // Empties the old list object before the field points to the new data. When data
                // is null, the list stays as it was, but the adapter is still rebuilt over it.
                invoiceHistoryViewModel.list.clear()
                invoiceHistoryViewModel.list = it
            }
            // The Malaysia adapter is used when the country resolves to the "MYS" ISO code; every
            // other country uses the default adapter.
            if (Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country) == "MYS") {
                mInvoiceHistoryMalaysiaAdapter =
                    InvoiceHistoryMalaysiaAdapter(
                        requireActivity(),
                        invoiceHistoryViewModel.list,
                        binding.rvPendingList,
                        "Rejected"
                    ) { status, model ->
                        mainActivityViewModel.setPassDataToInvoiceHistory(
                            status,
                            model
                        )
                    }
                binding.rvPendingList.layoutManager = LinearLayoutManager(requireContext())
                binding.rvPendingList.adapter = mInvoiceHistoryMalaysiaAdapter
            } else {
                mInvoiceHistoryAdapter = InvoiceHistoryAdapter(
                    requireActivity(),
                    invoiceHistoryViewModel.list,
                    binding.rvPendingList,
                    "Rejected"
                ) { status, model ->
                    mainActivityViewModel.setPassDataToInvoiceHistory(
                        status,
                        model
                    )
                }
                binding.rvPendingList.layoutManager = LinearLayoutManager(requireContext())
                binding.rvPendingList.adapter = mInvoiceHistoryAdapter
            }
        } else {
            // Example: with 10 rows shown and 10 more received, previousSize is 10 and the
            // inserted range is (10, 10).
            val previousSize = invoiceHistoryViewModel.list.size
            modelResponse.invoices?.data?.let {
                invoiceHistoryViewModel.list.addAll(it)
            }
            // The adapter for this country branch must already have been created by a page-1 load.
            // Otherwise the lateinit access throws, and the caller's catch absorbs the error.
            if (Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country) == "MYS") {
                mInvoiceHistoryMalaysiaAdapter.notifyItemRangeInserted(
                    previousSize,
                    invoiceHistoryViewModel.list.size - previousSize
                )
            } else {
                mInvoiceHistoryAdapter.notifyItemRangeInserted(
                    previousSize,
                    invoiceHistoryViewModel.list.size - previousSize
                )
            }
        }
    }

    private fun paginationObserver() {

        val listener = ViewTreeObserver.OnScrollChangedListener {
            // Measures the last child of the scroll view. A diff of 0 means its bottom lines up
            // with the visible bottom. For example, a bottom of 2400 with a height of 1800 and a
            // scrollY of 600 gives 0.
            val view: View =
                binding.nsRecyclerView.getChildAt(binding.nsRecyclerView.childCount - 1)
            val diff = view.bottom - (binding.nsRecyclerView.height + binding.nsRecyclerView.scrollY)
            // The loading check and the size check stop repeat triggers while a page is in flight
            // or after all totalCount items are held.
            if (diff == 0 && !invoiceHistoryViewModel.loadingBar.get() && invoiceHistoryViewModel.list.size < totalCount) {
                // Raised immediately, before the posted work runs, so further scroll events in the
                // same frame fail the check above.
                invoiceHistoryViewModel.loadingBar.set(true)
                binding.rvPendingList.post {
                    // The increment runs inside the posted block, so the page number changes only
                    // once per accepted trigger.
                    pageNo += 1
                    if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                        retryFetchHistoryApiCall = false
                        binding.rvPendingList.visibility = View.VISIBLE
                        binding.noInternetLayout.root.visibility = View.GONE
                        invoiceHistoryViewModel.getInvoiceHistoryData("Rejected", pageNo.toString())
                        mainActivityViewModel.setHiddenViews(false)
                    } else {
                        retryFetchHistoryApiCall = true
                        binding.noInternetLayout.root.visibility = View.VISIBLE
                        binding.noInternetLayout.progressBar.visibility = View.GONE
                        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
                        mainActivityViewModel.setHiddenViews(true)
                    }
                }
            }
        }
        scrollChangedListener = listener
        // Registered on the scroll view's tree observer, so any scroll change in the window runs
        // the bottom check.
        binding.nsRecyclerView.viewTreeObserver.addOnScrollChangedListener(listener)
    }
}

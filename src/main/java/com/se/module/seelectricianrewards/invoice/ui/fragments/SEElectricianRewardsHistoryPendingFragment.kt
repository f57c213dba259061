/*
 * Shows the paged list of pending invoices. onCreateView inflates the binding, requests the first
 * page, and wires up the retry button, the response observer and the scroll listener. onResume
 * resets to page one and requests again. Each response updates the pending, verified and rejected
 * counts on the activity-scoped view model, then either rebuilds the adapter (page one) or appends
 * rows (later pages). The history view model's loadingBar flag shows progress and also stops the
 * scroll listener from starting a second page request while one is running.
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
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryPendingFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.InvoiceHistoryModel
import com.se.module.seelectricianrewards.invoice.ui.adapters.InvoiceHistoryAdapter
import com.se.module.seelectricianrewards.invoice.ui.adapters.InvoiceHistoryMalaysiaAdapter
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers

class SEElectricianRewardsHistoryPendingFragment : Fragment() {
    companion object {
        private const val TAG = "SEElectricianRewardsHistoryPendingFragment"
    }

    private lateinit var binding: SeelectricianrewardsHistoryPendingFragmentBinding
    private lateinit var mInvoiceHistoryAdapter: InvoiceHistoryAdapter
    private lateinit var mInvoiceHistoryMalaysiaAdapter: InvoiceHistoryMalaysiaAdapter
    private var retryFetchHistoryApiCall = false
    /**
     * Total number of invoices reported by the server. The scroll listener stops asking for pages
     * once the list holds this many, and a response without an invoices block keeps the old value.
     */
    private var totalCount = 0
    /**
     * Kept so onDestroyView can unregister the listener.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    private val mainActivityViewModel by activityViewModels<SEElectricianRewardsMainActivityViewModel>()
    private val invoiceHistoryViewModel by viewModels<SEElectricianRewardsInvoiceHistoryViewModel> {
        SEElectricianRewardsInvoiceHistoryViewModel.Factory
    }

    /**
     * One-based page number, sent as a string. Page 1 replaces the list, higher pages append to
     * it, and a failed response steps it back by one.
     */
    private var pageNo = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_history_pending_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.invoiceHistoryViewModel = invoiceHistoryViewModel

        // Passes false so the full-screen loading bar is shown for this first load.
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
        // Back to page one so the next response rebuilds the list instead of appending to it.
        // Passing true skips setting the loading flag here.
        pageNo = 1
        fetchInvoiceHistoryApiCall(true)
    }

    private fun fetchInvoiceHistoryApiCall(isPagination: Boolean) {
        // When offline, the no-internet layout is shown and the activity's views are hidden; the
        // retry button calls this again with the same pageNo.
        val activeNetwork = Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)
        // CHECK NETWORK ACTIVE OR NOT
        if (activeNetwork) {
            // Only a non-paging call sets the flag here; the scroll listener sets it itself before
            // posting the page request.
            if (!isPagination) {
                invoiceHistoryViewModel.loadingBar.set(true)
            }

            retryFetchHistoryApiCall = false
            binding.rvPendingList.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.GONE
            // The result arrives through invoiceHistoryResponse, which is handled in observers().
            invoiceHistoryViewModel.getInvoiceHistoryData("Pending", pageNo.toString())
            mainActivityViewModel.setHiddenViews(false)
        } else {
            retryFetchHistoryApiCall = true
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
            mainActivityViewModel.setHiddenViews(true)
        }

    }


    private fun observers() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and does not touch
        // a stale binding.
        invoiceHistoryViewModel.invoiceHistoryResponse.observe(viewLifecycleOwner) { responseObject ->
            when (responseObject) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    invoiceHistoryViewModel.loadingBar.set(true)
                }
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, responseObject.value.toString())
                    responseObject.value?.let { modelResponse ->
                        try {
                            totalCount = modelResponse.invoices?.count ?: totalCount
                            mainActivityViewModel.setPendingValue(modelResponse.invoicePending)
                            mainActivityViewModel.setVerifiedValue(modelResponse.invoiceVerified)
                            mainActivityViewModel.setRejectedValue(modelResponse.invoiceRejected)
                            mainActivityViewModel.updateTabTextValue(true)
                            loadInvoiceHistoryData(modelResponse)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Cleared even when the value is null or an exception was caught, so the
                    // scroll listener can ask for a page again.
                    invoiceHistoryViewModel.loadingBar.set(false)
                }
                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    invoiceHistoryViewModel.loadingBar.set(false)
                    // Undoes the scroll listener's increment so the same page is requested next.
                    // Example: page 3 fails, pageNo drops to 2, and the next bottom scroll asks
                    // for 3 again.
                    if (pageNo > 1) pageNo -= 1
                    // handleError needs the binding's layout, so it only runs while the fragment
                    // is attached.
                    if (isAdded) {
                        SEElectricianRewardsOkhttpClientBuilder.handleError(
                            binding.constraintParentLayout,
                            responseObject
                        )
                    }
                }
                else -> {
                    // Any other response type only clears the flag and shows a generic message.
                    invoiceHistoryViewModel.loadingBar.set(false)
                    Helpers.showSnackBar(binding.root, getString(R.string.seelectricianrewards_something_went_wrong))
                }
            }
        }
    }

    private fun loadInvoiceHistoryData(modelResponse: InvoiceHistoryModel) {
        // Page one swaps in a fresh list and a new adapter. Later pages append and notify only the
        // inserted range.
        if (pageNo == 1) {
            modelResponse.invoices?.data?.let {
                // If the response has no data, dataExist and the list keep their previous values.
                invoiceHistoryViewModel.dataExist.set(it.isNotEmpty())
                invoiceHistoryViewModel.list.clear()
                // The view model now holds the response's own list object, and later pages add
                // into that object.
                invoiceHistoryViewModel.list = it
            }
            // The choice must match the one made here on page one, because only that adapter was
            // initialised. Both adapters get the same list and forward row actions to the activity
            // view model.
            if (Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country) == "MYS") {
                mInvoiceHistoryMalaysiaAdapter = InvoiceHistoryMalaysiaAdapter(
                    requireActivity(),
                    invoiceHistoryViewModel.list,
                    binding.rvPendingList, "Pending"
                ) { status, model ->
                    mainActivityViewModel.setPassDataToInvoiceHistory(status, model)
                }

                binding.rvPendingList.layoutManager = LinearLayoutManager(requireContext())
                binding.rvPendingList.adapter = mInvoiceHistoryMalaysiaAdapter
            } else {
                mInvoiceHistoryAdapter = InvoiceHistoryAdapter(
                    requireActivity(),
                    invoiceHistoryViewModel.list,
                    binding.rvPendingList, "Pending"
                ) { status, model ->
                    mainActivityViewModel.setPassDataToInvoiceHistory(status, model)
                }

                binding.rvPendingList.layoutManager = LinearLayoutManager(requireContext())
                binding.rvPendingList.adapter = mInvoiceHistoryAdapter
            }

        } else {
            val invoiceData = modelResponse.invoices?.data
            // Start index for the insert notice. Example: 10 rows are held and 10 arrive, which
            // gives notifyItemRangeInserted(10, 10).
            val indexOfAlreadyAddedRecordCount = invoiceHistoryViewModel.list.size
            invoiceData?.let {
                invoiceHistoryViewModel.list.addAll(it)
            }
            if (Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country) == "MYS") {
                mInvoiceHistoryMalaysiaAdapter.notifyItemRangeInserted(indexOfAlreadyAddedRecordCount, invoiceData?.size ?: 0)
            } else {
                mInvoiceHistoryAdapter.notifyItemRangeInserted(indexOfAlreadyAddedRecordCount, invoiceData?.size ?: 0)
            }
        }
    }

    private fun paginationObserver() {
        binding.nsRecyclerView.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
            // The last child's bottom equals the viewport height plus scrollY only when fully
            // scrolled. Example: bottom 2400, height 800, scrollY 1600 gives 0.
            val view: View = binding.nsRecyclerView.getChildAt(binding.nsRecyclerView.childCount - 1)
            if (view.bottom - (binding.nsRecyclerView.height + binding.nsRecyclerView.scrollY) == 0) {
                //scroll view is at bottom
                if (!invoiceHistoryViewModel.loadingBar.get() && invoiceHistoryViewModel.list.size < totalCount){
                    // Set at once so that scroll callbacks arriving before the posted block runs
                    // do not queue more pages.
                    invoiceHistoryViewModel.loadingBar.set(true)
                    // The increment and fetch run later, as a message on the RecyclerView's queue,
                    // not inside the scroll callback.
                    binding.rvPendingList.post {
                        pageNo++
                        fetchInvoiceHistoryApiCall(true)
                    }
                }

            }
        }.also { scrollChangedListener = it })
    }

    override fun onDestroyView() {
        // Asks the decor view's tree observer to remove the stored listener, then drops the
        // reference.
        scrollChangedListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }


}

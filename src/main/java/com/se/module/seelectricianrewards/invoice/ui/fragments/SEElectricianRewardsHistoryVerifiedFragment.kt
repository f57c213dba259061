/*
 * Shows the paged list of invoices with the "Verified" status and keeps it in step with the shared
 * activity view model. Requests start in fetchInvoiceHistoryApiCall or the scroll listener and go
 * to the history view model. Its response LiveData is handled in observers, which passes results
 * to loadInvoiceHistoryData: page 1 rebuilds the adapter and later pages append to it. pageNo,
 * totalCount and the view model's loadingBar are shared by these paths, and loadingBar both drives
 * the spinner and blocks a second page request while one is running.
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
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryVerifiedFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.InvoiceHistoryModel
import com.se.module.seelectricianrewards.invoice.ui.adapters.InvoiceHistoryAdapter
import com.se.module.seelectricianrewards.invoice.ui.adapters.InvoiceHistoryMalaysiaAdapter
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers

class SEElectricianRewardsHistoryVerifiedFragment : Fragment() {
    /**
     * Scoped to the host activity, so the counts and data set here are visible to anything else
     * using that activity's view model.
     */
    private val mainActivityViewModel by activityViewModels<SEElectricianRewardsMainActivityViewModel>()
    private lateinit var binding: SeelectricianrewardsHistoryVerifiedFragmentBinding
    /**
     * Scoped to this fragment and built by the view model's own Factory; it holds the invoice
     * list, the loading and data-exist flags and the response LiveData.
     */
    private val invoiceHistoryViewModel by viewModels<SEElectricianRewardsInvoiceHistoryViewModel> {
        SEElectricianRewardsInvoiceHistoryViewModel.Factory
    }
    /**
     * Invoice total reported by the server for this status; pagination stops once the list holds
     * this many.
     */
    private var totalCount = 0
    private lateinit var mInvoiceHistoryAdapter: InvoiceHistoryAdapter
    private var retryFetchHistoryApiCall: Boolean = false

    /**
     * Page requested next, starting at 1; page 1 replaces the list, higher pages append to it.
     */
    private var pageNo = 1
    /**
     * Kept so onDestroyView can unregister the pagination listener.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    companion object {
        private val TAG = SeelectricianrewardsHistoryVerifiedFragmentBinding::class.java.simpleName
    }

    private lateinit var mInvoiceHistoryMalaysiaAdapter: InvoiceHistoryMalaysiaAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.seelectricianrewards_history_verified_fragment, container, false)
        // Lets the layout's bound observable fields follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.invoiceHistoryViewModel = invoiceHistoryViewModel
        //calling API
        fetchInvoiceHistoryApiCall(false)
        // The retry button on the offline layout repeats the request for the current pageNo with
        // the spinner shown.
        binding.noInternetLayout.tvRetry.setOnClickListener {
            fetchInvoiceHistoryApiCall(false)
        }
        // The response arrives through LiveData, which hands its latest value to this observer
        // once it is registered and active.
        observers()
        paginationObserver()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts at page 1 without forcing the spinner, so the list is reloaded
        // from the start and the adapter rebuilt.
        pageNo = 1
        fetchInvoiceHistoryApiCall(true)
    }

    override fun onDestroyView() {
        // Unregisters the stored listener from the activity window's view tree observer and drops
        // the reference.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * Requests pageNo when a connection is available; otherwise it shows the offline layout and
     * asks the activity view model to hide views. skipLoader true leaves the spinner as it is.
     */
    private fun fetchInvoiceHistoryApiCall(skipLoader: Boolean) {
        //passing status to get the data
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            if (!skipLoader) {
                invoiceHistoryViewModel.loadingBar.set(true)
            }
            retryFetchHistoryApiCall = false
            binding.rvPendingList.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.GONE
            // The same "Verified" status string is used by the scroll listener and passed to both
            // adapters.
            invoiceHistoryViewModel.getInvoiceHistoryData("Verified", pageNo.toString())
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
        // Bound to viewLifecycleOwner so updates stop with the view, and a recreated view
        // registers its own observer.
        invoiceHistoryViewModel.invoiceHistoryResponse.observe(viewLifecycleOwner) {
            when (it) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    invoiceHistoryViewModel.loadingBar.set(true)
                }
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, it.value.toString())
                    it.value?.let { response ->
                        try {
                            // A null invoices or count keeps the old totalCount; e.g. a count of
                            // 25 lets pagination continue until the list holds 25 items.
                            totalCount = response.invoices?.count ?: totalCount
                            // Pushes all three status counts to the shared view model before the
                            // tab labels are refreshed.
                            mainActivityViewModel.setPendingValue(response.invoicePending)
                            mainActivityViewModel.setVerifiedValue(response.invoiceVerified)
                            mainActivityViewModel.setRejectedValue(response.invoiceRejected)
                            mainActivityViewModel.updateTabTextValue(true)
                            loadInvoiceHistoryData(response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Runs after success, after a caught exception and when value is null,
                    // clearing the flag that blocks further page requests.
                    invoiceHistoryViewModel.loadingBar.set(false)
                }
                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    invoiceHistoryViewModel.loadingBar.set(false)
                    // Steps pageNo back so the next scroll to the bottom asks for the same page
                    // again; e.g. a failed page 3 leaves pageNo at 2, and the next scroll raises
                    // it to 3. Page 1 is never lowered.
                    if (pageNo > 1) pageNo -= 1
                    SEElectricianRewardsOkhttpClientBuilder.handleError(binding.constraintParentLayout, it)
                }
                else -> {
                    // Any other response type clears the spinner and shows a generic error
                    // message.
                    invoiceHistoryViewModel.loadingBar.set(false)
                    Helpers.showSnackBar(binding.constraintParentLayout, getString(R.string.seelectricianrewards_something_went_wrong))
                }
            }
        }
    }

    private fun loadInvoiceHistoryData(modelResponse: InvoiceHistoryModel) {
        // The first load, a resume, or a retry at page 1 replaces the data and installs a fresh
        // adapter. Later pages append to the adapter built here.
        if (pageNo == 1) {
            modelResponse.invoices?.data?.let { historyModels ->

                invoiceHistoryViewModel.dataExist.set(historyModels.isNotEmpty())
                // Empties the list object the view model currently holds, then points it at the
                // new page's list, which the new adapter receives. If data is null, the old list
                // stays unchanged.
                invoiceHistoryViewModel.list.clear()
                invoiceHistoryViewModel.list = historyModels
            }
            // "MYS" selects the Malaysia adapter and every other code the default one. Both
            // receive the same list, RecyclerView, status and a callback that forwards a tapped
            // status and model to the activity view model.
            when (Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)) {
                "MYS" -> {
                    // Malaysia Workflow
                    mInvoiceHistoryMalaysiaAdapter = InvoiceHistoryMalaysiaAdapter(
                        requireActivity(), invoiceHistoryViewModel.list, binding.rvPendingList, "Verified"
                    ) { status, model ->
                        mainActivityViewModel.setPassDataToInvoiceHistory(status, model)
                    }
                    binding.rvPendingList.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvPendingList.adapter = mInvoiceHistoryMalaysiaAdapter
                }
                else -> {
                    // Other Country Workflow
                    mInvoiceHistoryAdapter = InvoiceHistoryAdapter(
                        requireActivity(), invoiceHistoryViewModel.list, binding.rvPendingList, "Verified"
                    ) { status, model ->
                        mainActivityViewModel.setPassDataToInvoiceHistory(status, model)
                    }
                    binding.rvPendingList.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvPendingList.adapter = mInvoiceHistoryAdapter
                }
            }

        } else {
            // The size before appending is the first inserted index; e.g. 10 items plus a page of
            // 10 gives notifyItemRangeInserted(10, 10), and a null or empty page gives a count of
            // 0.
            val position = invoiceHistoryViewModel.list.size
            modelResponse.invoices?.data?.let { invoiceHistoryViewModel.list.addAll(it) }
            // Must pick the same adapter as the page 1 branch, since only that adapter was
            // initialised; the country is read again here rather than stored.
            when (Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)) {
                "MYS" -> {
                    // Malaysia Workflow
                    mInvoiceHistoryMalaysiaAdapter.notifyItemRangeInserted(
                        position, invoiceHistoryViewModel.list.size - position
                    )
                }
                else -> {
                    // Other Country Workflow
                    mInvoiceHistoryAdapter.notifyItemRangeInserted(
                        position, invoiceHistoryViewModel.list.size - position
                    )
                }
            }
        }

    }

    /**
     * Loads the next page when the scroll view reaches the very end of its content.
     */
    private fun paginationObserver() {
        val listener = ViewTreeObserver.OnScrollChangedListener {
            // The last child of the scroll container; its bottom edge marks the end of the
            // content.
            val view: View =
                binding.nsRecyclerView.getChildAt(binding.nsRecyclerView.getChildCount() - 1)
            // Distance from the content's bottom to the visible bottom edge; e.g. bottom 1500,
            // height 800 and scrollY 700 give 0, meaning the end is reached.
            val diff: Int = view.bottom - (binding.nsRecyclerView.getHeight() + binding.nsRecyclerView.getScrollY())
            // Needs an exact 0, no request already running, and fewer items loaded than
            // totalCount. loadingBar is set at once so scroll events that arrive before the post
            // runs do not queue another page.
            if (diff == 0 && !invoiceHistoryViewModel.loadingBar.get() && invoiceHistoryViewModel.list.size < totalCount) {
                invoiceHistoryViewModel.loadingBar.set(true)
                // Posting defers the page increment and request to the RecyclerView's message
                // queue, after the current scroll callback.
                binding.rvPendingList.post {
                    // Calling the API
                    pageNo += 1
                    // Uses the same connection check and view handling as
                    // fetchInvoiceHistoryApiCall, but for the already raised pageNo.
                    if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                        retryFetchHistoryApiCall = false
                        binding.rvPendingList.visibility = View.VISIBLE
                        binding.noInternetLayout.root.visibility = View.GONE
                        invoiceHistoryViewModel.getInvoiceHistoryData("Verified", pageNo.toString())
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
        // Registered on the scroll view's tree observer, which reports scroll changes within that
        // view tree.
        binding.nsRecyclerView.getViewTreeObserver()?.addOnScrollChangedListener(listener)
    }
}

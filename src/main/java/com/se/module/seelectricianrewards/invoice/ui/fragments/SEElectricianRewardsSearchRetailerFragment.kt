/*
 * Lets the user choose a retailer for a new invoice and returns the choice to the previous screen
 * as a fragment result under RESULT_KEY. After the view is created, navigation args supply state,
 * city and QR code, and a paged retailer search runs through the search view model. The LiveData
 * observer sends each success to handleRetailerDistributorRes, which switches the empty-state
 * views and then replaces or extends the list in handleResult. Typing waits 400 ms and restarts
 * the search at page 1. Reaching the bottom of the nested scroll view asks for the next page.
 * pageNo and loadingBar are shared by the observer, the search listener and the scroll listener,
 * so they must change together.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSearchRetailerFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.ResponseRetailerDistributor
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst
import com.se.module.seelectricianrewards.invoice.ui.adapters.SEElectricianRewardsPartnerSearchRVAdapter
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsSearchRetailerViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SEElectricianRewardsSearchRetailerFragment : Fragment(), SEElectricianRewardsPartnerSearchRVAdapter.SEPartnerAdapterListener {
    /**
     * Set in onCreate and cleared after the first response, so the first empty result shows only
     * the no-data block and later empty searches also show tvNoResultDescription.
     */
    private var isInitialized:Boolean = false
    /**
     * Set only when the connectivity check fails, so the Retry button refetches only after an
     * offline attempt.
     */
    private var retryFetchRetailerApiCall = false
    /**
     * Sum of onCount and offCount from the latest response; scroll pagination stops once the list
     * holds this many items.
     */
    private var totalCount = 0
    /**
     * Pending debounced search; each keystroke cancels it, and it is cancelled again when the view
     * is destroyed.
     */
    private var searchJob: Job? = null
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private lateinit var binding: SeelectricianrewardsSearchRetailerFragmentBinding
    /**
     * state, city and qrCode stay empty until fetchRetailer copies them from args, so anything
     * that reads them earlier sees empty strings.
     */
    private var state = ""
    private var city = ""
    private var qrCode = ""
    private lateinit var args: SEElectricianRewardsSearchRetailerFragmentArgs
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val searchRetailerViewModel by viewModels<SEElectricianRewardsSearchRetailerViewModel> { SEElectricianRewardsSearchRetailerViewModel.factory }
    private lateinit var mPartnerSearchAdapter: SEElectricianRewardsPartnerSearchRVAdapter
     /**
      * 1-based page of the last request. The scroll listener increments it before a request, a
      * failure rolls it back, and a new search resets it to 1.
      */
     internal var pageNo = 1
     /**
      * Debounce window in milliseconds for search typing.
      */
     internal val timeSlice = 400
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInitialized = true
        // The callback is tied to this fragment's lifecycle and clears the first-invoice flag
        // before popping, the same as the header back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mainActivityViewModel.setFirstInvoiceData(false)
                    findNavController().popBackStack()
                }
            }

        )
    }

    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Retailers")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before initView, clickEvents, observers and paginationObserver
        // run, because each of them reads views from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.seelectricianrewards_search_retailer_fragment, container, false)
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.searchRetailerViewModel = searchRetailerViewModel
        initView()
        // Keeps the search field expanded instead of collapsing it to an icon.
        binding.svRetailerDistributor.setIconifiedByDefault(false)
        clickEvents()
        observers()
        paginationObserver()
        return binding.root
    }

    private fun initView() {
        binding.layoutHeader.tvScreenTitle.setText(getString(R.string.seelectricianrewards_new_invoice))
    }

    private fun clickEvents() {

        binding.tvNotFindingRetailer.setOnClickListener {
            // The dialog returns a new retailer's name and mobile. The result bundle has no
            // "model" key, unlike the one from onPartnerSelected.
            Helpers.showRetailerInfoDialog(requireContext()) { name, mobile ->
                val resultBundle = Bundle()
                resultBundle.putString("name", name)
                resultBundle.putString("mobile", mobile)
                SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.AddNewRetailerSuccessfully)
                setFragmentResult(RESULT_KEY, resultBundle)


                // Defaults to false when any part of the dynamic UI config is missing. The V2 QR
                // check also needs a non-empty qrCode, which exists only after fetchRetailer has
                // run.
                val verifyV2Api = mainActivityViewModel.jsonDynamicUI.value?.uploadInvoice?.scanQrCodeScreen?.isVerifyV2API ?: false
                if (verifyV2Api && qrCode.isNotEmpty()) {
                    searchRetailerViewModel.checkQRV2API(qrCode, null, UploadAgainst(name, mobile)
                        , SEElectricianRewardsModule.getInstance()?.country, state, city, true)
                }

                mainActivityViewModel.setFirstInvoiceData(false)
                findNavController().navigateUp()
            }
        }
        binding.layoutHeader.tvBack.setOnClickListener {
            mainActivityViewModel.setFirstInvoiceData(false)
            findNavController().popBackStack()
        }
        binding.noInternetLayout.tvRetry.setOnClickListener {
            if (retryFetchRetailerApiCall) fetchRetailerApiCall()
        }

        // Gaining focus gives the search field the blue background; losing focus leaves it
        // unchanged.
        binding.svRetailerDistributor.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.svRetailerDistributor.background = ContextCompat.getDrawable(requireContext(), R.drawable.seelectricianrewards_blue_background)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // args must be parsed before fetchRetailerApiCall, because fetchRetailer reads state, city
        // and qrCode from it.
        args = SEElectricianRewardsSearchRetailerFragmentArgs.fromBundle(requireArguments())
        fetchRetailerApiCall()
    }

    private fun fetchRetailerApiCall() {
        // When offline, shows the no-internet layout and arms Retry; otherwise shows the search
        // layout and starts the first fetch.
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext).not()) {
            retryFetchRetailerApiCall = true
            updateViews(true, false)
        } else {
            retryFetchRetailerApiCall = false
            updateViews(false, true)
            fetchRetailer()
        }
    }


    /**
     * The seller goes into the main activity view model, not the bundle. The "model" value tells
     * the listener to read it from there.
     */
    override fun onPartnerSelected(inModel: SellerModel) {
        val resultBundle = Bundle()
        resultBundle.putString("model", "sellerModel")
        if (inModel!= null) {
            mainActivityViewModel.setSellerData(inModel)
        }
        setFragmentResult(RESULT_KEY, resultBundle)
        val verifyV2Api = mainActivityViewModel.jsonDynamicUI.value?.uploadInvoice?.scanQrCodeScreen?.isVerifyV2API ?: false
        if (verifyV2Api && qrCode.isNotEmpty()) {
            searchRetailerViewModel.checkQRV2API(qrCode, inModel, null
            , SEElectricianRewardsModule.getInstance()?.country, state, city, true)
        }

        mainActivityViewModel.setFirstInvoiceData(false)
        findNavController().navigateUp()
    }
    private fun fetchRetailer() {
        state = args.state
        city = args.city
        qrCode = args.qrCode
        System.out.println("State: $state, City: $city, QR: $qrCode")
        if (state.isEmpty()) state = ""
        if (city.isEmpty()) city = ""
        // The first call uses the search view's current query, which is empty at first, and the
        // current pageNo.
        requestAPI(binding.svRetailerDistributor.query.toString(), pageNo.toString())

    }

    /**
     * Checks connectivity again because the search listener and the scroll listener call this
     * directly, not through fetchRetailerApiCall.
     */
    internal fun requestAPI(searchText: String, pageNo: String) {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext).not()) {
            retryFetchRetailerApiCall = true
            updateViews(true, false)
        }
        else {
            searchRetailerViewModel.getRetailerListData(state, city, pageNo, searchText)
        }
    }

    private fun observers() {
        searchRetailerViewModel.searchRetailerDistributor.observe(viewLifecycleOwner) {
            when (it) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    // loadingBar also blocks the scroll listener from asking for another page
                    // while this request is in flight.
                    searchRetailerViewModel.loadingBar.set(true)
                }

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    searchRetailerViewModel.loadingBar.set(false)
                    // A success with a null value only hides the loading bar and changes nothing
                    // else.
                    handleRetailerDistributorRes(it.value ?: return@observe
                    )
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    searchRetailerViewModel.loadingBar.set(false)
                    // Rolls back the page the scroll listener just advanced. For example, a failed
                    // page 3 leaves pageNo at 2, so the next scroll to the bottom asks for page 3
                    // again.
                    if (pageNo > 1) pageNo--
                    SEElectricianRewardsOkhttpClientBuilder.handleError(binding.constraintParentLayout, it)
                }
            }
        }

        binding.svRetailerDistributor.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Runs on the main dispatcher, so the delayed request can touch views; delay suspends
            // without blocking the thread.
            private val coroutineScope = CoroutineScope(Dispatchers.Main)

            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
            override fun onQueryTextChange(query: String): Boolean {
                // Restarts the 400 ms window on each keystroke. Typing "abc" quickly cancels the
                // jobs for "a" and "ab", so only one page-1 request for "abc" is sent.
                searchJob?.cancel()
                binding.svRetailerDistributor.background = ContextCompat.getDrawable(requireContext(), R.drawable.seelectricianrewards_blue_background)
                // Debounce typing before searching from the first page
                searchJob = coroutineScope.launch {
                    delay(timeSlice.toLong())
                    pageNo = 1
                    requestAPI(query,pageNo.toString())
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }
        })
    }

    private fun handleRetailerDistributorRes(res: ResponseRetailerDistributor) {
        try {
            // Null counts count as 0. For example, onCount 30 and offCount 12 allow pagination up
            // to 42 items.
            totalCount = (res.onCount ?: 0) + (res.offCount ?: 0)
            // The first empty response shows only the no-data block; later empty responses add the
            // description text. Both hide the list.
            if (res.data.isEmpty() && isInitialized) {
                isInitialized = false
                binding.constraintNoDataForStateCity.visibility = View.VISIBLE
                binding.rvPartnerSearch.visibility = View.GONE
            } else if (res.data.isEmpty() && !isInitialized) {
                binding.constraintNoDataForStateCity.visibility = View.VISIBLE
                binding.tvNoResultDescription.visibility = View.VISIBLE
                binding.rvPartnerSearch.visibility = View.GONE
            } else {
                binding.constraintNoDataForStateCity.visibility = View.GONE
                binding.tvNoResultDescription.visibility = View.GONE
                binding.rvPartnerSearch.visibility = View.VISIBLE
                handleResult(res)
            }
            // Cleared after whichever branch ran, so only the first response counts as initial.
            if(isInitialized)
                isInitialized = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleResult(modelResponse: ResponseRetailerDistributor?) {
        // Page 1 replaces the list and builds a new adapter. Later pages append and notify only
        // the inserted range, which needs a page 1 response first so that the adapter exists.
        if (pageNo == 1) {
            modelResponse?.data?.let { model ->
                searchRetailerViewModel.dataExist.set(model.isNotEmpty())
                searchRetailerViewModel.list.clear()
                // The adapter below is built with this same list, and later pages addAll into it.
                searchRetailerViewModel.list = model
                mPartnerSearchAdapter = SEElectricianRewardsPartnerSearchRVAdapter(requireActivity(), searchRetailerViewModel.list, this, binding.rvPartnerSearch)
                binding.rvPartnerSearch.adapter = mPartnerSearchAdapter
            }

        } else {
            modelResponse?.data?.let {model->
                val index = searchRetailerViewModel.list.size
                searchRetailerViewModel.list.addAll(model)
                // For example, with 20 items shown and a page of 20 more, this notifies 20
                // insertions starting at position 20.
                mPartnerSearchAdapter.notifyItemRangeInserted(index, model.size)
            }
        }
    }

    private fun paginationObserver() {
        // Registered on the nested scroll view's tree observer and fired on every scroll change.
        binding.nsRecyclerView.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
            val view =
                binding.nsRecyclerView.getChildAt(binding.nsRecyclerView.childCount - 1)
            // The distance from the last child's bottom to the visible bottom. A child bottom of
            // 2000, height 800 and scrollY 1200 give 0, meaning the view is scrolled fully down.
            val diff = view.bottom - (binding.nsRecyclerView.height + binding.nsRecyclerView.scrollY)
            if (diff == 0 && !searchRetailerViewModel.loadingBar.get() && searchRetailerViewModel.list.size < totalCount) {
                // Set at once, before the view model emits Loading, so further scroll events at
                // the bottom cannot start a duplicate page request.
                searchRetailerViewModel.loadingBar.set(true)
                // Posting moves the page increment and request out of the current scroll callback.
                binding.rvPartnerSearch.post {
                    pageNo++
                    requestAPI(binding.svRetailerDistributor.query.toString(), pageNo.toString())
                }

            }
        }.also { scrollChangedListener = it })
    }

    override fun onDestroyView() {
        // Stops a pending debounced search from touching the binding after the view is gone.
        searchJob?.cancel()
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * When offline, hides the search area and the progress bar; when online, hides the no-internet
     * layout. If both flags are false, nothing changes.
     */
    private fun updateViews(showNoInternetLayout:Boolean, showParentLayout:Boolean) {
        if (showNoInternetLayout) {
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.constraintSearch.visibility = View.GONE
        } else if (showParentLayout) {
            binding.noInternetLayout.root.visibility = View.GONE
            binding.constraintParentLayout.visibility = View.VISIBLE
            binding.constraintSearch.visibility = View.VISIBLE
        }
    }

    companion object{
        /**
         * Fragment result key sent by both the retailer selection and the new-retailer dialog.
         */
        const val RESULT_KEY = "resultKey"
    }
}

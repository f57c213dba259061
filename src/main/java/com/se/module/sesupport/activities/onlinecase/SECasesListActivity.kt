/*
 * Shows the user's support cases as a paged list with status filters, a search box and, when the
 * filters allow it, a "my cases / all cases" selector. onCreate builds the layout, attaches the
 * scroll listener and list adapter, gets the view model, subscribes to its filters, case list and
 * state streams, and then asks for the filters. Each emission goes to a handler that switches the
 * list, empty message, progress and error layouts on or off. Search text, filter taps, spinner
 * choices and scrolling near the end are passed to the view model, which replies through those
 * same streams.
 */
package com.se.module.sesupport.activities.onlinecase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.se.module.sesupport.R
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.onlinecase.adapters.CaseCustomerStatus
import com.se.module.sesupport.activities.onlinecase.adapters.CasesListAdapter
import com.se.module.sesupport.activities.onlinecase.adapters.FilterAdapter
import com.se.module.sesupport.databinding.SesupportActivitySeCasesListBinding
import com.se.module.sesupport.exceptions.ApigeeApiErrorException
import com.se.module.sesupport.helpers.NetworkHelper
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.onlinecase.CaseFilters
import com.se.module.sesupport.model.onlinecase.CaseList
import com.se.module.sesupport.viewmodels.onlinecase.CasesListViewModel
import com.se.module.sesupport.viewmodels.onlinecase.EndlessScrollListener
import com.se.module.sesupport.widgets.SESupportTextWatcher
import androidx.lifecycle.ViewModelProvider

internal class SECasesListActivity : BaseSESupportActivity() {

    private lateinit var viewModel: CasesListViewModel
    private lateinit var binding: SesupportActivitySeCasesListBinding
    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen needs no arguments from the
         * caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SECasesListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SesupportActivitySeCasesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.sesupport_case_cases)

        // This runs before viewModel is assigned on the next steps. It works because the scroll
        // lambda reads viewModel only when a scroll event fires, which is after onCreate has
        // finished.
        setupCasesListRecyclerView()

        viewModel = ViewModelProvider(this, factory = CasesListViewModel.factory).get(CasesListViewModel::class.java)

        // setup viewModel observers
        viewModel.caseFilters.observe(this) { result: CaseFilters? ->
            handleGetCaseFiltersSuccess(result)
        }
        viewModel.casesList.observe(this) { casesList: CaseList? ->
            handleGetCasesListSuccess(casesList)
        }
        // Each state variant goes to one handler. Loading controls the full-screen progress, while
        // LoadingMore controls the footer indicator inside the adapter.
        viewModel.state.observe(this) { state ->
            when (state) {

                is CasesListViewModel.CasesListState.Loading -> {
                    setLoadingState(state.isLoading)
                }

                is CasesListViewModel.CasesListState.Error -> handleRequestError(state.error)
                is CasesListViewModel.CasesListState.RefreshList -> refreshCasesList()
                is CasesListViewModel.CasesListState.LoadingMore -> handleMoreLoading(state.isLoading)

            }
        }

        setupBindingsListeners()
        // Filters are requested once for each creation of the activity. The cases themselves are
        // fetched through refreshCasesList, which onResume calls.
        viewModel.getCaseFilters()

        SESupportAnalytics.screenView(activity = this, screenName = SESupportAnalytics.ScreenName.OnlineCaseList)
    }

    private fun handleMoreLoading(isLoading: Boolean) {
        // The cast relies on the CasesListAdapter installed in setupCasesListRecyclerView. Any
        // other adapter would throw here.
        val casesListAdapter = binding.casesListRecyclerView.adapter as CasesListAdapter
        if (isLoading){
            casesListAdapter.showLoading()
        } else {
            casesListAdapter.hideLoading()
        }
    }

    private fun setupCasesListRecyclerView() {

        // instantiate custom EndlessScrollListener and add it to the RecyclerView
        val endlessScrollListener = EndlessScrollListener {
            // The listener decides when the end is near and only triggers this call. Paging state
            // is kept by the view model.
            viewModel.loadNextPage()
        }
        binding.casesListRecyclerView.addOnScrollListener(endlessScrollListener)

        // set an adapter to the RecyclerView
        binding.casesListRecyclerView.adapter = CasesListAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        // When the module instance is gone, the screen closes instead of loading, so no request is
        // made without it.
        if (SESupportModule.getInstance() == null) {
            finish()
        } else {
            refreshCasesList()
        }
    }

    private fun handleGetCaseFiltersSuccess(caseFilters: CaseFilters?) {
        // A null emission leaves the spinner and filter list exactly as they are.
        if (caseFilters == null) return

        // When the all-cases status is available, the spinner is shown and the toolbar title is
        // cleared. Otherwise the spinner is hidden and the title set in onCreate stays.
        if (caseFilters.hasAllCasesStatus()) {
            binding.myCasesSpinner.visibility = View.VISIBLE
            setupMyCasesSpinner()
            supportActionBar?.title = null
        } else {
            binding.myCasesSpinner.visibility = View.GONE
        }

        // setup RecyclerView with case status filters
        binding.caseFiltersRecyclerView.adapter =
            FilterAdapter(this, viewModel.currentStatusFilter.value ?: CaseCustomerStatus.ACTION_REQUIRED) {
                    caseFilter -> viewModel.selectFilter(caseFilter)
            }
    }

    private fun setupBindingsListeners() {
        binding.caseSearchInput.addTextChangedListener(SESupportTextWatcher {
            viewModel.handleQueryTextChanged(it)
        })
        binding.caseCreateButton.setOnClickListener { createCaseButtonOnClick() }
    }

    private fun setupMyCasesSpinner() {
        // The order of the entries sets the spinner index: 0 is "my cases" and 1 is "all cases".
        // That index is passed unchanged to the view model.
        val dataAdapter: ArrayAdapter<String?> =
            ArrayAdapter<String?>(
                this,
                R.layout.sesupport_item_my_cases_spinner,
                arrayListOf(
                    resources.getString(R.string.sesupport_case_my_cases),
                    resources.getString(R.string.sesupport_case_all_cases)
                )
            )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.myCasesSpinner.adapter = dataAdapter
        binding.myCasesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Only the position is forwarded, so the view model must read 0 and 1 in the order
                // built above.
                viewModel.handleMyCasesSpinnerItemSelected(i)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    /**
     * When there is no network, the list is hidden and a dialog opens with no request made. When
     * there is, the list scrolls back to the top so the reloaded first page starts in view.
     */
    private fun refreshCasesList() {
        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(this)
        if (!isNetworkAvailable) {
            binding.casesListRecyclerView.visibility = View.GONE
            NetworkHelper.openNoNetworkDialog(this)
        } else {
            binding.casesListRecyclerView.scrollToPosition(0)
            viewModel.refreshCasesList()
        }
    }

    private fun handleGetCasesListSuccess(casesList: CaseList?) {
        // A null list and a list whose totalNumberOfCases is 0 both count as empty. For example, a
        // total of 0 hides the RecyclerView and shows the empty message even if the list object
        // exists.
        if (casesList == null || casesList.totalNumberOfCases == 0) {
            binding.casesListRecyclerView.visibility = View.GONE
            binding.caseEmptyListMessage.visibility = View.VISIBLE
        } else {
            binding.caseEmptyListMessage.visibility = View.GONE
            binding.casesListRecyclerView.visibility = View.VISIBLE
            (binding.casesListRecyclerView.adapter as CasesListAdapter).submitList(casesList)
        }
    }

    private fun createCaseButtonOnClick() {
        SEOnlineCaseSupport.showCreateCaseMenu(this)
    }

    /**
     * The list and progress are hidden and the error layout is shown. An ApigeeApiErrorException
     * puts its API error code into the technical-error text, and any other throwable shows the
     * generic message.
     */
    private fun handleRequestError(e: Throwable) {
        SESupportLog.error(e.toString())
        val error: CharSequence
        binding.casesListRecyclerView.visibility = View.GONE
        binding.progressBarLayout.visibility = View.GONE
        binding.caseErrorLayout.visibility = View.VISIBLE
        if (e is ApigeeApiErrorException) {
            error = String.format(getString(R.string.sesupport_case_technical_error), e.apiError?.code)
        } else {
             error = String.format(getString(R.string.sesupport_case_error_occurred))
        }
        binding.caseErrorText.text = error
    }

    /**
     * The error layout is always hidden. When loading ends, only the progress is hidden, and the
     * list or empty message is made visible by handleGetCasesListSuccess.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.caseErrorLayout.visibility = View.GONE
        binding.progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.casesListRecyclerView.visibility = View.GONE
            binding.caseEmptyListMessage.visibility = View.GONE
        }
    }
}

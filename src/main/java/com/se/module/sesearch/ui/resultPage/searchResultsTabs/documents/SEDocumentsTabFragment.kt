/*
 * Shows the document results tab of a search results page. It asks its own view model for results
 * once, then asks again whenever the selected document filters change. Result, error and loading
 * flows are collected in the view lifecycle scope and only while the view is at least STARTED, so
 * initObservers must run after the view exists. Card clicks, search events and error events all go
 * to the parent view model, which opens the card URL and records analytics using the latest
 * results held by documentsViewModel.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.documents

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.emptySearchResponse
import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.databinding.SesearchDocumentSearchItemBinding
import com.se.module.sesearch.domain.services.mappers.fromFiltersModelToFilters
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.ui.custom.ErrorType
import com.se.module.sesearch.ui.filters.utils.FilterUtils
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.BaseTabFragment
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.SESearchResultsTabViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.GenericAdapter

class SEDocumentsTabFragment:BaseTabFragment<SesearchDocumentSearchItemBinding>() {

    /**
     * Scoped to this fragment and built by the Factory. It holds the searchResults,
     * noInternetError, searchResultsError and searchResultsLoading flows that the rest of the
     * class reads.
     */
    private val documentsViewModel: SESearchResultsTabViewModel by viewModels {
        SESearchResultsTabViewModel.Factory
    }

    /**
     * A click first asks the parent view model to open the card's URL, then records the click. The
     * position from the adapter is passed on unchanged as the analytics position.
     */
    private val onListItemViewClickListener =
        GenericAdapter.OnListItemViewClickListener<ResultCardModel> { _, item, position ->
            parentViewModel.documentCardOpenUrl(item.openUrl)
            trackAnalyticEvent(
                item,
                position
            )
        }

    override val searchResultTabListAdapter: GenericAdapter<ResultCardModel, SesearchDocumentSearchItemBinding> =
        SearchResultDocumentsTabAdapter(onListItemViewClickListener)

    override val tabName: ResultCategory
        get() = ResultCategory.DOCUMENT

    /**
     * Uses the current value of searchResults as context for the click event. If no results are
     * loaded (the value is null), no event is sent.
     */
    private fun trackAnalyticEvent(item: ResultCardModel, position: Int) {
        documentsViewModel.searchResults.value?.let {
            parentViewModel.trackSearchResultClickedEvent(
                it,
                tabName,
                position,
                item.title,
                item.productReference
            )

        }
    }

    /**
     * Skips the request when results are already loaded, so revisiting the tab does not refetch.
     * This first request has no filters and a fixed searcher string, while filter-driven requests
     * take the searcher from tabName.searcherName.
     */
    override fun fetchTabData() {
        if (!documentsViewModel.isSearchResultLoaded())
            documentsViewModel.getSearchResults(
                requestBody = SearchResultRequestBody(
                    searcher = "se/documents",
                    country = SESearchModule.instance?.country,
                    language = SESearchModule.instance?.language,
                    term = searchTerm,
                    filters = null
                ),
                type = tabName
            )

    }

    /**
     * Sends a search event only when results are present; with a null value nothing is tracked.
     */
    override fun emitSearchEvent() {
        if (documentsViewModel.searchResults.value != null) {
            documentsViewModel.searchResults.value?.let { parentViewModel.trackSearchEvent(it, tabName) }
        }
    }

    override fun initObservers() {
        super.initObservers()
        documentsViewModel.searchResults
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { searchResults ->
                searchResults?.let {
                    // The lambda given to handleResponse sets up the error page with the
                    // no-document-results text. Its action pops the activity's fragment back
                    // stack.
                    handleResponse(searchResults) {
                        binding.errorPge.setUpErrorPage(R.string.sesearch_No_results_document) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)
        /********** Filtering **********/
            FilterUtils.getInstance().getDocumentSelectedFilters(tabName)?.observe(viewLifecycleOwner) { appliedFilters ->
                documentsViewModel.getSearchResults(
                    requestBody = SearchResultRequestBody(
                        searcher = tabName.searcherName,
                        country = SESearchModule.instance?.country,
                        language = SESearchModule.instance?.language,
                        term = searchTerm,
                        filters = appliedFilters.map { it.fromFiltersModelToFilters() }
                    ),
                    type = tabName
                )
                // Each emission of selected filters triggers a new request with every filter model
                // mapped to a request filter, then the selected-filter count is updated. If
                // getDocumentSelectedFilters returns null, nothing is observed and filtering never
                // refetches.
                toggleSelectedFiltersNumber(appliedFilters)
            }

        // Null emissions are ignored; only a non-null error reaches handleNetworkError.
        documentsViewModel.noInternetError
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { error ->
                error?.let {
                    handleNetworkError(error)
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)
        documentsViewModel.searchResultsError
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { error ->
                error?.let {
                    // A Connection error shows no error page and only records a failed search with
                    // an empty response and the "Other error" reason. The when has just an else
                    // branch, so every Connection error takes it. Any other error shows the
                    // something-went-wrong page, hides the filter icon and records "Something went
                    // wrong".
                    if (error is SearchModuleException.Connection) {
                        when(error){
                            else ->{
                                parentViewModel.trackSearchEvent(emptySearchResponse, tabName, true,"Other error")
                            }
                        }
                    } else {
                        binding.errorPge.setUpErrorPage(
                            ErrorType.SOMETHING_WENT_WRONG,
                            this::handleBackAction
                        )
                        binding.errorPge.show()
                        binding.tvFilterIcon.hide()
                        parentViewModel.trackSearchEvent(emptySearchResponse, tabName,true,"Something went wrong")
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The loader's visibility mirrors each loading flag emitted by the view model.
        documentsViewModel.searchResultsLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading ->
                if (isLoading)
                    binding.searchResultsLoader.show()
                else
                    binding.searchResultsLoader.hide()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Stores the given index in the arguments bundle under "arg_index". Fragment arguments
         * survive recreation of the fragment.
         */
        fun createInstance(index: Int): SEDocumentsTabFragment {
            val seDocumentsTabFragment = SEDocumentsTabFragment()
            val args = Bundle()
            args.putInt("arg_index", index)
            seDocumentsTabFragment.arguments = args
            return seDocumentsTabFragment
        }
    }

}

/*
 * Shows the document results of a search in a tab and keeps them in step with the view model and
 * the selected filters. fetchTabData sends the first request, and searchTabWasVisited stops it
 * from sending that request again. initObservers then wires LiveData streams for the result list,
 * errors, loading state and filter selection to the shared binding views. A change in the filters
 * builds a new request from the mapped filters and calls getDocumentList again. Card clicks open a
 * URL through the view model and are tracked against the list that is currently loaded.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs

import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.emptySearchResponse
import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.core.widgets.ErrorType
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.domain.services.mappers.fromFiltersModelToFilters
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.ui.filters.utils.FilterUtils

class SEDocumentsTabFragment : BaseTabFragment() {

    /**
     * Set after the first request so that later calls to fetchTabData send nothing; this class
     * never resets it, so after that only a filter change sends a new request from here.
     */
    var searchTabWasVisited = false

    companion object {
        fun createInstance(): SEDocumentsTabFragment = SEDocumentsTabFragment()
    }

    override val tabName: ResultCategory
        get() = ResultCategory.DOCUMENT

    override fun intView() {
        super.intView()
        // A document card hands its URL to the view model, which is responsible for opening it.
        searchResultTabListAdapter.setOnDocumentCardClick { url ->
            viewModel.documentCardOpenUrl(url)
        }

        // Click tracking reads the current list value; when no list has loaded yet the value is
        // null and the click is not tracked.
        searchResultTabListAdapter.setEmitOnCardClickEvent { model: ResultCardModel, position: Int ->
            viewModel.searchDocumentList.value?.let {
                viewModel.trackSearchResultClickedEvent(it, tabName, position, model.title, model.productReference)
            }
        }
    }

    override fun emitSearchEvent() {
        // Nothing is tracked until a document list has arrived.
        viewModel.searchDocumentList.value?.let { viewModel.trackSearchEvent(it, tabName) }
    }

    override fun fetchTabData() {
        if (!searchTabWasVisited) {
            // The first request carries filters = null, while the request made on a filter change
            // carries the mapped filter list.
            viewModel.getDocumentList(
                SearchResultRequestBody(
                    "se/documents",
                    country = SESearchModule.country,
                    language = SESearchModule.language,
                    term = searchTerm,
                    filters = null
                )
            )
            searchTabWasVisited = true
        }
    }

    override fun initObservers() {
        // Null emissions are ignored; the lambda passed to handleResponse sets up the no-results
        // page, whose back action pops the activity's back stack.
        viewModel.searchDocumentList.observe(viewLifecycleOwner) {
            it?.let {
                handleResponse(it) {
                    binding.errorPge.setUpErrorPage(R.string.sesearchNo_results_document) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }

        }
        // Because of the safe call, no observer is registered when FilterUtils returns null, and
        // then a filter change sends no new request; each emitted list is mapped through
        // fromFiltersModelToFilters before the search runs, and the filter count badge is updated
        // after it.
        FilterUtils.getInstance().getDocumentSelectedFilters(tabName)?.observe(viewLifecycleOwner) {
            viewModel.getDocumentList(
                SearchResultRequestBody(
                    ResultCategory.DOCUMENT.searcherName,
                    country = SESearchModule.country,
                    language = SESearchModule.language,
                    term = searchTerm,
                    filters = it.map { model ->
                        fromFiltersModelToFilters(model)
                    }
                )
            )
            toggleSelectedFiltersNumber(it)
        }
        viewModel.searchDocumentError.observe(viewLifecycleOwner) {
            it?.let {
                // A connection error is only tracked and shows no page; any other error shows the
                // generic error page, hides the filter icon and is tracked with
                // emptySearchResponse and the flag set to true.
                when (it) {
                    is SearchModuleException.Connection ->
                        viewModel.trackSearchEvent(emptySearchResponse, tabName, true, "Other error")
                    else -> {
                        binding.errorPge.setUpErrorPage(
                            errorType = ErrorType.SOMETHING_WENT_WRONG,
                            backButtonCallback = this::handleBackAction
                        )
                        binding.errorPge.show()
                        binding.tvFilterIcon.hide()
                        viewModel.trackSearchEvent(emptySearchResponse, tabName, true, "Something went wrong")
                    }
                }
            }
        }

        // The loader's visibility follows the boolean value directly.
        viewModel.searchDocumentsLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.searchResultsLoader.show()
            } else {
                binding.searchResultsLoader.hide()
            }
        }
    }


}

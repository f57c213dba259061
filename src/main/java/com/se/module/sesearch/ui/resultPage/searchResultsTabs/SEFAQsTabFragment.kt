/*
 * Shows the FAQ results of a search in a tab and follows the same flow as the other result tabs.
 * fetchTabData sends a single request with no filters, guarded by searchTabWasVisited. Observers
 * registered in initObservers render the list or a no-results page, handle errors, toggle the
 * loader and search again whenever the filters selected for this tab change. Card clicks are only
 * tracked here, because no URL handler is attached to the adapter.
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

class SEFAQsTabFragment : BaseTabFragment() {

    /**
     * Stays true after the first fetch, so repeated tab selections do not send the FAQ request
     * again.
     */
    var searchTabWasVisited = false

    companion object {
        fun createInstance(): SEFAQsTabFragment = SEFAQsTabFragment()
    }

    override val tabName: ResultCategory
        get() = ResultCategory.FAQS
    override fun intView() {
        super.intView()
        // Tracking uses the FAQ list that is currently loaded and is skipped while that list is
        // null.
        searchResultTabListAdapter.setEmitOnCardClickEvent { model: ResultCardModel, position: Int ->
            viewModel.searchFAQsList.value?.let {
                viewModel.trackSearchResultClickedEvent(it, tabName, position, model.title, model.productReference)
            }
        }
    }

    override fun emitSearchEvent() {
        // Sends the search analytics event only when FAQ results exist.
        viewModel.searchFAQsList.value?.let { viewModel.trackSearchEvent(it, tabName) }
    }

    override fun fetchTabData() {
        if (!searchTabWasVisited) {
            // The initial query has no filters; later queries come from the filter observer below.
            viewModel.getFAQsList(
                SearchResultRequestBody(
                    "restricted/faq",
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
        viewModel.searchFAQsList.observe(viewLifecycleOwner) {
            it?.let {
                // When handleResponse uses this lambda, the no-results page gets a back action
                // that pops the activity's back stack.
                handleResponse(it) {
                    binding.errorPge.setUpErrorPage(R.string.sesearchNo_results_FAQs) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }


        }

        viewModel.searchFAQsError.observe(viewLifecycleOwner) {
            // Connection errors are only reported to tracking, while every other error replaces
            // the content with the generic error page and hides the filter icon.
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

        // Observes the filter selection keyed by this tab's name; each emission re-queries with
        // the searcher name of FAQS and the mapped filters, then refreshes the selected filter
        // count.
        FilterUtils.getInstance().getDocumentSelectedFilters(tabName)?.observe(viewLifecycleOwner) {
            viewModel.getFAQsList(
                SearchResultRequestBody(
                    ResultCategory.FAQS.searcherName,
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

        // The loader is shown while the flag is true and hidden otherwise.
        viewModel.searchFAQstLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.searchResultsLoader.show()
            } else {
                binding.searchResultsLoader.hide()
            }
        }
    }


}

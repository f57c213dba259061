/*
 * Shows the ranges tab of the search results. It follows the same flow as the product tab: one
 * initial fetch guarded by searchTabWasVisited, reloads when the tab's selected filters change,
 * and observers on the ranges list, error and loading LiveData. It adds a ranges card callback
 * that hands the card's URL to the view model. Click and search tracking read the current ranges
 * list and skip tracking while it has no value.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs

import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.DEFAULT_RANGES_FILTER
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

class SERangesTabFragment : BaseTabFragment() {

    companion object {
        fun createInstance(): SERangesTabFragment {
            return SERangesTabFragment()
        }
    }


    //all about tab
    var searchTabWasVisited = false

    override fun getTabName(): ResultCategory {
        return ResultCategory.RANGE
    }

    //all about initial api call
    override fun fetchTabData() = if (searchTabWasVisited.not()) {
        // Only the first call gets here. It sends a fixed searcher path and the single default
        // ranges filter, while filter-driven reloads use getTabName().searcherName.
        viewModel.getRangesList(
            SearchResultRequestBody(
                searcher = "myschneiderapp/products",
                country = SESearchModule.country,
                language = SESearchModule.language,
                term = searchTerm,
                filters = listOf(DEFAULT_RANGES_FILTER)
            )
        )
        // Flipped after the request, so returning to the tab sends nothing.
        searchTabWasVisited = true
    } else {

    }

    override fun intView() {
        super.intView()
        // Ranges cards pass a URL, and opening it is left to the view model.
        searchResultTabListAdapter.onRangesCardClick = { openUrl ->

            viewModel.rangesCardOpenUrl(openUrl)
        }

        // Clicks are tracked with their position, title and product reference, but only once a
        // ranges list is loaded.
        searchResultTabListAdapter.emitOnCardClickEvent = { item: ResultCardModel, position: Int ->

            viewModel.searchRangesList.value?.let {
                viewModel.trackSearchResultClickedEvent(
                    it,
                    getTabName(),
                    position,
                    item.title,
                    item.productReference
                )
            }
        }
    }

    override fun emitSearchEvent() {
        // The loaded response is required, so no search event is sent before the first result.
        if (viewModel.searchRangesList.value != null) {
            with(viewModel.searchRangesList.value!!) {
                viewModel.trackSearchEvent(this, getTabName())
            }
        }
    }

    override fun initObservers() {
        viewModel.searchRangesList.observe(viewLifecycleOwner) {
            it?.let {
                // The block passed to handleResponse sets up the no-results page for ranges, and
                // its action pops the activity's back stack.
                handleResponse(it) {
                    binding.errorPge.setUpErrorPage(
                        R.string.sesearchNo_results_ranges
                    ) { requireActivity().supportFragmentManager.popBackStack() }
                }
            }
        }

        viewModel.searchRangesError.observe(viewLifecycleOwner) {

            // Every value that is not a Connection exception shows the generic error page, hides
            // the filter icon and is tracked as "Something went wrong". Connection failures are
            // only tracked.
            if (it !is SearchModuleException.Connection) {

                binding.errorPge.setUpErrorPage(ErrorType.SOMETHING_WENT_WRONG) { handleBackAction() }
                binding.errorPge.show()
                binding.tvFilterIcon.hide()
                viewModel.trackSearchEvent(emptySearchResponse, getTabName(), true, "Something went wrong")
            } else {
                viewModel.trackSearchEvent(emptySearchResponse, getTabName(), true, "Other error")
            }
        }


        // This is skipped when no filters LiveData exists for the tab. On observe, LiveData
        // replays a stored selection, which sends an immediate request.
        FilterUtils.instance.getDocumentSelectedFilters(getTabName())?.observe(viewLifecycleOwner) {
            viewModel.getRangesList(
                SearchResultRequestBody(
                    searcher = getTabName().searcherName,
                    country = SESearchModule.country,
                    language = SESearchModule.language,
                    term = searchTerm,
                    filters = it.map { force -> force.fromFiltersModelToFilters() })
            )
            toggleSelectedFiltersNumber(it)
        }


        viewModel.searchRangesLoading.observe(viewLifecycleOwner) {
            it.let {
                // The loader visibility follows the Boolean directly.
                if (it) binding.searchResultsLoader.show() else binding.searchResultsLoader.hide()
            }
        }
    }


}

/*
 * Shows the range results tab of a search and sends clicks on its cards onward. A view model
 * scoped to this fragment loads the results once, and its result, no-internet, error and loading
 * flows drive the shared base-class handlers and this tab's error page and loader. Each change in
 * the selected filters for this tab queries again with the mapped filters. A click tracks
 * analytics against the current results. It then sends a non-range URL to the parent view model,
 * or publishes a copy of the card that carries the extracted range id.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.ranges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.DEFAULT_RANGES_FILTER
import com.se.module.sesearch.core.emptySearchResponse
import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.core.utils.extensions.extractRangeId
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.isRangeItem
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.databinding.SesearchRangesSearchItemBinding
import com.se.module.sesearch.domain.services.mappers.fromFiltersModelToFilters
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.ui.custom.ErrorType
import com.se.module.sesearch.ui.filters.utils.FilterUtils
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.BaseTabFragment
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.SESearchResultsTabViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.GenericAdapter

internal class SERangesTabFragment :
    BaseTabFragment<SesearchRangesSearchItemBinding>() {

    /**
     * Scoped to this fragment through viewModels, so each tab instance holds its own results,
     * errors and loading state, apart from the shared parentViewModel.
     */
    private val rangesViewModel: SESearchResultsTabViewModel by viewModels { SESearchResultsTabViewModel.Factory }

    override val tabName: ResultCategory
        get() = ResultCategory.RANGE

    //region ListItemClickHandler
    private val onListItemViewClickListener: (View, ResultCardModel, Int) -> Unit =
        { _, item, position ->

            trackAnalyticEvent(item, position)

            val isRangeItem = item.openUrl.isRangeItem()
            val extractRangeId = item.openUrl.extractRangeId()

            if (!isRangeItem) {
                // A URL that is not a range link is handed to the parent view model as it is.
                parentViewModel.rangesCardOpenUrl(item.openUrl)
            } else {
                // range cards are published with their first field replaced by the extracted range id
                val newModel = item.copy(extractRangeId)
                publishBusEvent(newModel)
            }
        }

    /**
     * Needs a loaded response to attach the click to, so a click made while searchResults is still
     * null is not tracked.
     */
    private fun trackAnalyticEvent(model: ResultCardModel, position: Int) {
        rangesViewModel.searchResults.value?.let {
            parentViewModel.trackSearchResultClickedEvent(
                it,
                tabName,
                position,
                model.title,
                model.productReference
            )
        }
    }
    //endregion

    override val searchResultTabListAdapter: GenericAdapter<ResultCardModel, SesearchRangesSearchItemBinding> =
        SearchResultRangesTabAdapter(onListItemViewClickListener)


    override fun fetchTabData() {
        // This guard fetches only when no result is loaded yet, so recreating the view does not
        // repeat the request. That first request uses a fixed searcher and only
        // DEFAULT_RANGES_FILTER. Later queries from the filter observer use tabName.searcherName
        // instead.
        if (!rangesViewModel.isSearchResultLoaded()) {
            rangesViewModel.getSearchResults(
                requestBody = SearchResultRequestBody(
                    searcher = "myschneiderapp/products",
                    country = SESearchModule.getInstance()?.country,
                    language = SESearchModule.getInstance()?.language,
                    term = searchTerm,
                    filters = listOf(DEFAULT_RANGES_FILTER)
                ),
                type = tabName
            )
        }
    }

    /**
     * Tracks nothing until a response exists.
     */
    override fun emitSearchEvent() {
        rangesViewModel.searchResults.value?.let {
            parentViewModel.trackSearchEvent(response = it, tabName)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // With its default state, flowWithLifecycle collects only while the view is at least
        // STARTED. It stops on stop and resubscribes on start, and null values are skipped.
        rangesViewModel.searchResults.flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach {
                it?.let {
                    // On an empty result, the error page shows the no-results message, and its
                    // action pops the activity's fragment back stack.
                    handleResponse(it, noResultAction = {
                        binding.errorPge.setUpErrorPage(
                            R.string.sesearch_No_results_FAQs
                        ) { requireActivity().supportFragmentManager.popBackStack() }
                    })
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // No-internet errors go to the base class's handleNetworkError.
        rangesViewModel.noInternetError.flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach {
                it?.let {
                    handleNetworkError(it)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        rangesViewModel.searchResultsError.flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach {
                // Only errors that are not connection errors show the generic error page and hide
                // the filter icon. Both branches record a failed search with an empty response,
                // with different reasons.
                it?.let { exception ->
                    if (exception !is SearchModuleException.Connection) {
                        // show error
                        binding.errorPge.setUpErrorPage(ErrorType.SOMETHING_WENT_WRONG) {
                            handleBackAction()
                        }
                        binding.errorPge.show()
                        binding.tvFilterIcon.hide()
                        parentViewModel.trackSearchEvent(
                            response = emptySearchResponse,
                            tabName = tabName,
                            isError = true,
                            errorReason = "Something went wrong"
                        )
                    } else {
                        parentViewModel.trackSearchEvent(
                            response = emptySearchResponse,
                            tabName = tabName,
                            isError = true,
                            errorReason = "Other error"
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // If no filter LiveData exists for this tab, nothing is observed. Each emitted selection
        // starts a new search whether or not results were already loaded, including the current
        // value delivered when the observer becomes active.
        FilterUtils.getInstance().getDocumentSelectedFilters(tabName)?.observe(viewLifecycleOwner) {
            rangesViewModel.getSearchResults(
                requestBody = SearchResultRequestBody(
                    searcher = tabName.searcherName,
                    country = SESearchModule.getInstance()?.country,
                    language = SESearchModule.getInstance()?.language,
                    term = searchTerm,
                    filters = it.map {
                        // Each selected filter model is turned into a request filter, so an empty
                        // selection sends an empty filter list.
                        it.fromFiltersModelToFilters()
                    }
                ),
                type = ResultCategory.RANGE
            )
            // Updates the shown count of selected filters from the same list used in the request.
            toggleSelectedFiltersNumber(it)
        }

        // The loader's visibility follows the loading flag, true shown and false hidden.
        rangesViewModel.searchResultsLoading
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach {
                if (it) {
                    binding.searchResultsLoader.show()
                } else {
                    binding.searchResultsLoader.hide()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Puts the tab index in the arguments bundle under "arg_index", which the framework keeps
         * when the fragment is recreated.
         */
        fun createInstance(index: Int): SERangesTabFragment {
            return SERangesTabFragment().apply {
                arguments = Bundle().apply {
                    putInt("arg_index", index)
                }
            }
        }
    }
}

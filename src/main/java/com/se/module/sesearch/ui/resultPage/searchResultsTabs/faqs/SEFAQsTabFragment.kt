/*
 * Shows the FAQ tab of a search results page. It requests FAQ results through its own view model,
 * lists them with an adapter, and reports clicks and searches through the parent view model.
 * fetchTabData loads once without filters, and each later emission of the tab's selected filters
 * sends a new filtered request. initObservers collects results, network errors and loading state
 * only while the view is at least STARTED.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.faqs

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.databinding.SesearchFaqSearchItemBinding
import com.se.module.sesearch.domain.services.mappers.fromFiltersModelToFilters
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.ui.filters.utils.FilterUtils
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.BaseTabFragment
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.SESearchResultsTabViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.GenericAdapter

class SEFAQsTabFragment : BaseTabFragment<SesearchFaqSearchItemBinding>() {

    /**
     * Scoped to this fragment and built by the shared factory. It holds the results, loading and
     * no-internet flows that initObservers collects.
     */
    private val faqViewModel by viewModels<SESearchResultsTabViewModel>(
        factoryProducer = { SESearchResultsTabViewModel.Factory }
    )

    /**
     * On a row click, analytics is logged before the bus event is published. If no results are
     * stored yet, the analytics call is skipped, but the bus event still goes out.
     */
    private val onListItemViewClickListener =
        GenericAdapter.OnListItemViewClickListener<ResultCardModel> { _, item, position ->
            trackAnalyticEvent(item, position)
            publishBusEvent(item)
        }

    override val searchResultTabListAdapter: GenericAdapter<ResultCardModel, SesearchFaqSearchItemBinding> =
        SearchResultFAQsTabAdapter(onListItemViewClickListener)

    override val tabName: ResultCategory
        get() = ResultCategory.FAQS

    private fun trackAnalyticEvent(item: ResultCardModel, position: Int) {
        // The tracked event needs the whole stored response, so a click before any response
        // arrives sends no event.
        faqViewModel.searchResults.value?.let {
            parentViewModel.trackSearchResultClickedEvent(
                response = it,
                tabName = tabName,
                position = position,
                name = item.title,
                id = item.productReference
            )
        }
    }

    override fun fetchTabData() {
        // This guard keeps a revisited tab from sending the request again and replacing the
        // results already shown.
        if (faqViewModel.isSearchResultLoaded()) return
        // The searcher here is a fixed string, while filtered requests in initObservers use
        // tabName.searcherName.
        faqViewModel.getSearchResults(
            SearchResultRequestBody(
                searcher = "restricted/faq",
                country = SESearchModule.getInstance()?.country,
                language = SESearchModule.getInstance()?.language,
                term = searchTerm,
                filters = null // no filters => searchResults
            ),
            type = ResultCategory.FAQS
        )
    }

    override fun emitSearchEvent() {
        // A search event is tracked only once a response has been stored.
        if (faqViewModel.searchResults.value != null) parentViewModel.trackSearchEvent(
            faqViewModel.searchResults.value!!,
            tabName
        )
    }

    override fun initObservers() {
        super.initObservers()
        faqViewModel.searchResults.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).onEach { results ->
            results?.let {
                // The error page set up in this lambda shows the no-FAQ-results message, and its
                // action pops the activity's back stack.
                handleResponse(it) {
                    binding.errorPge.setUpErrorPage(R.string.sesearch_No_results_FAQs) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        faqViewModel.noInternetError.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).onEach { SearchModuleException ->
            SearchModuleException?.let {
                // Null emissions are ignored, so only an actual error reaches handleNetworkError.
                handleNetworkError(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // When no filter LiveData exists for this tab, filtered reloads never happen. When it does
        // exist, observing it with viewLifecycleOwner ties updates to the view's lifetime.
        FilterUtils.getInstance().getDocumentSelectedFilters(tabName)?.apply {
            observe(viewLifecycleOwner) { filters ->
                faqViewModel.getSearchResults(
                    SearchResultRequestBody(
                        searcher = tabName.searcherName,
                        country = SESearchModule.getInstance()?.country,
                        language = SESearchModule.getInstance()?.language,
                        term = searchTerm,
                        filters = filters.map { it.fromFiltersModelToFilters() },
                    ), ResultCategory.FAQS
                )
                // The selected-filter count is refreshed after each filtered request has been
                // started.
                toggleSelectedFiltersNumber(filters)
            }
        }

        faqViewModel.searchResultsLoading.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).onEach { isLoading ->
            if (isLoading) binding.searchResultsLoader.show() else binding.searchResultsLoader.hide()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        fun createInstance(index: Int) = SEFAQsTabFragment().apply {
            arguments = Bundle().apply {
                // The index goes into the fragment arguments, so it survives when the fragment is
                // recreated.
                putInt("arg_index", index)
            }
        }
    }
}

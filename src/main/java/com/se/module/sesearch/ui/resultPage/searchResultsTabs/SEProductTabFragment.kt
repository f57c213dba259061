/*
 * Shows the product tab of the search results. It fetches products once with a default filter and
 * fetches again each time the tab's selected filters change. It then mirrors the view model's
 * product list, error and loading LiveData in the tab's views. Observers are bound to
 * viewLifecycleOwner, and click and search tracking are skipped while no product list is loaded.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs

import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.DEFAULT_PRODUCTS_FILTER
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

class SEProductTabFragment : BaseTabFragment() {

    companion object {
        fun createInstance(): SEProductTabFragment {
            return SEProductTabFragment()
        }
    }

    //all about tab
    var searchTabWasVisited = false

    override fun getTabName(): ResultCategory {
        return ResultCategory.PRODUCT
    }

    //all about initial api call
    override fun fetchTabData() = if (!searchTabWasVisited) {
        // Only the first call gets here. It sends a fixed searcher path with the single default
        // products filter, unlike the filter-driven reloads below, which use the tab's
        // searcherName and the mapped selected filters.
        viewModel.getProductList(
            SearchResultRequestBody(
                searcher = "myschneiderapp/products",
                country = SESearchModule.country,
                language = SESearchModule.language,
                term = searchTerm,
                filters = listOf(DEFAULT_PRODUCTS_FILTER)
            )
        )
        // Set after the request, so later calls fall into the empty else branch and send nothing.
        searchTabWasVisited = true
    } else {
    }

    override fun intView() {
        super.intView()
        // Attached after base setup. A click is tracked with its list position, title and product
        // reference.
        searchResultTabListAdapter.emitOnCardClickEvent = { item: ResultCardModel, position: Int ->

            viewModel.searchProductList.value?.let {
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
        // The search event needs the loaded response, so nothing is tracked before a result
        // arrives.
        if (viewModel.searchProductList.value != null) {
            with(viewModel.searchProductList.value!!) {
                viewModel.trackSearchEvent(this, getTabName())
            }
        }
    }

    override fun initObservers() {

        viewModel.searchProductList.observe(viewLifecycleOwner) {
            it?.let {
                // Null emissions are skipped. The block passed to handleResponse sets up a
                // no-results page whose action pops the activity's back stack.
                handleResponse(it) {
                    binding.errorPge.setUpErrorPage(
                        R.string.sesearchNo_results_product
                    ) { requireActivity().supportFragmentManager.popBackStack() }
                }
            }
        }

        viewModel.searchProductError.observe(viewLifecycleOwner) {

            // Connection failures do not show the error page here and are only tracked as "Other
            // error". A null value does nothing.
            if (it != null && it !is SearchModuleException.Connection) {

                binding.errorPge.setUpErrorPage(ErrorType.SOMETHING_WENT_WRONG) { handleBackAction() }
                binding.errorPge.show()
                binding.tvFilterIcon.hide()
                viewModel.trackSearchEvent(emptySearchResponse, getTabName(), true, "Something went wrong")
            } else {
                if (it != null) viewModel.trackSearchEvent(emptySearchResponse, getTabName(), true, "Other error")
            }
        }

        // When the filters LiveData is null, no reload is wired. LiveData delivers its current
        // value on observe, so a stored selection sends a request right away. The filter count is
        // updated after each request.
        FilterUtils.instance.getDocumentSelectedFilters(getTabName())?.observe(viewLifecycleOwner) {
            viewModel.getProductList(
                SearchResultRequestBody(
                    searcher = getTabName().searcherName,
                    country = SESearchModule.country,
                    language = SESearchModule.language,
                    term = searchTerm,
                    filters = it.map { force -> force.fromFiltersModelToFilters() })
            )
            toggleSelectedFiltersNumber(it)
        }

        viewModel.searchProductsLoading.observe(viewLifecycleOwner) {
            it.let {
                if (it) binding.searchResultsLoader.show() else binding.searchResultsLoader.hide()
            }
        }
    }

}

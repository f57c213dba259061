/*
 * Drives a filter selection screen. The list adapter is built from the view model's facets, and
 * each item click goes to the view model, then refreshes the count shown on the results button.
 * Showing results wraps the view model's chosen child facets in a single "category" filter, hands
 * it to FilterUtils and pops the screen. The custom back action first restores the adapter from
 * the view model's saved state and then pops. The adapter field is set only in intView, so the
 * other private methods need it to have run first.
 */
package com.se.module.sesearch.ui.filters

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.se.module.sesearch.R
import com.se.module.sesearch.databinding.SesearchFragmentFiltersBinding
import com.se.module.sesearch.domain.services.models.FiltersModel
import com.se.module.sesearch.ui.BaseFragment
import com.se.module.sesearch.ui.filters.utils.FilterUtils

class SEFiltersFragment : BaseFragment<SesearchFragmentFiltersBinding>(SesearchFragmentFiltersBinding::inflate) {

    override var isCustomBackButtonActive: Boolean = true

    private val viewModel: SEFiltersViewModel by viewModels { SEFiltersViewModel.factory }
    private lateinit var filtersAdapter: SEFiltersRVAdapter

    companion object {
        fun createInstance(selectedTab: String) =
            SEFiltersFragment().apply {
                arguments = Bundle().apply {
                    putString("selectedTab", selectedTab)
                }
            }
    }

    override fun intView() {
        filtersAdapter = SEFiltersRVAdapter(viewModel.getFacets())
        binding.rvFilterList.adapter = filtersAdapter
        initToolbar()

        countSelectedFilters()
        binding.vResetAll.setOnClickListener { resetAll() }
        binding.btShowResults.setOnClickListener {
            onShowResultClicked()
            handleBackAction()
        }

        filtersAdapter.onFilterItemClick = { item ->
            viewModel.onFilterSelected(item)
            countSelectedFilters()

        }
    }

    private fun resetAll() {
        // Clears both the view model's selection and the adapter's shown state, then recounts so
        // the button text matches.
        viewModel.resetSelectedCurrentFilters()
        filtersAdapter.clearFilters()
        countSelectedFilters()
    }

    private fun initToolbar() {
        binding.toolbarSearch.initSearchToolbar(
            rightIconAction = { },
            leftIconAction = ::customBackButtonAction,
            toolbarButtonsAction = { },
        ) { }
        binding.toolbarSearch.setToolbarTitle(getString(R.string.sesearch_document_filter_screen_title))
    }

    override fun handleBackAction() {
        parentFragmentManager.popBackStack()
    }

    //Show selected Filters count
    private fun countSelectedFilters() {
        val count = viewModel.countSelectedFilters()
        // The count is capped: 1500 selected shows 999 with the "over" text, while 42 shows 42
        // with the normal text.
        val btnText =
            getString(if (count > 999) R.string.sesearch_Data_selected_filters_count_over else R.string.sesearch_Data_selected_filters_count)
        binding.btShowResults.text = String.format(btnText, if (count > 999) 999 else count)
    }

    private fun onShowResultClicked() {
        val selectedFiltersItems = viewModel.createChildFacet()
        // An empty selection gives an empty list rather than a "category" model with no children.
        val newList = if (selectedFiltersItems.isNotEmpty()) {
            mutableListOf(
                FiltersModel("category", selectedFiltersItems)
            )
        } else emptyList()
        FilterUtils.getInstance().setDocumentFilters(newList)
    }
    private fun restoreFilterState() {
        filtersAdapter.restoreFilters(viewModel.savedFilterState.toMutableList())
    }

    override fun customBackButtonAction() {
        // Restoring happens before popping, so unconfirmed changes are rolled back in the adapter.
        restoreFilterState()
        handleBackAction()
    }

}

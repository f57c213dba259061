/*
 * Provides the shared base for search-result tab fragments. Each subclass supplies a card adapter,
 * a result category and fetch and event hooks, and this base wires the common category layout,
 * filter badge and chips, error page and analytics around them. On attach it reads its page index
 * and takes the result-page view model from the parent fragment. The view model's selected-page
 * flow then triggers fetchTabData and emitSearchEvent, and subclasses pass results to
 * handleResponse or failures to handleNetworkError. Filter state sits in the FilterUtils
 * singleton: responses update its facets and chips deselect entries in it.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.sesearch.R
import com.se.module.sesearch.core.emptySearchResponse
import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.core.utils.RedirectionSource
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.databinding.SesearchItemSearchCategoryBinding
import com.se.module.sesearch.domain.services.models.FacetModel
import com.se.module.sesearch.domain.services.models.FiltersModel
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.domain.services.models.SearchResultsModel
import com.se.module.sesearch.ui.BaseFragment
import com.se.module.sesearch.ui.custom.ErrorType
import com.se.module.sesearch.ui.filters.SEFiltersFragment
import com.se.module.sesearch.ui.filters.utils.FilterUtils
import com.se.module.sesearch.ui.resultPage.SEResultPageViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.GenericAdapter

/**
 * AB is the binding type for the subclass's list items, while the fragment's own layout is always
 * the search-category binding.
 */
abstract class BaseTabFragment<AB : ViewBinding> :
    BaseFragment<SesearchItemSearchCategoryBinding>(SesearchItemSearchCategoryBinding::inflate) {

    companion object {
        const val ARG_INDEX = "arg_index"
    }

    abstract val searchResultTabListAdapter: GenericAdapter<ResultCardModel, AB>
    abstract val tabName: ResultCategory

    protected lateinit var parentViewModel: SEResultPageViewModel

    var index: Int = -1
    protected var searchTerm = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When arguments exist but lack ARG_INDEX, getInt returns 0, so -1 results only when there
        // are no arguments at all.
        index = arguments?.getInt(ARG_INDEX) ?: -1
        // The view model is scoped to the parent fragment, so all tabs under one parent share it;
        // requireParentFragment throws if this fragment has no parent fragment.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(SEResultPageViewModel::class.java)
    }

    /**
     * Relies on onAttach having already set parentViewModel, since reading an unset lateinit
     * property throws.
     */
    override fun intView() {
        searchTerm = parentViewModel.searchTerm

        binding.searchPageResultList.adapter = searchResultTabListAdapter
        binding.tvFilterIcon.setOnClickListener {
            navigateToFilters()
        }
    }

    abstract fun fetchTabData()
    abstract fun emitSearchEvent()

    /**
     * The badge shows the total of children across all groups, so groups with 3 and 1 children
     * show 4; a non-empty list whose groups have no children shows 0.
     */
    protected fun toggleSelectedFiltersNumber(list: List<FiltersModel>) {
        if (list.isNotEmpty()) {
            binding.tvNumberOfFilters.show()
            binding.tvNumberOfFilters.text =
                list.flatMap { it.children }.size.toString()
        } else {
            binding.tvNumberOfFilters.hide()
        }
        showSelectedFilterChips(list = list)
    }

    private fun showSelectedFilterChips(list: List<FiltersModel>) {
        val mainList = list
        // Clearing first makes each call rebuild the chips instead of appending duplicates.
        binding.cgChipGroup.removeAllViews()

        list.forEach { list ->
            list.children.forEach { models ->
                binding.cgChipGroup.addView(createTagChip(requireContext(), models.value, mainList))
            }
        }
    }

    protected fun publishBusEvent(item: ResultCardModel) {
        val type = tabName.type
        val gson = Gson()
        // The card is serialised to a JSON string so it can travel inside the bus message payload.
        val jsonString = gson.toJson(item, ResultCardModel::class.java)
        SEBus.publish(
            SEBusMessage(
                "SESearch_redirection_event", hashMapOf(
                    "SESearch_redirection_event_DATA" to RedirectionSource.SearchResultScreen(
                        tabName = type,
                        screenName = "Search Results",
                        itemData = jsonString
                    )
                )
            )
        )
    }

    /**
     * The chip body and its close icon both deselect by the chip's display text, checked against
     * the full filter list captured when the chip was built.
     */
    private fun createTagChip(context: Context, chipName: String, filterList: List<FiltersModel>): Chip {
        val chip = Chip(context)
        chip.text = chipName

        chip.closeIcon = ResourcesCompat.getDrawable(
            chip.resources,
            R.drawable.sesearch_ic_close,
            null
        )
        chip.isCloseIconVisible = true

        chip.setChipBackgroundColorResource(R.color.seSearch_color_main_background)
        chip.setChipStrokeColorResource(R.color.seSearch_color_divider_standard)
        chip.setTextColor(context.getColor(R.color.seSearch_color_text_standard))

        chip.textSize = 13f

        chip.chipStrokeWidth = 2f

        chip.setOnClickListener {
            FilterUtils.getInstance().deselectDocumentFilter(chipName, filterList)
        }
        chip.setOnCloseIconClickListener {
            FilterUtils.getInstance().deselectDocumentFilter(chipName, filterList)
        }

        return chip
    }

    private fun setUpDocumentFilters(facetList: List<FacetModel>, type: ResultCategory) {
        FilterUtils.getInstance().updateFacets(facetList, type)
    }

    protected fun handleResponse(response: SearchResultsModel, noResultAction: () -> Unit) {
        setUpDocumentFilters(response.facetOptions.facets, tabName)

        // A pageCurrent of 1 marks the first page, and the adapter then receives an empty list
        // before this page's cards are added.
        if (response.pageCurrent - 1 == 0) searchResultTabListAdapter.addItems(emptyList())

        // noResultAction runs before the error page is shown and the filter icon is hidden.
        if (response.documents.isEmpty()) {
            noResultAction.invoke()

            binding.errorPge.show()
            binding.tvFilterIcon.hide()
        } else {
            binding.errorPge.hide()

            val items = response.documents
            // The filter icon is shown only on the DOCUMENT tab.
            if (tabName == ResultCategory.DOCUMENT)
                binding.tvFilterIcon.show()
            // Sorting happens within each page only, newest first, so cards from separate pages
            // are not merged into one order.
            searchResultTabListAdapter.addItems(items.sortedByDescending { it.date })
        }

        // Tracking runs for both empty and non-empty responses.
        parentViewModel.trackSearchEvent(response, tabName)
    }

    /**
     * Adds the filters screen over frame_content and pushes it onto the back stack, so back
     * returns to this tab.
     */
    private fun navigateToFilters() {
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(this.javaClass.canonicalName)
            .add(R.id.frame_content, SEFiltersFragment())
            .commit()
    }

    override fun initObservers() {
        super.initObservers()
        // Load the tab's data only when it becomes the selected page
        parentViewModel.selectedPage
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .map { it == index }
            .distinctUntilChanged()
            .onEach { isSelected ->
                if (isSelected) {
                    // Because of distinctUntilChanged, fetching happens once each time the page
                    // changes to this index, not on repeated emissions of the same page.
                    fetchTabData()
                    emitSearchEvent()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Connection errors are only tracked and leave the page as it is, while every other error
     * shows the generic error page with a back action and hides the filter icon.
     */
    protected fun handleNetworkError(err: SearchModuleException) {
        if (err is SearchModuleException.Connection) {
            parentViewModel.trackSearchEvent(emptySearchResponse, tabName, true, "Other error")
        } else {
            binding.errorPge.setUpErrorPage(ErrorType.SOMETHING_WENT_WRONG, ::handleBackAction)
            binding.errorPge.show()
            binding.tvFilterIcon.hide()
            parentViewModel.trackSearchEvent(emptySearchResponse, tabName, true, "Something went wrong")
        }
    }
}

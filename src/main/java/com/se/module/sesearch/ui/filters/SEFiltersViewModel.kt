/*
 * Tracks the facets the user picks on the filter screen, on top of a FilterUtil that stores the
 * facets. At construction it takes two separate lists of the facets already flagged selected for
 * the current category. One list is edited as the user toggles, and the other stays as a snapshot
 * of the starting selection. Counts and child filter models are derived from the edited list.
 */
package com.se.module.sesearch.ui.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.sesearch.domain.services.models.ChildFilterModel
import com.se.module.sesearch.domain.services.models.FacetModel
import com.se.module.sesearch.ui.filters.utils.FilterUtil
import com.se.module.sesearch.ui.filters.utils.FilterUtils

internal class SEFiltersViewModel(private val filterUtil: FilterUtil) : ViewModel() {

    private val _selectedCurrentFilters: MutableList<FacetModel> = setSelectedFacets() as MutableList<FacetModel>
    val savedFilterState: List<FacetModel> = setSelectedFacets()

    fun getFacets(): List<FacetModel> {
        return filterUtil.getFacetsList()
    }

    private fun setSelectedFacets() : List<FacetModel> {
     return filterUtil.filterDocumentFilterList()
    }

    fun onFilterSelected(facetModel: FacetModel) {
        // Toggles membership by equality: a facet already in the list is removed, otherwise it is
        // added.
        _selectedCurrentFilters.contains(facetModel).let {
            if (it) {
                _selectedCurrentFilters.remove(facetModel)
            } else {
                _selectedCurrentFilters.add(facetModel)
            }
        }
    }

    fun countSelectedFilters(): Int {
        // With selections, this sums their counts, so counts 3 and 5 give 8. With none, it falls
        // back to the total of every facet in the current category.
        return if (_selectedCurrentFilters.isNotEmpty()) {
            _selectedCurrentFilters.sumOf { it.count }
        } else {
            filterUtil.getFacetsCount()
        }
    }

    fun resetSelectedCurrentFilters() {
        _selectedCurrentFilters.clear()
    }

    // child filters are created without sub facets
    fun createChildFacet(): List<ChildFilterModel> {
        return _selectedCurrentFilters.map {
            ChildFilterModel(it.displayName, emptyList())
        }
    }

    companion object {
        /**
         * Always builds the view model on the shared FilterUtils instance.
         */
        val factory = viewModelFactory {
            initializer {
                SEFiltersViewModel(FilterUtils.getInstance())
            }
        }
    }
}

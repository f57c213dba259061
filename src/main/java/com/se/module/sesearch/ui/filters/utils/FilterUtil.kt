/*
 * Declares the storage operations for facets and selected document filters that the filter screen
 * uses. Most of them act on whichever result category the implementation treats as current.
 */
package com.se.module.sesearch.ui.filters.utils

import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.domain.services.models.FacetModel
import com.se.module.sesearch.domain.services.models.FiltersModel

interface FilterUtil {
    fun clearFacetsList()
    fun getFacetsCount(): Int
    fun getFacetsList(): List<FacetModel>
    fun setDocumentFilters(filters: List<FiltersModel>)
    fun deselectDocumentFilter(filterDeselectName: String, list: List<FiltersModel>)
    fun filterDocumentFilterList(): List<FacetModel>
    fun updateFacets(list: List<FacetModel>, screen: ResultCategory)
}

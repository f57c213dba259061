/*
 * Keeps per-category facet lists and per-category LiveData of selected document filters in one
 * shared instance. Most calls act on selectedScreen, so it must be set to the category the caller
 * means first. Selected filters reach observers only through LiveData that
 * getDocumentSelectedFilters has created for that category.
 */
package com.se.module.sesearch.ui.filters.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.domain.services.models.FacetModel
import com.se.module.sesearch.domain.services.models.FiltersModel

internal class FilterUtils : FilterUtil {

    private val documentFacetsList = mutableMapOf<ResultCategory, List<FacetModel>>()
    private val _documentSelectedFilters = mutableMapOf<ResultCategory, MutableLiveData<List<FiltersModel>>>()

    var selectedScreen: ResultCategory = ResultCategory.PRODUCT

    /**
     * Creates the LiveData for a category on first request, so observers can subscribe before any
     * filters are posted.
     */
    fun getDocumentSelectedFilters(screen: ResultCategory): LiveData<List<FiltersModel>>? {
        if (_documentSelectedFilters[screen] == null) {
            _documentSelectedFilters[screen] = MutableLiveData()
        }
        return _documentSelectedFilters[screen]
    }

    override fun getFacetsCount(): Int = documentFacetsList[selectedScreen]?.sumOf { it.count } ?: 0

    override fun filterDocumentFilterList(): List<FacetModel> {
        return documentFacetsList[selectedScreen]?.filter { it.selected } ?: ArrayList()
    }

    /**
     * When no LiveData exists yet for selectedScreen, the filters are dropped.
     * getDocumentSelectedFilters must run for that category first.
     */
    override fun setDocumentFilters(filters: List<FiltersModel>) {
        _documentSelectedFilters[selectedScreen]?.postValue(filters)
    }

    override fun updateFacets(list: List<FacetModel>, screen: ResultCategory) {
        documentFacetsList[screen] = list
    }

    override fun getFacetsList(): List<FacetModel> = documentFacetsList[selectedScreen] ?: emptyList()

    override fun clearFacetsList() {
        documentFacetsList[selectedScreen] = emptyList()
    }

    override fun deselectDocumentFilter(filterDeselectName: String, list: List<FiltersModel>) {
        // Flattens the children of every given model and drops those whose value matches the name.
        // The rest are wrapped in one "category" model, or an empty list is posted when none
        // remain.
        val filters = list.flatMap { it.children }.filter { it.value != filterDeselectName }
        setDocumentFilters(if (filters.isNotEmpty()) mutableListOf(FiltersModel("category", filters)) else emptyList())
    }

    companion object {
        @Volatile
        private var instance: FilterUtils? = null

        /**
         * Returns the stored instance when present, otherwise creates and stores one while holding
         * the companion lock.
         */
        fun getInstance(): FilterUtils = instance ?: synchronized(this) {
            FilterUtils().also { instance = it }
        }

        fun clearInstance() {
            instance = null
        }
    }
}

/**
 * Rows with counts above this value show the over-limit text instead of the number.
 */
const val MAX_FILTERS_COUNT = 999
